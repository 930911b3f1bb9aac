/*
 * Shows a post's comments in a RecyclerView, with each row giving the commenter's name, body text,
 * creation time and avatar. Tapping the avatar or the name opens the social profile screen for
 * that user's id. The adapter keeps whatever list submitList hands it and redraws every row on
 * each submit. The row holder does the binding and the navigation, using the image request manager
 * the adapter was built with.
 */
package com.ixlarix.android.ui.main.social.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.social.SocialComment;

import java.util.ArrayList;
import java.util.List;

public class SocialCommentAdapter extends RecyclerView.Adapter<SocialCommentAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before the first submitList; it is replaced wholesale,
     * never merged.
     */
    private List<SocialComment> list;
    private final RequestManager requestManager;

    protected SocialCommentAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_comment, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SocialComment socialComment = list.get(position);
        // A null entry is skipped, so a recycled holder keeps the text, image and click targets of
        // the row it showed before.
        if (socialComment != null) {
            holder.bind(socialComment, requestManager);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the given reference as is and calls notifyDataSetChanged, so every visible row
     * rebinds; the list must not be null, since getItemCount calls size on it.
     */
    public void submitList(List<SocialComment> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ShapeableImageView userImageView;
        private final TextView userTextView, bodyTextView, timeTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.userImageView = itemView.findViewById(R.id.cardView_comment_ImageView);
            this.userTextView = itemView.findViewById(R.id.cardview_comment_user_textview);
            this.bodyTextView = itemView.findViewById(R.id.cardview_comment_body_textview);
            this.timeTextView = itemView.findViewById(R.id.cardview_comment_time_textview);
        }

        public void bind(SocialComment socialComment, RequestManager requestManager) {
            userTextView.setText(socialComment.getUser().getNiceName());
            bodyTextView.setText(socialComment.getSc_body());
            timeTextView.setText(socialComment.getCreated_at());

            // The avatar URL is loaded asynchronously into the image view and cross-fades in when
            // it arrives.
            requestManager.load(socialComment.getUser().getUser_img())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(userImageView);

            // Listeners are reset on every bind so a recycled row navigates to the current
            // comment's user; the NavController is looked up from the tapped view at click time.
            userImageView.setOnClickListener(view -> navToSocialProfile(Navigation.findNavController(view), socialComment.getUser().getId()));
            userTextView.setOnClickListener(view -> navToSocialProfile(Navigation.findNavController(view), socialComment.getUser().getId()));
        }

        private void navToSocialProfile(NavController navController, int userId) {
            // Passes the user's id under the key "userId" to the socialProfileFragment
            // destination.
            Bundle bundle = new Bundle();
            bundle.putInt("userId", userId);
            navController.navigate(R.id.socialProfileFragment, bundle);
        }
    }
}
