/*
 * Shows a vertical list of TV categories, where each row has the category title and a horizontal
 * RecyclerView of that category's channels. submitList replaces the backing list and redraws every
 * row. clear empties that same list in place. Each bind builds a fresh TvChannelAdapter from the
 * shared Glide RequestManager, NavController and click listener, so channel taps reach the
 * caller's listener.
 */
package com.ixlarix.android.ui.main.tvchannel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.tvlist.TvCategory;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TvCategoryAdapter extends RecyclerView.Adapter<TvCategoryAdapter.ViewHolder> {

    private static final String TAG = "TvCategoryAdapter";

    private List<TvCategory> list;
    /**
     * One decoration instance is shared by the nested channel list of every row.
     */
    private final HorizontalSpacingItemDecoration itemDecoration;
    private final RequestManager requestManager;
    private final NavController navController;
    private final ChannelClickListener channelClickListener;

    public TvCategoryAdapter(HorizontalSpacingItemDecoration itemDecoration,
                             RequestManager requestManager,
                             NavController navController,
                             ChannelClickListener channelClickListener) {
        this.itemDecoration = itemDecoration;
        this.requestManager = requestManager;
        this.navController = navController;
        this.channelClickListener = channelClickListener;
        // Starts empty so getItemCount and clear work before the first submitList.
        this.list = new ArrayList<>();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_category_tv_channel, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TvCategory tvCategory = list.get(position);
        // Null entries are not bound, so a recycled holder keeps whatever it showed before.
        if (tvCategory != null) {
            // Bind Data
            holder.bind(tvCategory, requestManager, navController, channelClickListener);
        }
    }

    // Provide the item(list) count
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Provide a reference to the type of views for each data item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView textView;
        Button button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.category_tv_channel_recyclerview);
            textView = itemView.findViewById(R.id.category_tv_channel_textview);
            button = itemView.findViewById(R.id.category_tv_channel_button);

            recyclerView.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext(),
                    RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            // Added once per holder here rather than in bind, because adding it on every rebind
            // would stack the spacing.
            recyclerView.addItemDecoration(itemDecoration);
        }

        public void bind(TvCategory tvCategory, RequestManager requestManager,
                         NavController navController, ChannelClickListener channelClickListener) {
            // The button is hidden and disabled for every category, whatever its data.
            button.setVisibility(View.INVISIBLE);
            button.setEnabled(false);
            textView.setText(tvCategory.getTitle());
            // When channels are null the nested adapter is left unchanged, so a recycled row keeps
            // its previous channels.
            if (tvCategory.getChannels() != null) {
                TvChannelAdapter adapter = new TvChannelAdapter(tvCategory.getChannels(),
                        requestManager, navController, channelClickListener);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public void submitList(List<TvCategory> subCategories) {
        // Keeps the caller's list object itself, so later changes to it by the caller show up
        // here. A null list would make getItemCount throw.
        this.list = subCategories;
         notifyDataSetChanged();
    }

    public void clear() {
        // The size is read before clearing so the removed range is right. For example, 5 rows
        // gives notifyItemRangeRemoved(0, 5). The list must be mutable, because clear changes the
        // caller's list.
        int size = this.list.size();
        this.list.clear();
         notifyItemRangeRemoved(0, size);
    }
}
