/*
 * Shows a list of downloads in which each row is either a single movie or a series with its own
 * nested episode list, driven by Android's DownloadManager status codes. Movie rows show a
 * progress bar and pause, resume and done buttons. Their progress arrives from outside through
 * notifyItemProgressChange, which edits the list entry on the main thread and rebinds the row.
 * Series rows host a DownloadEpisodeAdapter; a background thread per row polls DownloadManager for
 * each unfinished episode, saves progress through the view model and forwards it to that adapter.
 * Two volatile flags, set from the UI, let those polling loops stop early.
 */
package com.ixlarix.android.ui.main.downloadlist;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.video.SkipList;
import com.ixlarix.android.room.entity.DownloadEpisode;
import com.ixlarix.android.room.entity.DownloadMovie;
import com.ixlarix.android.room.entity.MovieWithEpisodes;
import com.ixlarix.android.ui.main.option.OptionClick;
import com.ixlarix.android.utils.DownloadUtils;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadMovieAdapter extends RecyclerView.Adapter<DownloadMovieAdapter.ViewHolder> {
    /**
     * Backing rows, used in place, so progress updates change these same objects; getItemCount and
     * position lookups both read it.
     */
    private final List<MovieWithEpisodes> list;
    private final RequestManager requestManager;
    private final VerticalSpacingItemDecoration itemDecoration;
    private final NavController navController;
    private final Context context;
    private final DownloadListViewModel viewModel;
    /**
     * Uid of an episode being deleted, or -1 for none. It is written on the UI thread and read by
     * executor threads, hence volatile. The poll loop for the matching episode breaks on it, and
     * every loop resets it to -1 when it ends.
     */
    private volatile long deleteEpisodeUid = -1;
    private final OptionClick optionClick;
    /**
     * Once true, every running episode poll loop exits on its next pass. It is read from executor
     * threads, hence volatile.
     */
    private volatile boolean isThreadDestroy = false;

    private final static String TAG = "DownloadMovieAdapter";

    public DownloadMovieAdapter(List<MovieWithEpisodes> list, RequestManager requestManager,
                                NavController navController, VerticalSpacingItemDecoration itemDecoration,
                                Context context, DownloadListViewModel viewModel, OptionClick optionClick) {
        this.list = list;
        this.requestManager = requestManager;
        this.navController = navController;
        this.itemDecoration = itemDecoration;
        this.context = context;
        this.viewModel = viewModel;
        this.optionClick = optionClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_download_movie, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MovieWithEpisodes movieWithEpisodes = list.get(position);
        // A null entry is skipped, so its holder keeps whatever content it last showed.
        if (movieWithEpisodes != null) {
            holder.bind(movieWithEpisodes, navController, requestManager, itemDecoration,
                    context, viewModel, optionClick);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Safe to call from any thread: the work is posted to the main looper, because the list and
     * notifyItemChanged must be touched there. Looking the row up by uid inside the posted task
     * finds its position at run time. If the row has been removed by then, the update is dropped.
     */
    public void notifyItemProgressChange(long uid, int progress, int status) {
        Log.d(TAG, "notifyItemProgressChange: " + uid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int position = getItemPosition(uid);
                if (position == -1) {
                    return;
                }
                // Writing into the list entry itself makes the rebind triggered by
                // notifyItemChanged show the new progress and status.
                list.get(position).getDownloadMovie().setProgress(progress);
                list.get(position).getDownloadMovie().setStatus(status);
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Linear scan that returns the first row whose movie uid matches, or -1 if none does. For
     * example, uids [7, 9, 12] and uid 9 give 1.
     */
    private int getItemPosition(long uid) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDownloadMovie().uid == uid) {
                return i;
            }
        }
        return -1;
    }

    public void setDeleteEpisodeUid(long deleteEpisodeUid) {
        this.deleteEpisodeUid = deleteEpisodeUid;
    }


    public void setThreadDestroy(boolean threadDestroy) {
        isThreadDestroy = threadDestroy;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleTextView;
        private final ImageView posterImageView;
        private final RecyclerView recyclerView;
        private final ImageButton resumeImageButton;
        private final ImageButton pauseImageButton;
        private final ImageButton doneImageButton;
        private final ProgressBar progressBar;
        private final CheckBox recyclerViewCheckBox;

        /**
         * A single thread per holder, so episode poll tasks run one at a time in submission order.
         * Each task loops until its episode finishes, fails, is deleted or is stopped, and only
         * then does the next queued episode start polling.
         */
        ExecutorService executor = Executors.newSingleThreadExecutor();

        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.cardview_download_movie_title);
            posterImageView = itemView.findViewById(R.id.cardview_download_movie_imageview);
            recyclerView = itemView.findViewById(R.id.cardview_download_movie_recyclerview);
            resumeImageButton = itemView.findViewById(R.id.cardview_download_movie_resume_imagebutton);
            pauseImageButton = itemView.findViewById(R.id.cardview_download_movie_pause_imagebutton);
            doneImageButton = itemView.findViewById(R.id.cardview_download_movie_done_imagebutton);
            progressBar = itemView.findViewById(R.id.cardview_download_movie_progressBar);
            recyclerViewCheckBox = itemView.findViewById(R.id.cardview_download_movie_hide_checkBox);
        }

        private void bind(MovieWithEpisodes movieWithEpisodes, NavController navController,
                          RequestManager requestManager, VerticalSpacingItemDecoration itemDecoration,
                          Context context, DownloadListViewModel viewModel, OptionClick optionClick) {
            DownloadMovie downloadMovie = movieWithEpisodes.getDownloadMovie();

            titleTextView.setText(downloadMovie.getTitle());
            requestManager
                    .load(downloadMovie.getPosterUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(posterImageView);

            if (downloadMovie.isSeries()) {
                // Series rows have no movie-level progress or buttons. Clearing the click listener
                // matters because a holder recycled from a movie row would otherwise still open
                // the player.
                hideProgressAndButton();
                itemView.setOnClickListener(null);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView
                        .getContext(), LinearLayoutManager.VERTICAL, false);
                ((LinearLayoutManager) layoutManager).setItemPrefetchEnabled(true);

                // Each bind gives the nested list a fresh pool, so episode views are not shared
                // with other rows.
                RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
                recyclerView.setRecycledViewPool(recycledViewPool);

                recyclerView.setLayoutManager(layoutManager);
                // Removing before adding keeps a rebound holder from stacking the same spacing
                // decoration more than once.
                recyclerView.removeItemDecoration(itemDecoration);
                recyclerView.addItemDecoration(itemDecoration);
                // The nested adapter receives the same episode list object, so the poll tasks
                // below report to the adapter that is currently shown.
                DownloadEpisodeAdapter downloadEpisodeAdapter = new DownloadEpisodeAdapter(movieWithEpisodes
                        .getEpisodes(), navController, context, viewModel, optionClick);
                recyclerView.setAdapter(downloadEpisodeAdapter);

                // Track progress of every episode that has not finished downloading yet.
                for (int i = 0; i < movieWithEpisodes.getEpisodes().size(); i++) {
                    int position = i;
                    DownloadEpisode episode = movieWithEpisodes.getEpisodes().get(i);
                    // Episodes that have already finished get no poll task; every other status,
                    // including paused or failed, is polled.
                    if (episode.getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                        continue;
                    }
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            downloadFileProcess(episode, position, episode.getDownloadId(),
                                    context, viewModel, downloadEpisodeAdapter);
                        }
                    };

                    executor.execute(runnable);
                }

                // Checked hides the episode list and unchecked shows it again; the checkbox state
                // itself is not tied to the data.
                recyclerViewCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked == true) {
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                });

            } else {
                // Undo series-row setup on a possibly recycled holder: show the progress bar, hide
                // the checkbox and drop any nested episode adapter.
                progressBar.setVisibility(View.VISIBLE);
                recyclerViewCheckBox.setVisibility(View.GONE);
                recyclerView.setAdapter(null);
                // Pending and running show pause; paused and failed show resume; successful shows
                // done. Any other status leaves the buttons as this recycled holder last had them.
                switch (downloadMovie.getStatus()) {
                    // Download in progress.
                    case DownloadManager.STATUS_PENDING:
                        onResumeDownload();
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        onResumeDownload();
                        break;

                    // Download paused.
                    case DownloadManager.STATUS_PAUSED:
                        onPauseDownload();
                        break;

                    // Done download.
                    case DownloadManager.STATUS_SUCCESSFUL:
                        onDoneDownload();
                        break;

                    // Download failed.
                    case DownloadManager.STATUS_FAILED:
                        onPauseDownload();
                        break;
                }

                // Progress bar
                progressBar.setProgress(downloadMovie.getProgress());

                resumeImageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "onClick: resume " + downloadMovie.getDownloadId());
                        // The resume is addressed by file name, not by download id. The row and
                        // the stored status change only when the utility reports success.
                        boolean success = DownloadUtils.resumeDownload(context, downloadMovie.getFileName());
                        if (success) {
                            Toast.makeText(context, context.getResources().
                                    getString(R.string.wait_for_resume_downloading)
                                    , Toast.LENGTH_SHORT).show();
                            // Stores STATUS_RUNNING with the current progress and size, then asks
                            // for a rebind at the holder's current position rather than the one it
                            // had at bind time.
                            viewModel.updateMovie(downloadMovie.getUid(), downloadMovie.getProgress(),
                                    DownloadManager.STATUS_RUNNING, downloadMovie.getFileSize());
                            DownloadMovieAdapter.this.notifyItemChanged(DownloadMovieAdapter.ViewHolder.this.getAdapterPosition());
                        }
                    }
                });

                pauseImageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "onClick: pause " + downloadMovie.getDownloadId());
                        // Mirrors resume: only a successful pause stores STATUS_PAUSED and
                        // refreshes the row; no toast is shown.
                        boolean success = DownloadUtils.pauseDownload(context, downloadMovie.getFileName());
                        if (success) {
                            viewModel.updateMovie(downloadMovie.getUid(), downloadMovie.getProgress(),
                                    DownloadManager.STATUS_PAUSED, downloadMovie.getFileSize());
                            DownloadMovieAdapter.this.notifyItemChanged(DownloadMovieAdapter.ViewHolder.this.getAdapterPosition());
                        }
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps do nothing until the movie is fully downloaded; then the local file
                        // path, subtitle path and parsed skip list are handed to the player
                        // screen.
                        if (downloadMovie.getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                            Log.d(TAG, "onClick: " + downloadMovie.getTitle());
                            Bundle bundle = new Bundle();
                            bundle.putInt("movieId", downloadMovie.getMovieId());
                            bundle.putString("videoUrl", downloadMovie.getFilePath());
                            bundle.putString("videoSubtitle", downloadMovie.getSubtitleFilePath());
                            bundle.putString("movieName", downloadMovie.getTitle());
                            bundle.putSerializable("skipList", SkipList.fromString(downloadMovie.getSkipList()));
                            navController.navigate(R.id.playerFragment, bundle);
                        }
                    }
                });
            }

            // Set for both row types. It opens the option screen as a remove-only action (isRemove
            // true, isEdit false, state 1), carrying the movie uid and the row's current adapter
            // position so the caller can find the row again.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("optionClick", optionClick);
                    bundle.putBoolean("isRemove", true);
                    bundle.putBoolean("isEdit", false);
                    bundle.putLong("id", downloadMovie.uid);
                    bundle.putInt("state", 1);
                    bundle.putInt("position", ViewHolder.this.getAdapterPosition());
                    navController.navigate(R.id.optionFragment, bundle);
                    return true;
                }
            });
        }

        /**
         * Layout for series rows: all movie controls hidden and the collapse checkbox shown.
         */
        private void hideProgressAndButton() {
            progressBar.setVisibility(View.INVISIBLE);
            pauseImageButton.setVisibility(View.GONE);
            resumeImageButton.setVisibility(View.GONE);
            doneImageButton.setVisibility(View.GONE);
            recyclerViewCheckBox.setVisibility(View.VISIBLE);
        }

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

        /**
         * Runs on the holder's executor thread. Each pass queries DownloadManager for one download
         * id, turns the bytes into a percentage, saves it through the view model and pushes it to
         * the episode adapter. The loop keeps going until the status is successful or failed, the
         * cursor comes back empty, the episode is marked for deletion, or the adapter is told to
         * stop.
         */
        private void downloadFileProcess(DownloadEpisode episode, int position, long id, Context context, DownloadListViewModel viewModel, DownloadEpisodeAdapter downloadAdapter) {
            Log.d(TAG, "downloadFileProcess: " + episode.getDownloadId());
            DownloadManager downloadManager = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            // A one-element array so the flag could be changed from an inner class; here it is
            // only cleared once a terminal status is read.
            final boolean[] downloading = {true};
            long uid = episode.getUid();
            while (downloading[0]) {
                if (uid == deleteEpisodeUid) {
                    break;
                }
                if (DownloadMovieAdapter.this.isThreadDestroy == true) {
                    break;
                }

                Log.d(TAG, "downloadFileProcess: " + episode.getTitle()
                        + " " + episode.getDownloadId());
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(id);
                Cursor cursor = downloadManager.query(query);

                // No row for this id means the download no longer exists in DownloadManager, so
                // polling stops.
                if (cursor.getCount() <= 0) {
                    cursor.close();
                    break;
                }

                cursor.moveToFirst();
                @SuppressLint("Range") int downloadedBytes = cursor
                        .getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                @SuppressLint("Range") long totalBytes = cursor
                        .getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int progress;
                // Integer percentage from the long product. For example, 250 of 1000 bytes gives
                // 25000 / 1000 = 25. A total of zero or less, such as an unknown size, gives 0.
                if (totalBytes > 0) {
                    progress = (int) ((downloadedBytes * 100L) / totalBytes);
                } else {
                    progress = 0;
                }
                @SuppressLint("Range") int status = cursor.
                        getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                viewModel.updateEpisode(uid, progress, status,
                        totalBytes);

                // The episode adapter is expected to post this to the main thread itself, as this
                // class's own notifyItemProgressChange does.
                downloadAdapter.notifyItemProgressChange(uid, progress, status);

                cursor.close();

                // Both terminal states end polling, and the last read status and progress have
                // already been saved and forwarded above.
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    Log.d(TAG, "downloadFileProcess: " + status);
                    downloading[0] = false;
                }
            }
            // Runs after every exit path, which clears a pending delete marker even when this loop
            // ended for another reason.
            deleteEpisodeUid = -1;
        }
    }
}
