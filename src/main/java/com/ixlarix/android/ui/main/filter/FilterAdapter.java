/*
 * Shows a list of strings as one button per row in a RecyclerView and reports taps back to its
 * owner. The owner passes a ClickListener at construction and replaces the whole data set with
 * submitList, which redraws every row. Each ViewHolder puts its string on the button and, on a
 * tap, sends the holder's current adapter position to that listener, so the owner can map the
 * position back to its own source list.
 */
package com.ixlarix.android.ui.main.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("Convert2Diamond")
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private final ClickListener clickListener;
    /**
     * Starts empty, so getItemCount is 0 until the first submitList; after that it is the very
     * list object the caller passed in.
     */
    private List<String> list;


    public FilterAdapter(ClickListener clickListener) {
        this.clickListener = clickListener;
        list = new ArrayList<String>();
    }

    public interface ClickListener {
        void onItemClicked(int position);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String title = list.get(position);
        // A null entry is not bound, so a recycled holder keeps the text and listener from its
        // previous row.
        if (title != null) {
            holder.bind(title, clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears the list held now, then keeps a reference to the new list and redraws all rows; the
     * argument must not be null, or getItemCount throws.
     */
    public void submitList(List<String> list){
        this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }




    /*
     * ViewHolder
     */

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final Button button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.cardview_filter_title_button);
        }

        public void bind(String title, ClickListener listener ) {
            button.setText(title);
            button.setOnClickListener(v -> {
                // The position is read at tap time, not at bind time, so it follows later moves;
                // it can be RecyclerView.NO_POSITION (-1) while the item is being removed.
                listener.onItemClicked(getAdapterPosition());
            });
        }
    }
}
