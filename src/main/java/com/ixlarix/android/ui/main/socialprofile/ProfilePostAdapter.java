/*
 * Shows a user's posts as a paged grid of image cards. The paging library feeds SocialPost items
 * through submitList, and diffCallback decides which cells change. Each ViewHolder loads the post
 * image with the shared Glide RequestManager. A tap reports only the adapter position to the
 * OnItemClickListener, which must look that position up in the current list itself.
 */
package com.ixlarix.android.ui.main.socialprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.social.SocialPost;

public class ProfilePostAdapter extends PagedListAdapter<SocialPost, ProfilePostAdapter.ViewHolder> {

    private final RequestManager requestManager;
    private final OnItemClickListener onItemClickListener;

    /**
     * Both dependencies are shared by every holder; bind receives them on each call instead of
     * each holder storing them.
     */
    protected ProfilePostAdapter(RequestManager requestManager, OnItemClickListener onItemClickListener) {
        super(diffCallback);
        this.requestManager = requestManager;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_profile_post, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem returns null for a position whose page is not loaded yet; such a holder keeps
        // whatever it was last bound to.
        SocialPost socialPost = getItem(position);
        if (socialPost != null) {
            holder.bind(requestManager, socialPost, onItemClickListener);
        }
    }

    private static final DiffUtil.ItemCallback<SocialPost> diffCallback = new DiffUtil.ItemCallback<SocialPost>() {
        @Override
        public boolean areItemsTheSame(@NonNull SocialPost oldItem, @NonNull SocialPost newItem) {
            // Two items are the same post when their s_id values match.
            return oldItem.getS_id() == newItem.getS_id();
        }

        @Override
        public boolean areContentsTheSame(@NonNull SocialPost oldItem, @NonNull SocialPost newItem) {
            // Content counts as unchanged when the body text is equal; equals is called on the old
            // body, so it must not be null.
            return oldItem.getS_body().equals(newItem.getS_body());
        }
    };

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView postImageView;
        private final ImageView videoImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            postImageView = itemView.findViewById(R.id.cardview_profile_post_image);
            videoImageView = itemView.findViewById(R.id.cardview_profile_post_video_image);
        }

        public void bind(RequestManager requestManager, SocialPost socialPost, OnItemClickListener onItemClickListener) {

            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep the video badge of an earlier post.
            if (socialPost.isVideo()) {
                videoImageView.setVisibility(View.VISIBLE);
            } else {
                videoImageView.setVisibility(View.GONE);
            }

            requestManager.load(socialPost.getS_content())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(postImageView);
            // The position is read at click time rather than captured at bind, so it stays correct
            // after items shift.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(getAdapterPosition()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
