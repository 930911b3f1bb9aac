/*
 * Shows TV categories as a list of title rows and reports a tap on a row to the TvItemPlayerClick
 * given at construction. submitList swaps the backing list and redraws every row. Each bind
 * reattaches the click listener, so a recycled row reports the category it now shows.
 */
package com.ixlarix.android.ui.main.player.tv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.tvlist.TvCategory;
import com.ixlarix.android.ui.main.MovieAdapter;

import java.util.ArrayList;
import java.util.List;

public class TvCategoryPlayerAdapter extends RecyclerView.Adapter<TvCategoryPlayerAdapter.ViewHolder> {
    private final TvItemPlayerClick tvItemPlayerClick;
    private List<TvCategory> list;

    public TvCategoryPlayerAdapter(TvItemPlayerClick tvItemPlayerClick) {
        this.tvItemPlayerClick = tvItemPlayerClick;
        this.list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_tv_category_player, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is skipped, so a recycled holder keeps its previous title and click
        // listener.
        TvCategory tvCategory = list.get(position);
        if (tvCategory != null)
            holder.bind(tvCategory, tvItemPlayerClick);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The given list is stored by reference, and every row is redrawn. It must not be null,
     * because getItemCount calls size on it.
     */
    public void submitList(List<TvCategory> tvCategoryList) {
        this.list = tvCategoryList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends MovieAdapter.ViewHolder {
        private final TextView titleTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleTextView = itemView.findViewById(R.id.cardview_tv_category_player_title);
        }

        void bind(TvCategory tvCategory, TvItemPlayerClick tvItemPlayerClick) {
            titleTextView.setText(tvCategory.getTitle());

            itemView.setOnClickListener(view -> tvItemPlayerClick.onCategoryClick(tvCategory));
        }
    }
}
