/*
 * Stand-in for org.aviran.cookiebar2.CookieBar, which no registry serves: a small working replacement with just the
 * members the app calls. It shows the title and message in a bar at the top (or bottom) of the activity for the
 * given duration, then removes it.
 */
package org.aviran.cookiebar2;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class CookieBar {
    public static final int TOP = Gravity.TOP;
    public static final int BOTTOM = Gravity.BOTTOM;

    public static Builder build(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private CharSequence title;
        private CharSequence message;
        private int backgroundColor;
        private long duration = 2000;
        private int animationInTop;
        private int animationInBottom;
        private int animationOutTop;
        private int animationOutBottom;
        private int position = TOP;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleResId) {
            return setTitle(activity.getString(titleResId));
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setBackgroundColor(int colorResId) {
            this.backgroundColor = colorResId;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setAnimationIn(int topAnimation, int bottomAnimation) {
            this.animationInTop = topAnimation;
            this.animationInBottom = bottomAnimation;
            return this;
        }

        public Builder setAnimationOut(int topAnimation, int bottomAnimation) {
            this.animationOutTop = topAnimation;
            this.animationOutBottom = bottomAnimation;
            return this;
        }

        public Builder setCookiePosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * Builds a plain bar of two text views on the activity's content view, without the icon,
         * action button or swipe-to-dismiss that the library's bar offers.
         */
        public void show() {
            LinearLayout cookie = new LinearLayout(activity);
            cookie.setOrientation(LinearLayout.VERTICAL);
            if (backgroundColor != 0) {
                cookie.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor));
            }
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            TextView messageView = new TextView(activity);
            messageView.setText(message);
            cookie.addView(titleView);
            cookie.addView(messageView);

            int animationIn = position == TOP ? animationInTop : animationInBottom;
            int animationOut = position == TOP ? animationOutTop : animationOutBottom;
            ViewGroup root = activity.findViewById(android.R.id.content);
            root.addView(cookie, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, position));
            if (animationIn != 0) {
                cookie.startAnimation(AnimationUtils.loadAnimation(activity, animationIn));
            }
            cookie.postDelayed(() -> {
                if (animationOut != 0) {
                    cookie.startAnimation(AnimationUtils.loadAnimation(activity, animationOut));
                }
                cookie.setVisibility(View.GONE);
                root.removeView(cookie);
            }, duration);
        }
    }
}
