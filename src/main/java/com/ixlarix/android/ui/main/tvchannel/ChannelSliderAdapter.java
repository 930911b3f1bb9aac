/*
 * Feeds a horizontal slider of channel cards through a ListAdapter. A new list passed to
 * submitList is diffed against the current one by diffCallback, and only the changed rows are
 * rebound. Each card shows the title and loads the channel image through the shared Glide
 * RequestManager. Play-button taps go to the ChannelClickListener given at construction.
 */
package com.ixlarix.android.ui.main.tvchannel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.tvlist.Channel;

public class ChannelSliderAdapter  extends ListAdapter<Channel, ChannelSliderAdapter.ViewHolder> {

    private static final String TAG = "ChannelSliderAdapter";

    private final RequestManager requestManager;
    private final ChannelClickListener channelClickListener;
    
    /**
     * A CallBack class that works with background thread to calculate difference between
     * two list that will be displayed .
     */
    private static final DiffUtil.ItemCallback<Channel> diffCallback = new DiffUtil.ItemCallback<Channel>() {
        @Override
        public boolean areItemsTheSame(Channel oldItem, Channel newItem) {
            // Rows are matched by title, so two channels with equal titles count as the same row.
            // A null title would throw here.
            return oldItem.getTitle().equals(newItem.getTitle());
        }

        @Override
        public boolean areContentsTheSame(Channel oldItem, Channel newItem) {
            // Only getIspaid is compared. A matched channel whose image changes but whose ispaid
            // value does not keeps its old card, while a flip of ispaid rebinds it.
            return  oldItem.getIspaid() == newItem.getIspaid();
        }
    };

    public ChannelSliderAdapter(RequestManager requestManager, ChannelClickListener channelClickListener) {
        // The diff callback must reach ListAdapter here, and the list itself arrives later through
        // submitList.
        super(diffCallback);
        this.requestManager = requestManager;
        this.channelClickListener = channelClickListener;
    }

    @NonNull
    @Override
    public ChannelSliderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_channel_slider, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelSliderAdapter.ViewHolder holder, final int position) {
        Channel channel = getItem(position);
        // Null entries are skipped rather than bound.
        if (channel != null) {
            holder.bind(channel, requestManager, channelClickListener);
        }
    }

    /**
     * <p>Provide a reference to the type of views for each data item.</p>
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleTextView;
        private final ImageView imageView;
        private final ImageButton playImageButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.card_channel_slider_title);
            imageView = itemView.findViewById(R.id.card_channel_slider_background_image);
            playImageButton = itemView.findViewById(R.id.card_channel_slider_play);
        }

        public void bind(Channel channel, RequestManager requestManager, ChannelClickListener channelClickListener) {
            titleTextView.setText(channel.getTitle());
            // The transparent placeholder shows while the image loads, and the cross-fade runs
            // when it arrives. Because into targets this recycled ImageView, Glide replaces any
            // earlier request for that view.
            requestManager.load(channel.getChannelImage3x())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.color.transparent)
                    .fitCenter()
                    .into(imageView);
            // The lambda captures this bind's channel, and rebinding replaces the listener. A
            // recycled card therefore reports the channel it currently shows.
            playImageButton.setOnClickListener(v -> channelClickListener.onChannelClick(channel));


        }
    }

    public void clear() {
        // Submitting null empties the slider through the same diff path, removing every row.
        submitList(null);
    }
}
