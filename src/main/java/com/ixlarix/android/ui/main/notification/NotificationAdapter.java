/*
 * Shows paged notifications as cards in a RecyclerView. A static DiffUtil callback lets the paging
 * adapter tell rows apart by id and body. Each holder inflates cardview_notification once; bind
 * then fills its texts, loads the poster through the injected Glide RequestManager and sets a
 * click handler. The click handler picks a navigation destination from the notification type.
 */
package com.ixlarix.android.ui.main.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.notification.Notification;

import javax.inject.Inject;

public class NotificationAdapter extends PagedListAdapter<Notification, NotificationAdapter.ViewHolder> {

    /**
     * Shared by all adapter instances. Items count as the same when their ids match, and their
     * contents count as the same only when their bodies are equal, so the other fields are not
     * compared.
     */
    private static final DiffUtil.ItemCallback<Notification> diffCallback = new DiffUtil.ItemCallback<Notification>() {
        @Override
        public boolean areItemsTheSame(@NonNull Notification oldItem, @NonNull Notification newItem) {
            return oldItem.getNotifyId() == newItem.getNotifyId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Notification oldItem, @NonNull Notification newItem) {
            return oldItem.getNotifyBody().equals(newItem.getNotifyBody());
        }
    };

    private final RequestManager requestManager;

    @Inject
    protected NotificationAdapter(RequestManager requestManager) {
        // PagedListAdapter uses this callback to diff each newly submitted list against the
        // current one.
        super(diffCallback);
        this.requestManager = requestManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem can return null for a placeholder that is not loaded yet; such a row is not
        // bound.
        Notification notification = getItem(position);
        if(notification != null){
            holder.bind(notification, requestManager);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleTextView;
        private final TextView bodyTextView;
        private final TextView timeTextView;
        private final ImageView imageView;

        /**
         * The four views are looked up once per holder, so bind does not repeat findViewById on
         * every recycle.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            titleTextView = itemView.findViewById(R.id.cardview_notification_title_textview);
            bodyTextView = itemView.findViewById(R.id.cardview_notification_body_textview);
            timeTextView = itemView.findViewById(R.id.cardview_notification_time_textview);
            imageView = itemView.findViewById(R.id.cardview_notification_imageview);
        }

        public void bind(Notification notification, RequestManager requestManager){

            timeTextView.setText(notification.getNotifyCreated());
            titleTextView.setText(notification.getNotifyTitle());
            bodyTextView.setText(notification.getNotifyBody());
            // Expects getNotifyData() to be non-null, since getPoster is called on it directly;
            // the image fades in once Glide loads it.
            requestManager.load(notification.getNotifyData().getPoster())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);

            // A new listener is set on each bind and replaces the old one, so a recycled card
            // always navigates for the notification it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    NavController navController = Navigation.findNavController(v);

                    // Example: type "movie" with item "42" opens detailsFragment with movieId 42,
                    // "reply" opens replyFragment with requestId, and "social" opens
                    // socialFragment with no arguments. Any other type does nothing. A non-numeric
                    // item for movie or reply makes parseInt throw NumberFormatException.
                    switch (notification.getNotifyType()){
                        case "movie":
                            Bundle b1 = new Bundle();
                            b1.putInt("movieId", Integer.parseInt(notification.getNotifyItem()));
                            navController.navigate(R.id.detailsFragment, b1);
                            break;
                        case "reply":
                            Bundle b2 = new Bundle();
                            b2.putInt("requestId", Integer.parseInt(notification.getNotifyItem()));
                            navController.navigate(R.id.replyFragment, b2);
                            break;
                        case "social":
                            navController.navigate(R.id.socialFragment);
                            break;
                    }

                }
            });
        }
    }

}
