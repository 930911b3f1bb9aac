/*
 * Shows a paged list of social posts as cards. PagedListAdapter supplies the items, and
 * onBindViewHolder passes each non-null post to ViewHolder.bind together with the shared Glide
 * RequestManager and the two callbacks. bind fills the card's text and images and wires every
 * control: like taps go out through ClickListener, and the other buttons navigate with a Bundle to
 * the comment, details, option or profile screen. Once a like request settles, notifyLikeItem
 * writes the final state into the cached item and rebinds that row. diffCallback decides which
 * rows the paging library can reuse when a new list arrives.
 */
package com.ixlarix.android.ui.main.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.ui.main.option.OptionClick;

import java.util.Objects;

public class SocialPostAdapter extends PagedListAdapter<SocialPost, SocialPostAdapter.ViewHolder> {

    private final RequestManager requestManager;
    /**
     * Receives like taps from every row, so one listener serves the whole list.
     */
    private final ClickListener clickListener;
    /**
     * Placed in a Bundle with putSerializable when the option screen opens, so OptionClick must be
     * Serializable for this to compile.
     */
    private final OptionClick optionClick;

    protected SocialPostAdapter(RequestManager requestManager,
                                ClickListener clickListener,
                                OptionClick optionClick) {
        // Passes the static diffCallback. Static fields are initialised when the class loads,
        // before any constructor runs, so it is already set here.
        super(diffCallback);
        this.requestManager = requestManager;
        this.clickListener = clickListener;
        this.optionClick = optionClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_social_post, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem returns null for a placeholder that has not loaded yet. Such a row is skipped
        // and keeps whatever it last showed.
        SocialPost socialPost = getItem(position);
        if (socialPost != null) {
            holder.bind(socialPost, requestManager, clickListener, optionClick);
        }
    }

