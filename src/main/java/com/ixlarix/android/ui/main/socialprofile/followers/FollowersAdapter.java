/*
 * Shows a list of followers with each row's profile image and display name, and opens that user's
 * social profile when the row is tapped. Each Follower row shows its getFollowing value if that is
 * present, or its getUser value if not. The diff callback makes the same choice, so the diffing
 * and the binding agree on which person a row stands for. Images are loaded through the injected
 * Glide request manager.
 */
package com.ixlarix.android.ui.main.socialprofile.followers;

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
import com.ixlarix.android.networks.response.social.Follower;

import javax.inject.Inject;

public class FollowersAdapter extends ListAdapter<Follower, FollowersAdapter.ViewHolder> {
    /**
     * Two rows count as the same item when the shown people have equal ids, and as having the same
     * contents when their display names are equal. A change only to the image does not trigger a
     * rebind.
     */
    private static final DiffUtil.ItemCallback<Follower> diffCallback = new DiffUtil.ItemCallback<Follower>() {
        @Override
        public boolean areItemsTheSame(@NonNull Follower oldItem, @NonNull Follower newItem) {
            return shown(oldItem).getId() == shown(newItem).getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Follower oldItem, @NonNull Follower newItem) {
            return shown(oldItem).getNiceName().equals(shown(newItem).getNiceName());
        }
    };

    /**
     * Both getters are expected to return the same type. If getFollowing is null, the user is
     * shown instead.
     */
    private static Follower.Following shown(Follower follower) {
        return follower.getFollowing() != null ? follower.getFollowing() : follower.getUser();
    }

    private final RequestManager requestManager;

    /**
     * Constructed by the Dagger factory, which supplies the request manager shared by every row.
     */
    @Inject
    protected FollowersAdapter(RequestManager requestManager) {
        super(diffCallback);
        this.requestManager = requestManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_follower, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Follower follower = getItem(position);
        // Rows whose item is null are not bound, so such a holder keeps whatever it showed before.
        if (follower != null) {
            holder.bind(requestManager, follower);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ShapeableImageView userImageView;
        private final TextView userTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            userImageView = itemView.findViewById(R.id.cardView_follower_ImageView);
            userTextView = itemView.findViewById(R.id.cardview_follower_user_textview);
        }

        public void bind(RequestManager requestManager, Follower follower) {
            Follower.Following following;
            // Makes the same choice as shown, so the row shows the same person the diff callback
            // compared.
            if (follower.getFollowing() != null) {
                following = follower.getFollowing();
            } else {
                following = follower.getUser();
            }
            requestManager.load(following.getProfileImg()).transition(DrawableTransitionOptions.withCrossFade()).into(userImageView);
            userTextView.setText(following.getNiceName());
            // The listener is replaced on every bind and captures this row's person, so a recycled
            // view navigates to the person it currently shows.
            itemView.setOnClickListener(v -> {
                navToSocialProfile(Navigation.findNavController(v), following.getId());
            });
        }

        private void navToSocialProfile(NavController navController, int userId) {
            Bundle bundle = new Bundle();
            // The target screen reads the id from the "userId" key, so that key must match what it
            // expects.
            bundle.putInt("userId", userId);
            navController.navigate(R.id.socialProfileFragment, bundle);
        }
    }
}
