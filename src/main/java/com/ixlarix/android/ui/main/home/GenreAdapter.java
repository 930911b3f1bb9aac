/*
 * ListAdapter of genre strings whose look and click route depend on one style fixed at
 * construction. HOME_STYLE inflates the home chip and navigates with the home fragment's generated
 * action. Every other style inflates the details chip and navigates to genreFragment by id with
 * the genre in the bundle. Rows are diffed by string equality.
 */
package com.ixlarix.android.ui.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.R;
import com.ixlarix.android.models.GenreStyleType;

public class GenreAdapter extends ListAdapter<String, GenreAdapter.ViewHolder> {
    /**
     * The style is the same for every row, so one view type is enough and getItemViewType is not
     * overridden.
     */
    private final GenreStyleType styleType;

    public GenreAdapter(GenreStyleType styleType) {
        super(diffCallback);
        this.styleType = styleType;
    }

    /**
     * Identity and content use the same test, so a renamed genre is treated as a removal plus an
     * insertion.
     */
    private static final DiffUtil.ItemCallback<String> diffCallback = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // HOME_STYLE gives cardview_genre_home, and any other value, including null, gives
        // cardview_genre_details.
        int layout = styleType == GenreStyleType.HOME_STYLE ? R.layout.cardview_genre_home : R.layout.cardview_genre_details;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String genre = getItem(position);
        if (genre != null) {
            holder.bind(genre, styleType);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView genreTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            genreTextView = itemView.findViewById(R.id.cardview_genre_chip);
        }

        public void bind(String genre, GenreStyleType styleType) {
            genreTextView.setText(genre);
            genreTextView.setOnClickListener(view -> {
                NavController navController = Navigation.findNavController(view);
                // The style is passed into bind rather than read from the adapter, because the
                // holder is static and has no reference to the adapter.
                if (styleType == GenreStyleType.HOME_STYLE) {
                    // The generated action is tied to the home destination, so this branch works
                    // only while home is the current destination.
                    navController.navigate(HomeFragmentDirections.actionHomeFragmentToGenreFragment(genre));
                } else {
                    // Navigating by destination id does not depend on an action from the current
                    // screen, so the details style works from any screen that hosts this list.
                    Bundle bundle = new Bundle();
                    bundle.putString("genre", genre);
                    navController.navigate(R.id.genreFragment, bundle);
                }
            });
        }
    }
}
