/*
 * Paged grid adapter for movie cards, with GridOptionMovieAdapter building on it. New pages are
 * diffed by movie id for identity and by title and poster for content. Each holder looks up its
 * poster and title views once, and bind fills them through Glide and sets a tap that opens
 * detailsFragment. The tap sends the movie id under "movieId" as an int, the same key and type
 * MovieAdapter uses.
 */
package com.ixlarix.android.ui.main.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.home.MovieData;

import java.util.Objects;

import javax.inject.Inject;

public class GridMoviesAdapter extends PagedListAdapter<MovieData, GridMoviesAdapter.ViewHolder> {
    private final RequestManager requestManager;

    @Inject
    public GridMoviesAdapter(RequestManager requestManager) {
        // diffCallback is static, so it is already set when this constructor passes it up, even
        // though it is declared below.
        super(diffCallback);
        this.requestManager = requestManager;
    }

    private static final DiffUtil.ItemCallback<MovieData> diffCallback = new DiffUtil.ItemCallback<MovieData>() {
        @Override
        public boolean areItemsTheSame(@NonNull MovieData oldItem, @NonNull MovieData newItem) {
            // The same id means the same item; if only the poster changed, the item matches but
            // areContentsTheSame is false, so the row is rebound in place rather than removed and
            // reinserted.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull MovieData oldItem, @NonNull MovieData newItem) {
            // Objects.equals treats two null titles or posters as equal and never throws on null.
            return Objects.equals(oldItem.getTitle(), newItem.getTitle())
                    && Objects.equals(oldItem.getPoster(), newItem.getPoster());
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_grid_movie, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reading an item also makes the paged list load data near this position.
        MovieData movieData = getItem(position);
        // getItem gives null for a placeholder that is not loaded yet, and such a row is skipped
        // until its data arrives.
        if (movieData != null) {
            holder.bind(movieData, requestManager);
        }
    }

    /**
     * The holder is public and static because GridOptionMovieAdapter binds the same holder type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView posterImageView;
        private final TextView titleTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            posterImageView = itemView.findViewById(R.id.cardview_grid_movie_poster);
            titleTextView = itemView.findViewById(R.id.cardview_grid_movie_title);
        }

        public void bind(MovieData movieData, RequestManager requestManager) {
            titleTextView.setText(movieData.getTitle());
            requestManager.load(movieData.getPoster()).into(posterImageView);

            // The listener is replaced on each bind, so a recycled card opens the movie it
            // currently shows.
            itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("movieId", movieData.getId());
                Navigation.findNavController(view).navigate(R.id.detailsFragment, bundle);
            });
        }
    }
}
