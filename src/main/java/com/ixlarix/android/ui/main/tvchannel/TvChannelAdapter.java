/*
 * Shows one category's channels as horizontally scrolling cards. Each card has a title, an image
 * loaded through Glide and a play button whose tap goes to the ChannelClickListener with that
 * card's channel. The list is used as given, so later changes come through submitList, which
 * rebinds every card, or clear, which empties it in place.
 */
package com.ixlarix.android.ui.main.tvchannel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.tvlist.Channel;

import java.util.List;

public class TvChannelAdapter extends RecyclerView.Adapter<TvChannelAdapter.ViewHolder> {

    private static final String TAG = "TvChannelAdapter";

    /**
     * Holds the caller's list object rather than a copy. It must not be null, since getItemCount
     * reads its size.
     */
    private List<Channel> list;


    private final RequestManager requestManager;
    private final NavController navController;
    private final ChannelClickListener channelClickListener;

    public TvChannelAdapter(List<Channel> list,
                            RequestManager requestManager,
                            NavController navController,
                            ChannelClickListener channelClickListener) {
        this.list = list;
        this.requestManager = requestManager;
        this.navController = navController;
        this.channelClickListener = channelClickListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_channel, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Channel channel = list.get(position);
        // Null entries are skipped rather than bound.
        if (channel != null) {
            holder.bind(channel, navController, requestManager, channelClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Provide a reference to the type of views for each data item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleTextView;
        private final ImageView imageView;
        private final ImageButton playImageButton;


        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.card_channel_title);
            imageView = itemView.findViewById(R.id.card_channel_background_image);
            playImageButton = itemView.findViewById(R.id.card_channel_play);
        }

        public void bind(Channel channel, NavController navController, RequestManager requestManager,
                         ChannelClickListener channelClickListener) {
            titleTextView.setText(channel.getTitle());

            // Glide shows the transparent placeholder while loading and cross-fades the image in.
            // Because into targets this recycled ImageView, Glide drops any earlier load for it.
            requestManager.load(channel.getChannelImage3x())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.color.transparent)
                    .fitCenter()
                    .into(imageView);
            // Rebinding replaces the listener, so a recycled card reports the channel it now
            // shows.
            playImageButton.setOnClickListener(v -> channelClickListener.onChannelClick(channel));

        }
    }

    public void submitList(List<Channel> channels) {
        list = channels;
        // notifyDataSetChanged rebinds every card, since no diff is computed between the old and
        // new lists.
        notifyDataSetChanged();
    }

    public void clear() {
        // Size is read first so the removal notice covers every card shown. Clearing in place
        // empties the very list object that was passed in.
        int size = list.size();
        list.clear();
         notifyItemRangeRemoved(0, size);
    }
}
