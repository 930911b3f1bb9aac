/*
 * Shows a request's replies in a RecyclerView as cards with the author's name, avatar, body, time
 * and an admin badge. ListAdapter diffs each submitted list on a background thread using the
 * callback below. onBindViewHolder then hands each item and the shared Glide RequestManager to its
 * ViewHolder. Tapping the avatar or the name opens the author's social profile, passing the user
 * id as "userId".
 */
package com.ixlarix.android.ui.main.reply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.request.ReplyResponse;

import javax.inject.Inject;

public class ReplyAdapter extends ListAdapter<ReplyResponse, ReplyAdapter.ViewHolder> {
    private final RequestManager requestManager;
    /**
     * Items match by reply id. Contents count as equal when the bodies match, so a change to only
     * the author or the time does not rebind the row.
     */
    private static final DiffUtil.ItemCallback<ReplyResponse> diffCallback = new DiffUtil.ItemCallback<ReplyResponse>() {
        @Override
        public boolean areItemsTheSame(@NonNull ReplyResponse oldItem, @NonNull ReplyResponse newItem) {
            return oldItem.getReply_id() == newItem.getReply_id();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ReplyResponse oldItem, @NonNull ReplyResponse newItem) {
            // equals is called on the old item's body, so that body must not be null.
            return oldItem.getReply_body().equals(newItem.getReply_body());
        }
    };

    @Inject
    protected ReplyAdapter(RequestManager requestManager) {
        super(diffCallback);
        this.requestManager = requestManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.cardview_reply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReplyResponse replyResponse = getItem(position);
        // If an item is null the row is not rebound, and a recycled row then keeps whatever it
        // showed before.
        if (replyResponse != null) {
            holder.bind(replyResponse, requestManager);
        }
    }

    /**
     * Looks up the card's child views once per inflated row, so bind only has to set values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ShapeableImageView userImageView;
        private final TextView userTextView;
        private final TextView bodyTextView;
        private final TextView timeTextView;
        private final TextView adminTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            userImageView = itemView.findViewById(R.id.cardView_reply_ImageView);
            userTextView = itemView.findViewById(R.id.cardview_reply_user_textview);
            bodyTextView = itemView.findViewById(R.id.cardview_reply_body_textview);
            timeTextView = itemView.findViewById(R.id.cardview_reply_time_textview);
            adminTextView = itemView.findViewById(R.id.cardview_reply_is_admin_textview);
        }

        public void bind(ReplyResponse replyResponse, RequestManager requestManager) {
            userTextView.setText(replyResponse.getUser().getNiceName());
            bodyTextView.setText(replyResponse.getReply_body());
            timeTextView.setText(replyResponse.getCreated_at());
            // GONE rather than INVISIBLE, so the badge takes no space for authors who are not
            // admins.
            adminTextView.setVisibility(replyResponse.getUser().isAdmin() ? View.VISIBLE : View.GONE);

            // load image
            requestManager.load(replyResponse.getUser().getUser_img())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(userImageView);

            // Listeners are set again on every bind, so a recycled row always navigates to the
            // user it currently shows. The NavController is looked up from the clicked view.
            userImageView.setOnClickListener(view -> navToSocialProfile(Navigation.findNavController(view), replyResponse.getUser().getId()));
            userTextView.setOnClickListener(view -> navToSocialProfile(Navigation.findNavController(view), replyResponse.getUser().getId()));
        }

        private void navToSocialProfile(NavController navController, int userId) {
            Bundle bundle = new Bundle();
            bundle.putInt("userId", userId);
            navController.navigate(R.id.socialProfileFragment, bundle);
        }
    }
}
