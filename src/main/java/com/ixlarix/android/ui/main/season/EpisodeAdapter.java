/*
 * Shows one season's episodes in a RecyclerView, highlights the episode stored as selected for the
 * series, and turns taps into navigation. submitList replaces the adapter's own list and redraws
 * every row. onBindViewHolder hands each non-null episode, together with the shared
 * SelectEpisodeRepo, to ViewHolder.bind. bind reads the selection row for the episode's series and
 * picks the row colour from it. It then attaches two listeners: the download button opens the
 * download destination, and a tap on the row records the episode as selected and opens the player
 * destination.
 */
package com.ixlarix.android.ui.main.season;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.moviedetails.Episode;
import com.ixlarix.android.room.entity.SelectEpisode;
import com.ixlarix.android.room.repo.SelectEpisodeRepo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ViewHolder> {
    private static final String TAG = "SeasonAdapter";
    /**
     * The adapter owns this list; submitList copies entries into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final List<Episode> list;
    private final SelectEpisodeRepo selectEpisodeRepo;

    /**
     * Protected, so EpisodeAdapter_Factory in the same package can construct it for injection.
     */
    @Inject
    protected EpisodeAdapter(SelectEpisodeRepo selectEpisodeRepo) {
        this.selectEpisodeRepo = selectEpisodeRepo;
        this.list = new ArrayList<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_episode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Episode episode = list.get(position);
        // A null entry is skipped and that row is not bound.
        if (episode != null) {
            holder.bind(episode, selectEpisodeRepo);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void submitList(List<Episode> episodeList) {
        // The list is cleared before copying, so the new list replaces the old one rather than
        // being appended to it.
        list.clear();
        list.addAll(episodeList);
        // There is no diffing, so every visible row is rebound after each submit.
        notifyDataSetChanged();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; the repository arrives as a bind
     * argument instead.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleTextView;
        private final ImageButton downloadImageButton;
        private final ConstraintLayout constraintLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleTextView = itemView.findViewById(R.id.cardview_episode_title);
            this.downloadImageButton = itemView.findViewById(R.id.cardview_episode_download_button);
            this.constraintLayout = itemView.findViewById(R.id.cardview_episode_layout);
        }

        public void bind(Episode episode, SelectEpisodeRepo selectEpisodeRepo) {
            this.titleTextView.setText(episode.getTitle());
            // The lookup runs on every bind, and its result is used without a null check.
            // SeasonFragment.onResume inserts a row for the series when none exists, so the row is
            // present before any episode is bound.
            SelectEpisode selectEpisode = selectEpisodeRepo.getBySeriesId(episode.getSeriesId());
            // Both positions must match because episode positions repeat across seasons. With
            // season 1 and episode 3 stored, only the episode with seasonPosition 1 and position 3
            // gets secondaryColor; episode 3 of season 0 gets white10.
            if (episode.getSeasonPosition() == selectEpisode.getSeasonSelected() && episode.getPosition() == selectEpisode.getEpisodeSelected()) {
                constraintLayout.setBackgroundColor(itemView.getResources().getColor(R.color.secondaryColor));
            } else {
                constraintLayout.setBackgroundColor(itemView.getResources().getColor(R.color.white10));
            }
            // Listeners are set again on every bind, so a recycled holder never keeps the previous
            // episode's click targets.
            downloadImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onClick: download " + episode.getTitle());
                    // These keys must match the download destination's declared arguments. Unlike
                    // the player bundle below, this one carries posterUrl and orderNumber.
                    Bundle bundle = new Bundle();
                    bundle.putInt("movieId", episode.getSeriesId());
                    bundle.putInt("seasonId", episode.getSeasonId());
                    bundle.putString("episodeKey", episode.getKey());
                    bundle.putString("movieName", episode.getSeriesName());
                    bundle.putString("seasonName", episode.getSeasonName());
                    bundle.putString("episodeName", episode.getTitle());
                    bundle.putString("posterUrl", episode.getPosterUrl());
                    bundle.putInt("orderNumber", episode.getOrderNumber());
                    Navigation.findNavController(v).navigate(R.id.downloadFragment, bundle);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "onClick: " + episode.getTitle());
                    // The update is posted to the current thread's looper, so it runs after this
                    // handler returns and after navigate has been called. It writes to the same
                    // SelectEpisode object this bind call read.
                    new Handler(Looper.myLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            selectEpisode.setEpisodeSelected(episode.getPosition());
                            selectEpisode.setSeasonSelected(episode.getSeasonPosition());
                            selectEpisodeRepo.update(selectEpisode);
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putInt("movieId", episode.getSeriesId());
                    bundle.putInt("seasonId", episode.getSeasonId());
                    bundle.putString("episodeKey", episode.getKey());
                    bundle.putString("movieName", episode.getSeriesName());
                    bundle.putString("seasonName", episode.getSeasonName());
                    bundle.putString("episodeName", episode.getTitle());
                    // The whole Episode is passed through putSerializable, so Episode must stay
                    // Serializable for the player destination to receive it.
                    bundle.putSerializable("episode", episode);
                    Navigation.findNavController(view).navigate(R.id.playerFragment, bundle);
                }
            });
        }
    }

}
