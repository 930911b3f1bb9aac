/*
 * ListAdapter of actor-name strings that diffs new lists against the old one by string equality.
 * Each row is a chip showing the name, and a tap navigates from the details screen to the actor
 * screen with that name as the argument. The constructor takes nothing, so the injector can build
 * it.
 */
package com.ixlarix.android.ui.main.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.R;

import javax.inject.Inject;

public class ActorAdapter extends ListAdapter<String, ActorAdapter.ViewHolder> {

    @Inject
    public ActorAdapter() {
        // diffCallback is declared below but is static, so it is set when the class loads, before
        // any constructor runs.
        super(diffCallback);
    }

    /**
     * Identity and content use the same test, so an edited name counts as a removal plus an
     * insertion: going from ["A","B"] to ["A","C"] removes B and inserts C rather than changing a
     * row.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_actor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String actor = getItem(position);
        // Rows whose item is null are left unbound.
        if (actor != null) {
            holder.bind(actor);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView actorTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            actorTextView = itemView.findViewById(R.id.cardview_actor_chip);
        }

        public void bind(String actor) {
            actorTextView.setText(actor);
            // The action belongs to the details destination, so navigating with it from any other
            // current destination makes the NavController throw IllegalArgumentException.
            actorTextView.setOnClickListener(view -> Navigation.findNavController(view)
                    .navigate(DetailsFragmentDirections.actionDetailsFragmentToActorFragment(actor)));
        }
    }
}
