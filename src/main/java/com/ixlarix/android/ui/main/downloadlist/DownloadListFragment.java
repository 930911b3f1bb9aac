/*
 * Shows downloaded movies and series from the view model in a RecyclerView and keeps unfinished
 * rows updated by polling the platform DownloadManager on background threads. Polling starts in
 * onResume and after each refresh or removal; stopDownloadProgress raises the flag the polling
 * loops read so they exit, and is called in onPause and before the list is rebuilt. Removal
 * callbacks from the adapter delete download files through DownloadUtils and database rows through
 * the view model, then reload the list and replace the adapter. Swipe-to-refresh rebuilds the list
 * and adapter the same way.
 */
package com.ixlarix.android.ui.main.downloadlist;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.R;
import com.ixlarix.android.room.entity.DownloadEpisode;
import com.ixlarix.android.room.entity.DownloadMovie;
import com.ixlarix.android.room.entity.MovieWithEpisodes;
import com.ixlarix.android.ui.main.option.OptionClick;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.DownloadUtils;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Passed as the OptionClick listener to every adapter it builds, so row menu actions come back to
 * onRemove, onEdit and onReport.
 */
public class DownloadListFragment extends DaggerFragment implements OptionClick {

    private static final String TAG = "DownloadListFragment";

    private DownloadListViewModel viewModel;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private NavController navController;

    @Inject ViewModelsProviderFactory providerFactory;
    @Inject RequestManager requestManager;
    /**
     * The space8 decoration is handed to the adapter, while the space16 one is added to this
     * fragment's RecyclerView.
     */
    @Inject @Named("space8") VerticalSpacingItemDecoration itemDecoration;

    @Inject
    @Named("space16")
    VerticalSpacingItemDecoration verticalSpacingItemDecoration;

    private DownloadMovieAdapter adapter;

