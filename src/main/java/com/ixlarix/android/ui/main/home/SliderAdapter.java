/*
 * Shows slider items as image cards in a RecyclerView through a ListAdapter. Each card's
 * background image is loaded with the injected Glide RequestManager, and tapping a card navigates
 * to the details screen with that item's id. Updates between submitted lists are computed with the
 * title-based diff callback.
 */
package com.ixlarix.android.ui.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.home.Slider;

import javax.inject.Inject;

public class SliderAdapter extends ListAdapter<Slider, SliderAdapter.ViewHolder> {
    private final RequestManager requestManager;

    @Inject
    public SliderAdapter(RequestManager requestManager) {
        // diffCallback is static, so it is set up when the class loads, before any constructor
        // passes it to the superclass.
        super(diffCallback);
        this.requestManager = requestManager;
    }

    /**
     * Identity and contents are both judged by title alone. An item keeping its title is treated
     * as unchanged and not rebound, even if its image or id differs.
     */
    private static DiffUtil.ItemCallback<Slider> diffCallback =
            new DiffUtil.ItemCallback<Slider>() {
                @Override
                public boolean areItemsTheSame(Slider oldItem, Slider newItem) {
                    return oldItem.getTitle().equals(newItem.getTitle());
                }

                @Override
                public boolean areContentsTheSame(Slider oldItem, Slider newItem) {
                    return oldItem.getTitle().equals(newItem.getTitle());
                }

            };

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.cardview_viewpager,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Slider movieData = getItem(position);
        // When the item is null, binding is skipped, and the recycled view keeps its previous
        // image and click listener.
        if (movieData != null) holder.bind(movieData, requestManager);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.viewpager_image);
        }

        public void bind(Slider movieData, RequestManager requestManager) {
            // Placeholder and error both show the background color, so a card whose image is
            // missing or fails to load stays a plain colored card.
            requestManager
                    .load(movieData.getBackgroundUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.color.background)
                    .error(R.color.background)
                    .into(imageView);

            // The listener is set on every bind and replaces the previous item's listener, so a
            // recycled card navigates with its current item's id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeFragmentDirections.ActionHomeFragmentToDetailsFragment action =
                            HomeFragmentDirections.actionHomeFragmentToDetailsFragment(movieData.getId());
                    Navigation.findNavController(itemView).navigate(action);
                }
            });
        }
    }
}
