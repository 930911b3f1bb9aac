/*
 * Turns a pinch on the player into a switch between two display modes. Each gesture starts with a
 * factor of 1 and multiplies in every step's scale. When the gesture ends, a net zoom-in makes the
 * video fill the view with cropping. Any other result restores plain fit, and a short toast names
 * the mode chosen.
 */
package com.ixlarix.android.ui.main.player;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.widget.Toast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ixlarix.android.R;

public class CustomOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    /**
     * Running product of the step factors for the current pinch; onScaleBegin resets it to 1
     * before any onScale call.
     */
    private float scaleFactor = 0.0f;
    private final PlayerView playerView;
    private final Context context;
    private final SimpleExoPlayer exoPlayer;

    public CustomOnScaleGestureListener(PlayerView playerView, Context context, SimpleExoPlayer exoPlayer) {
        this.playerView = playerView;
        this.context = context;
        this.exoPlayer = exoPlayer;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Steps of 1.1 and then 1.2 leave 1.32, which counts as a zoom-in at the end.
        scaleFactor *= detector.getScaleFactor();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaleFactor = 1.0f;
        return super.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // A net factor of exactly 1 or less, such as 1.1 × 0.8 = 0.88, falls through to the fit
        // branch.
        if (scaleFactor > 1){
            Toast.makeText(context, context.getText(R.string.zoomed_to_fill), Toast.LENGTH_SHORT).show();
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        } else {
            Toast.makeText(context, context.getText(R.string.original), Toast.LENGTH_SHORT).show();
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
    }
}
