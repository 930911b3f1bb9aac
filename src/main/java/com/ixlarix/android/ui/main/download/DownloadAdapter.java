/*
 * Shows one button per Video in a RecyclerView, labelled with the video's type, and reports taps
 * by adapter position to a ClickListener. The adapter holds the caller's list itself and reads it
 * on every bind and count, so an index it reports points into that same list.
 */
package com.ixlarix.android.ui.main.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.video.Video;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    private static final String TAG = "DownloadAdapter";

    private final List<Video> list;
    private final ClickListener clickListener;


    public DownloadAdapter(List<Video> list, ClickListener clickListener) {
        this.list = list;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_download, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Video video = list.get(position);
        // Null entries are skipped, so a recycled holder at that position keeps the text and click
        // handler from its previous row.
        if (video != null) {
            holder.bind(video, clickListener);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ClickListener {
        void onItemClicked(int position);
    }


    /**
     * Holds the single button of a row, found once when the view is created and reused on every
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final Button button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.button = itemView.findViewById(R.id.cardview_download_title_button);
        }

        public void bind(Video video, ClickListener clickListener) {
            button.setText(video.getType());
            // The position is read when the tap happens, not when the row was bound, so it follows
            // rows that have moved; it can be RecyclerView.NO_POSITION (-1) while a row is being
            // removed.
            button.setOnClickListener(v -> clickListener.onItemClicked(getAdapterPosition()));
        }
    }
}
