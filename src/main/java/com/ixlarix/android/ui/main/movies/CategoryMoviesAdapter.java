/*
 * Shows one row per sub-category, each with a title, a horizontal strip of movies and a button
 * that opens the more-movies screen for that category. submitList swaps the whole backing list and
 * redraws everything. onBindViewHolder passes each non-null item to its holder, which sets the
 * title, builds a MovieAdapter for the movies and wires the button to navigate with the title and
 * category id. The same horizontal spacing decoration, image request manager and navigation
 * controller are shared by every row.
 */
package com.ixlarix.android.ui.main.movies;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.category.SubCategory;
import com.ixlarix.android.ui.main.MovieAdapter;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CategoryMoviesAdapter extends RecyclerView.Adapter<CategoryMoviesAdapter.ViewHolder> {
    private static final String TAG = "CategoryMoviesAdapter";

    private final RequestManager requestManager;
    private final HorizontalSpacingItemDecoration itemDecoration;
    /**
     * Starts empty, so getItemCount is 0 until the first submitList.
     */
    private List<SubCategory> list;
    private final NavController navController;

    public CategoryMoviesAdapter(HorizontalSpacingItemDecoration itemDecoration,
                                 RequestManager requestManager,
                                 NavController navController) {
        this.itemDecoration = itemDecoration;
        this.requestManager = requestManager;
        this.navController = navController;
        this.list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_category_movies, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubCategory subCategory = list.get(position);
        if (subCategory != null) {
            holder.bind(subCategory, requestManager, navController);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The given list is kept by reference, not copied. notifyDataSetChanged rebinds every row
     * because no diff is computed.
     */
    public void submitList(List<SubCategory> listItems) {
        this.list = listItems;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView textView;
        Button button;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.category_movies_recyclerview);
            textView = itemView.findViewById(R.id.category_movies_textview);
            button = itemView.findViewById(R.id.category_movies_button);

            // Each row's inner list scrolls horizontally and gets the shared spacing decoration
            // once, here at creation, so rebinding a recycled holder doesn't stack decorations.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(itemDecoration);
        }

        public void bind(SubCategory subCategory, RequestManager requestManager, NavController navController) {
            textView.setText(subCategory.getTitle());
            Log.d(TAG, "bind: tag:" + subCategory.getTag());
            // The button is shown only when there is more than one page. For example, lastPage 1
            // hides and disables it, while lastPage 3 shows and enables it.
            if (subCategory.getData().getLastPage() <= 1) {
                button.setVisibility(View.INVISIBLE);
                button.setEnabled(false);
            } else {
                button.setVisibility(View.VISIBLE);
                button.setEnabled(true);
            }

            // The listener is replaced on each bind, so it uses the sub-category bound last. The
            // bundle keys title and categoryId match the keys MoviesFragmentDirections writes for
            // the same screen.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", subCategory.getTitle());
                    bundle.putInt("categoryId", subCategory.getCategory());
                    navController.navigate(R.id.moreFragment, bundle);
                }
            });
            // A new MovieAdapter is created on every bind from the sub-category's movie list.
            if (subCategory.getData().getMovies() != null) {
                MovieAdapter adapter = new MovieAdapter(requestManager,
                        subCategory.getData().getMovies(), navController);
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
