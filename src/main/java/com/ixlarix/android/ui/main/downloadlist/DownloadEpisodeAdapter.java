/*
 * Shows the episodes of a downloaded series as cards in a RecyclerView, each with a title, a
 * progress bar and one of three buttons chosen from the episode's DownloadManager status. The
 * adapter works over the list it is given and changes those same objects in place when progress
 * arrives through notifyItemProgressChange. That method may be called from any thread because it
 * reposts its work to the main looper. Each ViewHolder's bind wires the resume and pause buttons
 * to DownloadUtils and the view model, a tap on a finished episode to the player screen, and a
 * long press to the option screen, which reports back through OptionClick.
 */
package com.ixlarix.android.ui.main.downloadlist;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.video.SkipList;
import com.ixlarix.android.room.entity.DownloadEpisode;
import com.ixlarix.android.ui.main.option.OptionClick;
import com.ixlarix.android.utils.DownloadUtils;

import java.util.List;

/**
 * The list, nav controller, context, view model and click callback are shared by every holder, so
 * ViewHolder is a non-static inner class that reaches context and notifyItemChanged directly.
 */
public class DownloadEpisodeAdapter extends RecyclerView.Adapter<DownloadEpisodeAdapter.ViewHolder> {

    private static final String TAG = "DownloadEpisodeAdapter";
    private final DownloadListViewModel viewModel;
    /**
     * Kept by reference rather than copied, so progress written here changes the caller's episode
     * objects as well.
     */
    private final List<DownloadEpisode> list;
    private final NavController navController;
    private final Context context;
    private final OptionClick optionClick;

    public DownloadEpisodeAdapter(List<DownloadEpisode> list,
                                  NavController navController, Context context,
                                  DownloadListViewModel viewModel,
                                  OptionClick optionClick) {
        this.list = list;
        this.navController = navController;
        this.context = context;
        this.viewModel = viewModel;
        this.optionClick = optionClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.cardview_download_episode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Null entries are skipped, so the recycled holder keeps showing whatever it last bound.
        DownloadEpisode episode = list.get(position);
        if (episode != null) {
            holder.bind(episode, navController, viewModel, optionClick);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The lookup and the notify run in a Runnable posted to the main looper, because RecyclerView
     * must be notified on the UI thread. As a result, the position is found against the list as it
     * stands when the Runnable runs, not when this method was called.
     */
    public void notifyItemProgressChange(long uid, int progress, int status) {
        Log.d(TAG, "notifyItemProgressChange: " + progress);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run () {
                int i = getItemPosition(uid);
                // No row has that uid, for example because it was removed before the post ran, so
                // nothing is updated.
                if (i == -1) { return; }
                Log.d(TAG, "run: ");
                list.get(i).setProgress(progress);
                list.get(i).setStatus(status);
                // Rebinding reruns bind, which picks the visible button from the new status and
                // sets the bar from the new progress.
                notifyItemChanged(i);
            }

        });
    }

