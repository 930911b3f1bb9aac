/*
 * Grid movie adapter that keeps the parent's card binding and tap navigation and adds a long
 * press. The long press opens the option screen with the movie id, the row position and a
 * callback, with fixed flags for remove and edit.
 */
package com.ixlarix.android.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.ui.main.grid.GridMoviesAdapter;
import com.ixlarix.android.ui.main.option.OptionClick;

public class GridOptionMovieAdapter extends GridMoviesAdapter {
    private final OptionClick optionClick;

    public GridOptionMovieAdapter(RequestManager requestManager, OptionClick optionClick) {
        super(requestManager);
        this.optionClick = optionClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The parent binds first, which sets the title, poster and tap listener, so only the
        // long-press handler is added here.
        super.onBindViewHolder(holder, position);
        MovieData movieData = getItem(position);
        // Positions that are not loaded yet give null, and such rows get no long-press handler.
        if (movieData == null) return;

        holder.itemView.setOnLongClickListener(view -> {
            Bundle bundle = new Bundle();
            // putSerializable accepts only a Serializable, so OptionClick must be one for this to
            // compile.
            bundle.putSerializable("optionClick", optionClick);
            bundle.putBoolean("isRemove", true);
            bundle.putBoolean("isEdit", false);
            // The id goes in as a long, while the tap path in the parent sends movieId with
            // putInt, so the option screen reads it with getLong.
            bundle.putLong("id", movieData.getId());
            bundle.putInt("state", 0);
            // The position is read when the press happens, not at bind time, so later moves in the
            // list are accounted for; it is -1 if the row was removed in the meantime.
            bundle.putInt("position", holder.getAdapterPosition());
            Navigation.findNavController(view).navigate(R.id.optionFragment, bundle);
            return true;
        });
    }
}
