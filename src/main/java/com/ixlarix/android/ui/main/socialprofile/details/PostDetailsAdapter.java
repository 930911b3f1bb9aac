/*
 * Shows social posts one full item each, as either a looping video or a Glide-loaded image, with
 * like and comment controls. The adapter keeps the caller's list by reference; notifyLikeItem
 * edits the liked flag of a post in that list and rebinds that position. Like and comment taps go
 * out through ClickListener with the post id, and for likes also the adapter position and checked
 * state. The host then performs the request and calls notifyLikeItem with the outcome.
 */
package com.ixlarix.android.ui.main.socialprofile.details;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.social.SocialPost;

import java.util.List;

public class PostDetailsAdapter extends RecyclerView.Adapter<PostDetailsAdapter.ViewHolder> {
    private final RequestManager requestManager;
    /**
     * Not copied. If the list is changed from outside, the matching notify call must follow.
     */
    private final List<SocialPost> socialPostList;
    private final ClickListener clickListener;

    public PostDetailsAdapter(RequestManager requestManager, List<SocialPost> socialPostList, ClickListener clickListener) {
        this.requestManager = requestManager;
        this.socialPostList = socialPostList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_social_post_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SocialPost socialPost = socialPostList.get(position);
        // A null entry is skipped, so a recycled holder keeps showing the views from its previous
        // bind.
        if (socialPost != null) {
            holder.bind(socialPost, requestManager, clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return socialPostList.size();
    }

    public void notifyLikeItem(int position, boolean like) {
        SocialPost socialPost = socialPostList.get(position);
        if (socialPost != null) {
            // The liked state is stored as an int, 1 for liked and 0 otherwise, matching the
            // getS_liked() == 1 check in bind.
            socialPost.setS_liked(like ? 1 : 0);
            notifyItemChanged(position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final VideoView videoView;
        private final ProgressBar progressBar;
        private final CheckBox likeCheckBox;
        private final Button commentButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.social_post_details_image);
            videoView = itemView.findViewById(R.id.post_videoView);
            progressBar = itemView.findViewById(R.id.progressBar);
            likeCheckBox = itemView.findViewById(R.id.social_post_details_like_checkBox);
            commentButton = itemView.findViewById(R.id.social_post_details_comment_button);
        }

        public void bind(SocialPost socialPost, RequestManager requestManager, ClickListener clickListener) {
            commentButton.setOnClickListener(view -> {
                clickListener.onComment(socialPost.getS_id());
            });
            // A click toggles the box before OnClickListener runs, so isChecked reports the state
            // the user just chose. setChecked during bind does not fire this listener, so binding
            // never sends a like request.
            likeCheckBox.setOnClickListener(view -> {
                // The position is read at click time, not at bind, so it follows items that have
                // moved. During layout changes it can be RecyclerView.NO_POSITION (-1).
                clickListener.onLike(socialPost.getS_id(), getAdapterPosition(), likeCheckBox.isChecked());
            });

            // Set before setChecked so the color also follows the bound state. setChecked fires it
            // only when the state changes, and an unchanged state already has the right color.
            likeCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    likeCheckBox.setTextColor(itemView.getResources().getColor(R.color.secondaryColor));
                } else {
                    likeCheckBox.setTextColor(itemView.getResources().getColor(R.color.white80));
                }
            });

            likeCheckBox.setChecked(socialPost.getS_liked() == 1);

            if (socialPost.isVideo()) {
                // Cancels any Glide load still pending from a previous bind of this recycled
                // holder, so it cannot land in the hidden image view.
                requestManager.clear(imageView);
                imageView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                videoView.setVideoPath(socialPost.getS_content());

                // Playback starts only once the video is prepared, and the progress bar covers the
                // wait. The completion listener restarts the same MediaPlayer, which makes the
                // video loop.
                videoView.setOnPreparedListener(mediaPlayer -> {
                    progressBar.setVisibility(View.GONE);
                    mediaPlayer.start();
                });

                videoView.setOnCompletionListener(MediaPlayer::start);
            } else {
                // Stops any video left from a previous bind when a recycled holder switches to an
                // image post.
                videoView.stopPlayback();
                videoView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                requestManager.load(socialPost.getS_content()).into(imageView);
            }
        }
    }

    public interface ClickListener {
        void onLike(int postId, int postPosition, boolean isChecked);

        void onComment(int postId);
    }
}
