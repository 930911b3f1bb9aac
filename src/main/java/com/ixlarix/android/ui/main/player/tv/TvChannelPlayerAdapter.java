/*
 * RecyclerView adapter for the channel list in the TV player. It holds a plain list that
 * submitList replaces wholesale. Each row shows the channel title and an image loaded through
 * Glide with a cross-fade, and passes taps to the TvItemPlayerClick callback. A tap is passed on
 * only for channels marked free or paid.
 */
package com.ixlarix.android.ui.main.player.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.tvlist.Channel;

import java.util.ArrayList;
import java.util.List;

public class TvChannelPlayerAdapter extends RecyclerView.Adapter<TvChannelPlayerAdapter.ViewHolder> {
    private final RequestManager requestManager;
    private final TvItemPlayerClick tvItemPlayerClick;
    /**
     * The list starts empty, so getItemCount is 0 until submitList runs; it must never be set to
     * null, because getItemCount calls size on it.
     */
    private List<Channel> list;

    public TvChannelPlayerAdapter(RequestManager requestManager, TvItemPlayerClick tvItemPlayerClick) {
        this.requestManager = requestManager;
        this.tvItemPlayerClick = tvItemPlayerClick;
        this.list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_channel_player, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Channel channel = list.get(position);
        // A null entry is skipped, which leaves that row with whatever it last showed.
        if (channel != null)
            holder.bind(channel, requestManager, tvItemPlayerClick);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void submitList(List<Channel> channelList) {
        // The reference is kept without copying, and notifyDataSetChanged redraws every row
        // because there is no diffing.
        this.list = channelList;
        notifyDataSetChanged();
    }

    /**
     * The holder looks up its title and image views once, in the constructor, so binding does no
     * view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleTextView;
        private final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleTextView = itemView.findViewById(R.id.cardview_channel_player_title);
            imageView = itemView.findViewById(R.id.cardview_channel_player_imageview);
        }

        void bind(Channel channel, RequestManager requestManager, TvItemPlayerClick tvItemPlayerClick) {
            titleTextView.setText(channel.getTitle());
            // The transparent placeholder replaces a recycled row's old image while the new one
            // loads, and fitCenter scales the image to fit inside the view without changing its
            // aspect ratio.
            requestManager.load(channel.getChannelImage3x())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.color.transparent)
                    .fitCenter()
                    .into(imageView);

            itemView.setOnClickListener(view -> {
                // A channel with both isFree and isPaid false ignores the tap, so the callback
                // never receives it.
                if (channel.isFree() || channel.isPaid()) tvItemPlayerClick.onChannelClick(channel);
            });
        }
    }
}
