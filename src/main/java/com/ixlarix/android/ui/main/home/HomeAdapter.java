/*
 * Renders the home screen as a vertical list of category rows, each with a title, an optional
 * button and its own horizontal movie list. The fragment hands HomeResponse rows to submitList,
 * which swaps in a copy of the list and redraws every row. onBindViewHolder then passes each row,
 * the shared Glide RequestManager and the NavController to ViewHolder.bind. Each holder sets up
 * its horizontal layout and spacing once, when it is created. bind fills in the title, sets the
 * button state and click target, and builds a fresh MovieAdapter for that row.
 */
package com.ixlarix.android.ui.main.home;

import android.util.Log;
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
import com.ixlarix.android.networks.response.home.HomeResponse;
import com.ixlarix.android.ui.main.MovieAdapter;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    
    private static final String TAG = "CategoryMovieAdapter";
    
    /**
     * Shared by the inner RecyclerView of every row; each holder adds it once, in its constructor.
     */
    private final HorizontalSpacingItemDecoration itemDecoration;
    private final RequestManager requestManager;
    private final NavController navController;
    /**
     * Replaced by a new list on each submitList rather than edited in place; it starts empty, so
     * getItemCount returns 0 before the first submit.
     */
    private List<HomeResponse> list;
    
    public HomeAdapter(HorizontalSpacingItemDecoration itemDecoration, RequestManager requestManager,
                       NavController navController) {
        this.itemDecoration = itemDecoration;
        this.requestManager = requestManager;
        list = new ArrayList<>();
        this.navController = navController;
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_category_movies,
                        parent, false));
    }
    
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        
        HomeResponse homeResponse = list.get(position);
        
        // A null row is not bound, so the recycled holder keeps showing whatever it showed last.
        if (homeResponse != null) {
            holder.bind(homeResponse, requestManager, navController);
        }
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }
    
    /**
     * The ArrayList copy means later changes to the caller's list do not change what is shown. A
     * null argument throws from the copy constructor. notifyDataSetChanged redraws all rows, since
     * no per-item diff is worked out.
     */
    public void submitList(List<HomeResponse> homeResponses) {
        list.clear();
        list = new ArrayList<>(homeResponses);
        notifyDataSetChanged();
    }
    
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        
        RecyclerView recyclerView;
        TextView textView;
        Button button;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            
            
            recyclerView = itemView.findViewById(R.id.category_movies_recyclerview);
            textView = itemView.findViewById(R.id.category_movies_textview);
            button = itemView.findViewById(R.id.category_movies_button);
            
            // The layout manager and decoration are set here rather than in bind because holders
            // are recycled, and each addItemDecoration call adds one more spacing on top of the
            // last.
            recyclerView.setHasFixedSize(true);
            
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(itemDecoration);
        }
        
        public void bind(final HomeResponse homeResponse, RequestManager requestManager,
                         NavController navController) {
            
            textView.setText(homeResponse.getTitle());
            
            Log.d(TAG, "bind: tag:" + homeResponse.getTag());
            
            // A null or empty tag gives nothing to pass to the grid screen, so the button is
            // hidden and disabled. INVISIBLE, unlike GONE, keeps the button's space, so the row's
            // layout does not shift.
            if (homeResponse.getTag() == null || (homeResponse.getTag().isEmpty())) {
                button.setVisibility(View.INVISIBLE);
                button.setEnabled(false);
            } else {
                // recycled holders may have had the button hidden
                button.setVisibility(View.VISIBLE);
                button.setEnabled(true);
            }
            
            // The listener is set again on every bind so that a click uses this row's tag and
            // title, not those of a row the holder showed before.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeFragmentDirections.ActionHomeFragmentToGridMoviesFragment
                            navDirections =
                            HomeFragmentDirections.actionHomeFragmentToGridMoviesFragment(
                                    homeResponse.getTag(), homeResponse.getTitle());
                    navController.navigate(navDirections);
                }
            });
            
            
            // A new MovieAdapter is built on every bind. When data or its movie list is null, no
            // adapter is set on this pass.
            if ((homeResponse.getData() != null && homeResponse.getData().getMovies() != null)) {
                MovieAdapter movieAdapter =
                        new MovieAdapter(requestManager, homeResponse.getData().getMovies(),
                                navController);
                recyclerView.setAdapter(movieAdapter);
            }
            
        }
        
    }
    
}
