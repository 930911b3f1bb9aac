/*
 * RecyclerView adapter over a list the caller supplies, showing one movie card per entry. Each
 * card shows the title and a poster loaded through Glide, and a tap navigates to detailsFragment
 * with the movie id under "movieId". submitList swaps in a new list and redraws every row, because
 * the adapter does no diffing.
 */
package com.ixlarix.android.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.home.MovieData;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.ViewHolder> {
    private final RequestManager requestManager;
    private final NavController navController;
    /**
     * The list is held by reference and not copied; it must be non-null because getItemCount calls
     * size on it.
     */
    private List<MovieData> list;

    public MovieAdapter(RequestManager requestManager, List<MovieData> list, NavController navController) {
        this.requestManager = requestManager;
        this.list = list;
        this.navController = navController;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_movie, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every entry must be non-null, because bind reads the title and poster straight away.
        holder.bind(list.get(position), requestManager, navController);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only the reference is replaced, so later changes to the passed list appear at the next
     * redraw; notifyDataSetChanged rebinds all rows without move or change animations.
     */
    public void submitList(List<MovieData> movieDataList) {
        this.list = movieDataList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The views are looked up on every bind, because this holder caches nothing.
         */
        void bind(MovieData movieData, RequestManager requestManager, NavController navController) {
            TextView titleTextView = itemView.findViewById(R.id.cardview_movie_title);
            ImageView posterImageView = itemView.findViewById(R.id.cardview_movie_poster);
            titleTextView.setText(movieData.getTitle());
            // Loading into the same ImageView makes Glide cancel the request the recycled card had
            // before, so an old poster does not land on the new row.
            requestManager.load(movieData.getPoster()).into(posterImageView);

            // The listener is replaced on each bind, so a recycled card always opens the movie it
            // currently shows.
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("movieId", movieData.getId());
                navController.navigate(R.id.detailsFragment, bundle);
            });
        }
    }
}