    /**
     * Shared with the adapter; removal edits it in place before it is replaced by a fresh copy
     * from the view model.
     */
    private List<MovieWithEpisodes> list;
    /**
     * List position of the row being removed; the polling loop for that position exits when it
     * matches, and -1 means none. Any loop that ends by leaving its while loop resets it to -1.
     */
    private volatile int deleteItem = -1;
    /**
     * When true, every polling loop stops at its next check; volatile because worker threads read
     * it.
     */
    private volatile boolean isThreadDestroy = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, providerFactory).get(
                DownloadListViewModel.class);
        // Loaded before the view exists so onViewCreated can hand it straight to the adapter.
        list = viewModel.getMovieWithEpisodesList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar(view);
        navController = Navigation.findNavController(view);
        // Built here rather than in onCreate because the NavController can only be found from the
        // view.
        adapter =
                new DownloadMovieAdapter(list,
                        requestManager,
                        navController,
                        itemDecoration,
                        getContext(),
                        viewModel,
                        this);
        setupSwipeRefresh(view);
        setupRecyclerView(view);
    }


    private void setupSwipeRefresh(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        // Polling is stopped before the adapter is swapped and restarted afterwards, so new
        // threads report to the new adapter.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            stopDownloadProgress();
            list = viewModel.getMovieWithEpisodesList();
            adapter =
                    new DownloadMovieAdapter(list, requestManager, navController,
                            itemDecoration, getContext(), viewModel, this);
            recyclerView.setAdapter(adapter);
            startDownloadProgress();
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on the adapter created in onViewCreated, which runs before onResume.
        startDownloadProgress();
    }

    @Override
    public void onPause() {
        stopDownloadProgress();
        super.onPause();
    }

    private void startDownloadProgress() {
        isThreadDestroy = false;
        adapter.setThreadDestroy(false);
        listenToDownloadingProgress();
    }

    private void stopDownloadProgress() {
        isThreadDestroy = true;
        adapter.setThreadDestroy(true);
    }


    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);
        // Destinations listed by Constants count as top level, so NavigationUI shows no Up arrow
        // on them.
        AppBarConfiguration configuration =
                new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        NavigationUI.setupWithNavController(toolbar, navController, configuration);
    }

    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.download_list_recyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(verticalSpacingItemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void listenToDownloadingProgress() {
        // Rows whose download succeeded and series rows are skipped. Each other row gets its own
        // single-thread executor; with three rows where row 1 succeeded, threads start for rows 0
        // and 2.
        if (adapter != null && list != null) {
            for (int i = 0; i < list.size(); i++) {
                DownloadMovie downloadMovie = list.get(i).getDownloadMovie();
                if (downloadMovie.getStatus() == DownloadManager.STATUS_SUCCESSFUL
                        || downloadMovie.isSeries()) { continue; }
                int finalI = i;
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run () {
                        // finalI is captured so the worker knows its list position for the
                        // deleteItem check; getContext runs on the worker thread when the task
                        // starts.
                        downloadFileProcess(downloadMovie,
                                finalI,
                                getContext(),
                                viewModel,
                                adapter);
                    }
                });
            }
        }
    }

    private void downloadFileProcess(DownloadMovie downloadMovie,
                                     int i,
                                     Context context,
                                     DownloadListViewModel viewModel,
                                     DownloadMovieAdapter adapter) {
        Log.d(TAG, "downloadFileProcess: " + downloadMovie.getTitle());
        DownloadManager downloadManager =
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Poll the download manager until the download completes, the item is deleted or polling is stopped
        while (!(deleteItem == i
                || isThreadDestroy)) {
            DownloadManager.Query query =
                    new DownloadManager.Query().setFilterById(downloadMovie.getDownloadId());
            Cursor cursor = downloadManager.query(query);

            // If the DownloadManager no longer knows this id, the loop returns without resetting
            // deleteItem.
            if (cursor.getCount() <= 0) {
                cursor.close();
                return;
            }
            cursor.moveToFirst();
            long uid = downloadMovie.getUid();
            long totalDownloaded =
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long totalFileSize =
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            int progress = 0;
            if (totalFileSize > 0) {
                // Multiplying as a long before dividing keeps precision: 25,000,000 of 100,000,000
                // bytes gives 25. A size of zero or less leaves progress at 0.
                progress = (int) ((totalDownloaded * 100L) / totalFileSize);
            }
            int status =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

            // Persists the values first, then updates the adapter row by uid rather than by
            // position.
            viewModel.updateMovie(uid, progress, status, totalFileSize);
            adapter.notifyItemProgressChange(uid, progress, status);

            cursor.close();

            // Only a successful status ends the loop; any other status keeps polling until the row
            // is deleted or polling stops.
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                Log.d(TAG, "downloadFileProcess: " + status);
                break;
            }
        }
        deleteItem = -1;
    }


    @Override
    public void onRemove(long id, int state, int index) {
        Log.d(TAG, "onRemove: " + id);
        // Stops all polling before the list is edited so no worker reports into rows that are
        // shifting.
        stopDownloadProgress();
        if (state == 1) {
            deleteItem = index;
            DownloadMovie downloadMovie = viewModel.get(id);
            if (downloadMovie.isSeries()) {
                List<DownloadEpisode> downloadEpisodes = viewModel.getEpisodesBySeriesId(id);
                for (DownloadEpisode downloadEpisode : downloadEpisodes) {
                    // Each episode is removed at position 0 of the parent's episode list; with
                    // three episodes, position 0 is removed three times.
                    removeEpisode(downloadEpisode.uid, 0, index);
                }
            }
            else {
                DownloadUtils.removeDownload(getContext(),
                        downloadMovie.getDownloadId(), downloadMovie.getFilePath());
                // A subtitle download id of 0 means no subtitle was downloaded.
                if (downloadMovie.getSubtitleDownloadId() != 0) {
            DownloadUtils.removeDownload(getContext(),
                    downloadMovie.getSubtitleDownloadId(), downloadMovie.getSubtitleFilePath());
                }
            }
            viewModel.remove(id);
            list.remove(index);
            adapter.notifyDataSetChanged();
        }
        else if (state == 2) {
            int parentPosition = getEpisodeParentPosition(id, index);
            // No row holds this episode at this position, so nothing is removed and polling stays
            // stopped.
            if (parentPosition == -1) { return; }
            removeEpisode(id, index, parentPosition);
            // Removing a series' last episode also removes the series itself.
            if (list.get(parentPosition).getEpisodes().size() == 0) {
                viewModel.remove(list.get(parentPosition).getDownloadMovie().getUid());
                list.remove(parentPosition);
            }
            adapter.notifyDataSetChanged();
        }
        // Runs after either branch, and for any other state value, so the shown list always
        // matches what the view model now returns.
        list = viewModel.getMovieWithEpisodesList();
        adapter = new DownloadMovieAdapter(list,
                requestManager,
                navController,
                itemDecoration,
                getContext(),
                viewModel,
                this);

        recyclerView.setAdapter(adapter);
        startDownloadProgress();
    }

    private void removeEpisode(long id, int index, int parentPosition) {
        // Tells the adapter which episode uid is being deleted before its data goes away.
        adapter.setDeleteEpisodeUid(id);
        DownloadEpisode downloadEpisode = viewModel.getEpisode(id);
        DownloadUtils.removeDownload(getContext(),
                downloadEpisode.getDownloadId(), downloadEpisode.getFilePath());
        if (downloadEpisode.getSubtitleDownloadId() != 0) {
            DownloadUtils.removeDownload(getContext(),
                downloadEpisode.getSubtitleDownloadId(), downloadEpisode.getSubtitleFilePath());
        }
        viewModel.removeEpisode(id);
        // index must be the episode's position inside the parent's list; a mismatch removes a
        // different entry.
        list.get(parentPosition).getEpisodes().remove(index);
    }

    private int getEpisodeParentPosition(long id, int index) {
        for (int i = 0; i < list.size(); i++) {
            // The size check guards get(index) and rows without episodes are skipped; with index 2
            // only rows holding at least three episodes are checked, and the first match wins.
            if (list.get(i).getEpisodes() != null && list.get(i).getEpisodes().size() > index) {
                if (list.get(i).getEpisodes().get(index).uid == id) { return i; }
            }
        }
        return -1;
    }

    /**
     * Edit and report actions are only logged.
     */
    @Override
    public void onEdit(long id, int state, int position) {
        Log.d(TAG, "onEdit: " + id);
    }

    @Override
    public void onReport(long id, int state, int position) {
        Log.d(TAG, "onReport: ");
    }
}