    /**
     * Linear scan that returns the first index whose uid matches, or -1; with three items and the
     * uid at index 2, it returns 2 after three checks.
     */
    private int getItemPosition(long uid) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).uid == uid) { return i; }
        }
        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleTextView;
        private final ImageButton resumeImageButton;
        private final ImageButton pauseImageButton;
        private final ImageButton doneImageButton;
        private final ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView =
                    itemView.findViewById(R.id.cardview_download_episode_title);
            resumeImageButton =
                    itemView.findViewById(R.id.cardview_download_episode_resume_imagebutton);
            pauseImageButton =
                    itemView.findViewById(R.id.cardview_download_episode_pause_imagebutton);
            doneImageButton =
                    itemView.findViewById(R.id.cardview_download_episode_done_imagebutton);
            progressBar =
                    itemView.findViewById(R.id.cardview_download_episode_progressBar);
        }

        private void bind(DownloadEpisode episode,
                          NavController navController,
                          DownloadListViewModel viewModel,
                          OptionClick optionClick) {

            // Pending and running show pause; paused and failed show resume; successful shows the
            // done mark. Any other status leaves visibility as the recycled view last had it.
            switch (episode.getStatus()) {
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    onResumeDownload();
                    break;
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_FAILED:
                    onPauseDownload();
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    onDoneDownload();
                    break;
            }

            titleTextView.setText(episode.getSeasonName() + " - " + episode.getTitle());
            progressBar.setProgress(episode.getProgress());

            // Only when DownloadUtils reports success is the episode stored as running and the row
            // redrawn; the file name, not the download id, identifies the download to resume.
            resumeImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onClick: resume "+ episode.getDownloadId());
                    boolean success =
                            DownloadUtils.resumeDownload(context, episode.getFileName());
                    if (success) {
                        Toast.makeText(context,
                                       context.getResources()
                                              .getString(R.string.wait_for_resume_downloading),
                                       Toast.LENGTH_SHORT).show();

                        // Progress and file size are written back unchanged; only the status moves
                        // to running.
                        viewModel.updateEpisode(episode.getUid(),
                                episode.getProgress(),
                                DownloadManager.STATUS_RUNNING,
                                episode.getFileSize());
                        notifyItemChanged(getAdapterPosition());
                    }
                }
            });
            // Mirrors resume: on success the stored status becomes paused and the row is redrawn,
            // while a false result changes nothing.
            pauseImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onClick: pause "+ episode.getDownloadId());
                    boolean success =
                            DownloadUtils.pauseDownload(context, episode.getFileName());
                    if (success) {
                        viewModel.updateEpisode(episode.getUid(),
                                episode.getProgress(),
                                DownloadManager.STATUS_PAUSED,
                                episode.getFileSize());
                        notifyItemChanged(getAdapterPosition());
                    }
                }
            });
            // Only finished episodes open the player. The bundle carries the local video and
            // subtitle paths plus ids and names, and the skip list, stored as a string, is parsed
            // back with SkipList.fromString and passed as Serializable.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (episode.getStatus() != DownloadManager.STATUS_SUCCESSFUL) { return; }
                    Log.d(TAG, "onClick: " + episode.getTitle());
                    Bundle bundle = new Bundle();
                    bundle.putInt("movieId", episode.getSeriesId());
                    bundle.putInt("seasonId", episode.getSeasonId());
                    bundle.putString("episodeKey", episode.getKey());
                    bundle.putString("videoUrl", episode.getFilePath());
                    bundle.putString("videoSubtitle", episode.getSubtitleFilePath());
                    bundle.putString("movieName", episode.getSeriesName());
                    bundle.putString("seasonName", episode.getSeasonName());
                    bundle.putString("episodeName", episode.getTitle());
                    bundle.putSerializable("skipList",
                                           SkipList.fromString(episode.getSkipList()));

                    navController.navigate(R.id.playerFragment, bundle);
                }
            });
            // Opens the option screen with remove on and edit off. State 2 is the value
            // DownloadListFragment.onRemove treats as an episode removal, with the id as the
            // episode uid and the position as the episode's index inside its parent.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("optionClick", optionClick);
                    bundle.putBoolean("isRemove", true);
                    bundle.putBoolean("isEdit", false);
                    bundle.putLong("id", episode.uid);
                    bundle.putInt("state", 2);
                    bundle.putInt("position", getAdapterPosition());
                    navController.navigate(R.id.optionFragment, bundle);
                    return true;
                }
            });
        }

        /**
         * These three helpers each make exactly one of pause, resume or done visible; this one
         * offers resume for paused or failed downloads.
         */
        private void onPauseDownload() {
            pauseImageButton.setVisibility(View.GONE);
            resumeImageButton.setVisibility(View.VISIBLE);
            doneImageButton.setVisibility(View.GONE);
        }

        private void onResumeDownload() {
            pauseImageButton.setVisibility(View.VISIBLE);
            resumeImageButton.setVisibility(View.GONE);
            doneImageButton.setVisibility(View.GONE);
        }

        private void onDoneDownload() {
            pauseImageButton.setVisibility(View.GONE);
            resumeImageButton.setVisibility(View.GONE);
            doneImageButton.setVisibility(View.VISIBLE);
        }
    }
}
