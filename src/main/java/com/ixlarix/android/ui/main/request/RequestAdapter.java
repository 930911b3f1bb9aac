/*
 * Renders paged request items as cards. Each card shows the author's display name, the
 * description, an admin badge when the author is an admin, and the author's image loaded with
 * Glide. Tapping the card navigates to the reply screen with the request id. Tapping the image or
 * the name opens the author's social profile, with the user id passed in a bundle. The list diff
 * compares items by description text alone, both for identity and for content.
 */
package com.ixlarix.android.ui.main.request;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixlarix.android.networks.response.request.RequestResponse;

import javax.inject.Inject;

public class RequestAdapter extends PagedListAdapter<RequestResponse, RequestAdapter.ViewHolder>
{
    private static final String TAG = "RequestAdapter";
    private final RequestManager requestManager;

    /**
     * Glide's RequestManager comes from injection and is used for every image load in this
     * adapter.
     */
    @Inject
    protected RequestAdapter(RequestManager requestManager)
    {
        // diffCallback is declared further down, but it is a static field, so it is initialised
        // before any constructor can run.
        super(diffCallback);
        this.requestManager = requestManager;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new RequestAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_request, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // The paging library can return null here for placeholder rows that have not loaded yet;
        // such rows are skipped, so a recycled holder keeps its previous content.
        RequestResponse requestResponse = getItem(position);
        if (requestResponse != null)
        {
            holder.bind(requestResponse, requestManager);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        private final ShapeableImageView imageView;
        private final TextView userTextView;
        private final TextView bodyTextView;
        private final TextView adminTextView;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            imageView = itemView.findViewById(R.id.cardView_request_ImageView);
            userTextView = itemView.findViewById(R.id.cardview_request_user_textview);
            bodyTextView = itemView.findViewById(R.id.cardview_request_body_textview);
            adminTextView = itemView.findViewById(R.id.cardview_request_is_admin_textview);
        }

        public void bind(final RequestResponse requestResponse, RequestManager requestManager)
        {
            userTextView.setText(requestResponse.getUser().getNiceName());
            bodyTextView.setText(requestResponse.getDescr());
            // Both branches set the visibility because holders are recycled; without the else
            // branch, a reused card would keep the badge from an earlier admin row.
            if (requestResponse.getUser().isAdmin())
            {
                adminTextView.setVisibility(View.VISIBLE);
            }
            else
            {
                adminTextView.setVisibility(View.GONE);
            }
            // Loading into the same ImageView replaces any earlier Glide request on that view, so
            // a recycled holder does not show a late image from a previous item.
            requestManager.load(requestResponse.getUser().getUser_img())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);

            // The listeners are reassigned on every bind so they capture the item now shown, not
            // the one the holder was first bound to.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Log.d(TAG, "onClick: " + requestResponse.getId());

                    RequestFragmentDirections.ActionRequestFragmentToReplyFragment action =
                            RequestFragmentDirections.actionRequestFragmentToReplyFragment(requestResponse.getId());
                    Navigation.findNavController(v).navigate(action);
                }
            });
            imageView.setOnClickListener(view -> navToSocialProfile(Navigation.findNavController(view), requestResponse.getUser().getId()));
            userTextView.setOnClickListener(view -> navToSocialProfile(Navigation.findNavController(view), requestResponse.getUser().getId()));
        }

        /**
         * The user id is put into the bundle under the key "userId" for the socialProfileFragment
         * destination.
         */
        private void navToSocialProfile(NavController navController, int userId)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("userId", userId);
            navController.navigate(R.id.socialProfileFragment, bundle);
        }
    }

    /**
     * Both checks compare only getDescr(), so an item counts as unchanged whenever its description
     * text is equal.
     */
    private static final DiffUtil.ItemCallback<RequestResponse> diffCallback = new DiffUtil.ItemCallback<RequestResponse>()
    {
        @Override
        public boolean areItemsTheSame(@NonNull RequestResponse oldItem, @NonNull RequestResponse newItem)
        {
            return oldItem.getDescr().equals(newItem.getDescr());
        }

        @Override
        public boolean areContentsTheSame(@NonNull RequestResponse oldItem, @NonNull RequestResponse newItem)
        {
            return oldItem.getDescr().equals(newItem.getDescr());
        }
    };

}