    public void notifyLikeItem(int position, boolean like) {
        // Changes the cached item in place rather than reloading the page. For example, like=true
        // stores s_liked=1, and the rebind from notifyItemChanged then shows the checkbox as
        // checked.
        SocialPost socialPost = getItem(position);
        if (socialPost != null) {
            socialPost.setS_liked(like ? 1 : 0);
            notifyItemChanged(position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ShapeableImageView userImageView;
        TextView timeTextView;
        TextView userTextView;
        ImageView postImageView;
        TextView bodyTextView;
        ImageView videoImageButton;
        Button commentButton;
        CheckBox likeCheckBox;
        ImageButton moreImageButton;
        TextView likesTextView;
        TextView commentsTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are looked up once per inflated card, so bind, which runs on every recycle,
            // does not search the layout again.
            userImageView = itemView.findViewById(R.id.cardview_social_post_user_ImageView);
            timeTextView = itemView.findViewById(R.id.cardview_social_post_time_textview);
            userTextView = itemView.findViewById(R.id.cardview_social_post_user_textview);
            postImageView = itemView.findViewById(R.id.cardview_social_post_image);
            bodyTextView = itemView.findViewById(R.id.cardview_social_post_body_textview);
            videoImageButton = itemView.findViewById(R.id.cardview_social_post_video_image);
            commentButton = itemView.findViewById(R.id.cardview_social_post_comment_button);
            likeCheckBox = itemView.findViewById(R.id.cardview_social_post_like_checkBox);
            moreImageButton = itemView.findViewById(R.id.cardview_social_post_more_imageButton);
            likesTextView = itemView.findViewById(R.id.cardview_social_post_likes_textview);
            commentsTextView = itemView.findViewById(R.id.cardview_social_post_comments_textview);
        }

        /**
         * Every call replaces all listeners, so the lambdas always capture the post now bound and
         * never a post from an earlier use of this recycled holder.
         */
        public void bind(SocialPost socialPost, RequestManager requestManager,
                         ClickListener clickListener, OptionClick optionClick) {

            // user info
            userTextView.setText(socialPost.getUser().getNiceName());
            timeTextView.setText(socialPost.getCreated_at());

            // post body and counts
            bodyTextView.setText(socialPost.getS_body());
            likesTextView.setText(socialPost.getSocialLikes().size() + " " + itemView.getResources().getString(R.string.like));
            commentsTextView.setText(socialPost.getSocialComments().size() + " " + itemView.getResources().getString(R.string.comments));

            // user profile image
            requestManager.load(socialPost.getUser().getUser_img())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(userImageView);
            // post image
            requestManager.load(socialPost.getS_content())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(postImageView);

            // like
            likeCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CompoundButton toggles its state before the click listener runs, so
                    // isChecked() is already the new state the user asked for. The position is
                    // read at click time so it matches where the row sits now.
                    clickListener.onLike(socialPost.getS_id(), getAdapterPosition(), likeCheckBox.isChecked());
                }
            });
            // This listener is set before setChecked below so the text colour follows the bound
            // state. Programmatic checks only reach this listener and never the click listener, so
            // binding does not send a like.
            likeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    likeCheckBox.setTextColor(itemView.getResources().getColor(R.color.secondaryColor));
                } else {
                    likeCheckBox.setTextColor(itemView.getResources().getColor(R.color.white80));
                }
            });
            likeCheckBox.setChecked(socialPost.getS_liked() == 1);

            // video
            if (socialPost.isVideo()) {
                videoImageButton.setVisibility(View.VISIBLE);
            } else {
                videoImageButton.setVisibility(View.GONE);
            }

            // comment
            commentButton.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // SocialPost travels as a Serializable under the key "socialPost", which the
                // comment and details screens read.
                bundle.putSerializable("socialPost", socialPost);
                Navigation.findNavController(view).navigate(R.id.socialCommentFragment, bundle);
            });

            // post image
            postImageView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("socialPost", socialPost);
                Navigation.findNavController(view).navigate(R.id.socialDetailsFragment, bundle);
            });

            // more
            moreImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // These flags ask the option screen to offer only report. The int post id is
                    // widened to long for "id", and "position" lets the result be mapped back to
                    // this row.
                    bundle.putSerializable("optionClick", optionClick);
                    bundle.putBoolean("isRemove", false);
                    bundle.putBoolean("isEdit", false);
                    bundle.putBoolean("isReport", true);
                    bundle.putLong("id", socialPost.getS_id());
                    bundle.putInt("state", 0);
                    bundle.putInt("position", getAdapterPosition());
                    Navigation.findNavController(v).navigate(R.id.optionFragment, bundle);
                }
            });

            // user image
            userImageView.setOnClickListener(view -> {
                navToSocialProfile(Navigation.findNavController(view), socialPost.getUser().getId());
            });

            // user text
            userTextView.setOnClickListener(view -> {
                navToSocialProfile(Navigation.findNavController(view), socialPost.getUser().getId());
            });
        }

        /**
         * Both the avatar and the name open the same profile screen, keyed by the user's int id.
         */
        private void navToSocialProfile(NavController navController, int userId) {
            Bundle bundle = new Bundle();
            bundle.putInt("userId", userId);
            navController.navigate(R.id.socialProfileFragment, bundle);
        }

    }

    public interface ClickListener {
        /**
         * Gets the post id, the row's adapter position and the checkbox state after the tap.
         */
        void onLike(int socialId, int position, boolean isChecked);
    }

    private static final DiffUtil.ItemCallback<SocialPost> diffCallback = new DiffUtil.ItemCallback<SocialPost>() {
        @Override
        public boolean areItemsTheSame(@NonNull SocialPost oldItem, @NonNull SocialPost newItem) {
            // Rows count as the same post when their ids match, even if other fields differ.
            return oldItem.getS_id() == newItem.getS_id();
        }

        @Override
        public boolean areContentsTheSame(@NonNull SocialPost oldItem, @NonNull SocialPost newItem) {
            // Only the body, the like flag, the like and comment counts, and the content image are
            // compared. A change in another field, such as the time or the user, does not rebind
            // the row.
            return Objects.equals(oldItem.getS_body(), newItem.getS_body())
                    && oldItem.getS_liked() == newItem.getS_liked()
                    && oldItem.getSocialLikes().size() == newItem.getSocialLikes().size()
                    && oldItem.getSocialComments().size() == newItem.getSocialComments().size()
                    && Objects.equals(oldItem.getS_content(), newItem.getS_content());
        }
    };

}
