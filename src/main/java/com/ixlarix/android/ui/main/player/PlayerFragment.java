/*
 * Plays a movie, series episode, live TV stream or downloaded file full screen, choosing the mode
 * from navigation arguments. onCreate reads the arguments, makes sure a watch-history row exists
 * and, for online content, asks the view model for the video data. onViewCreated builds a
 * PlayerManager and either feeds it straight away (TV or downloaded) or waits for LiveData to
 * deliver the video list. The playback position is saved to the watch history on pause and
 * restored on resume. Moving to another episode re-navigates to a fresh instance, and the
 * changeEpisode flag keeps the activity in player mode across the switch.
 */
package com.ixlarix.android.ui.main.player;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixlarix.android.R;
import com.ixlarix.android.models.VideoParams;
import com.ixlarix.android.networks.request.SkipReportRequest;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.moviedetails.Episode;
import com.ixlarix.android.networks.response.video.GetSingleResponse;
import com.ixlarix.android.networks.response.video.SkipList;
import com.ixlarix.android.networks.response.video.Video;
import com.ixlarix.android.room.entity.SelectEpisode;
import com.ixlarix.android.room.entity.WatchHistory;
import com.ixlarix.android.room.repo.SelectEpisodeRepo;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.Event;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Passed to PlayerManager twice, as its listener and as the player event listener, so playback-end
 * events reach onPlaybackStateChanged.
 */
public class PlayerFragment extends DaggerFragment implements Player.EventListener, PlayerManager.Listener {

    private static final String TAG = "PlayerFragment";
    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    SelectEpisodeRepo selectEpisodeRepo;

    private PlayerViewModel viewModel;
    private String token;
    private String movieName;
    private String seasonName;
    private String episodeName;
    private int moviesId;
    private int seasonId;
    private String episodeKey;
    private String videoUrl;
    private String videoSubtitle;
    private String tvUrl;
    private String tvTitle;
    private boolean isSeries;
    private boolean isTv;
    private boolean isDownloaded;
    private Episode episode;
    private PlayerView localPlayerView;
    private PlayerControlView castControlView;
    private PlayerManager playerManager;

    private List<Video> videoList;
    private SkipList familySkipList;
    private SkipList skipList;
    /**
     * -1 means no video is chosen yet; setVideoToPlayer does nothing while it holds that value.
     */
    private int index = -1;
    private NavController navController;

    private MainActivity mainActivity;
    private ActionBar actionBar;
    private WatchHistory watchHistory;
    /**
     * Starts false because onAttach forces landscape; the rotate button flips it on each press.
     */
    private boolean isPortrait = false;

    @Inject
    ViewModelsProviderFactory providerFactory;
    /**
     * Set just before navigating to another episode, so that onDetach leaves the activity in
     * landscape with its bars hidden; onAttach clears it for the new instance.
     */
    private boolean changeEpisode = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must be a MainActivity, or this cast throws ClassCastException.
        this.mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setLandScapeOrientation();
            mainActivity.hideBottomNavigation();
        }
        changeEpisode = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            movieName = PlayerFragmentArgs.fromBundle(getArguments()).getMovieName();
            seasonName = PlayerFragmentArgs.fromBundle(getArguments()).getSeasonName();
            episodeName = PlayerFragmentArgs.fromBundle(getArguments()).getEpisodeName();

            moviesId = PlayerFragmentArgs.fromBundle(getArguments()).getMovieId();
            seasonId = PlayerFragmentArgs.fromBundle(getArguments()).getSeasonId();
            episodeKey = PlayerFragmentArgs.fromBundle(getArguments()).getEpisodeKey();
            videoUrl = PlayerFragmentArgs.fromBundle(getArguments()).getVideoUrl();
            videoSubtitle = PlayerFragmentArgs.fromBundle(getArguments()).getVideoSubtitle();
            tvTitle = PlayerFragmentArgs.fromBundle(getArguments()).getTvTitle();
            tvUrl = PlayerFragmentArgs.fromBundle(getArguments()).getTvVideoUrl();
            episode = PlayerFragmentArgs.fromBundle(getArguments()).getEpisode();
            skipList = PlayerFragmentArgs.fromBundle(getArguments()).getSkipList();
        }
        // A TV URL alone selects TV mode; that mode skips watch history and every network request
        // in onCreate.
        isTv = tvUrl != null;

        viewModel = new ViewModelProvider(this, providerFactory).get(PlayerViewModel.class);
        if (!isTv) {
            // A seasonId of -1 marks a movie; any other value makes this a series episode keyed by
            // season and episode key.
            isSeries = seasonId != -1;

            // If no row exists, one is created with timestamp 0 and read again. onResume and
            // onPause dereference watchHistory in every non-TV case, so this lookup must produce a
            // row.
            getWatchHistory();
            if (watchHistory == null) {
                viewModel.createWatchHistory(new WatchHistory(isSeries, moviesId, seasonId, episodeKey, 0));
                getWatchHistory();
            }
            // A local video URL means a downloaded file, so no request is made and token is never
            // read. It stays null, which also turns skip reports into a login toast.
            if (videoUrl != null) {
                isDownloaded = true;
            } else {
                token = sharedPrefManager.getToken();
                if (isSeries) {
                    viewModel.getEpisode(token, moviesId, seasonId, episodeKey);
                } else {
                    viewModel.getMovie(moviesId, token);
                }
                // Only logged-in users get the delayed history entry.
                if (token != null) {
                    addToHistory();
                }
            }
        }
        setHasOptionsMenu(true);
    }

    private void addToHistory() {
        Log.d(TAG, "addToHistory: ");
        // Runs for 120000 ms and ticks every 10000 ms, about twelve log lines. Only onFinish does
        // any work, so the history call goes out two minutes after the screen opens.
        new CountDownTimer(120000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d(TAG, "onTick: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                viewModel.addHistory(token, moviesId);
            }
        }.start();
    }

    private void getWatchHistory() {
        // Series history is looked up by movie, season and episode key; movie history is looked up
        // by movie id alone.
        if (isSeries) {
            watchHistory = viewModel.getWatchHistory(moviesId, seasonId, episodeKey);
        } else {
            watchHistory = viewModel.getWatchHistory(moviesId);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = Navigation.findNavController(view);
        localPlayerView = view.findViewById(R.id.playerView);
        castControlView = view.findViewById(R.id.cast_control_view);

        // Wires the rotate button inside the player view before PlayerManager is created.
        setupRotation();

        // Needs mainActivity to be non-null here for its cast context, even though onAttach checks
        // it for null.
        playerManager = new PlayerManager(requireContext(), this, localPlayerView, castControlView,
                sharedPrefManager, mainActivity.getCastContext(), this);
        setupToolbar(view);
        // Three paths: a TV stream plays at once with reduced controls; a downloaded file plays at
        // once with its own subtitle and skip list; online content waits for the observers below
        // to supply a video.
        if (isTv) {
            playerManager.setTvUrlToPlayer(tvUrl);
            hidePlayerControl();
        } else if (isDownloaded) {
            // The settings button is hidden for downloads because the resolution picker needs
            // videoList, which this path never fills.
            localPlayerView.findViewById(R.id.exo_settings).setVisibility(View.GONE);
            playerManager.setVideoToPlayer(videoUrl, videoSubtitle, skipList);
        } else {
            setupResolution();
            observeLiveData();
            observeIndexLiveData();
        }

        // setTitle depends on setupToolbar having already set actionBar, so these calls must stay
        // after it.
        if (isTv) {
            setTitle(tvTitle);
        } else if (isSeries) {
            setTitle(movieName + ": " + seasonName + " - " + episodeName);
        } else {
            setTitle(movieName);
        }

        // Next and previous buttons appear only when an Episode was passed in; the episode's
        // neighbours decide which buttons are enabled.
        if (episode != null) {
            setupNextAndPrevious();
        }
        observeAddHistoryLiveData();
        observeSkipReportLiveData();
    }

    private void observeSkipReportLiveData() {
        // Drops any observer already registered under this view's lifecycle owner, so only one is
        // active before the new one is added.
        viewModel.getSkipReportLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getSkipReportLiveData().observe(getViewLifecycleOwner(), new Observer<Event<Resource<BaseResponse>>>() {
            @Override
            public void onChanged(Event<Resource<BaseResponse>> resourceEvent) {
                // Skips events that were already consumed, so a redelivered result does not show
                // its toast again. LOADING and any other status are ignored.
                if (!resourceEvent.isHandled()){
                    Resource<BaseResponse> res = resourceEvent.getContentIfNotHandled();
                    switch (res.getStatus()){
                        case ERROR:
                            Toast.makeText(getContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        case SUCCESS:
                            Toast.makeText(getContext(), res.getData().getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });
    }

    private void observeAddHistoryLiveData() {
        viewModel.getAddHistoryLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getAddHistoryLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                // Every status of the add-history call is ignored; the observer only keeps the
                // LiveData active.
                switch (baseResponseResource.getStatus()) {
                    case LOADING:
                        break;
                    case ERROR:
                        break;
                    case SUCCESS:
                        break;
                }
            }
        });
    }

    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);
        // Built from the app's top-level destinations, so the toolbar shows an up arrow on this
        // non-top-level screen.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
        // Making the toolbar the activity's action bar is what lets setTitle and the cast menu
        // item work through actionBar and the options menu.
        mainActivity.setSupportActionBar(toolbar);
        actionBar = mainActivity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    private void setTitle(String title) {
        actionBar.setTitle(title);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A TV stream always resumes from 0; other content resumes from the timestamp stored in
        // its watch history.
        if (isTv && playerManager != null) {
            playerManager.onResume(0);
        } else if (playerManager != null) {
            playerManager.onResume(watchHistory.getTimeStamp());
        }
        if (mainActivity != null) {
            mainActivity.hideNavigationAndStatus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isTv && playerManager != null) {
            playerManager.onPause();
        } else if (playerManager != null) {
            playerManager.onPause();
            watchHistory.setTimeStamp(playerManager.getCurrentPosition());
            savePositionToRoom(watchHistory.getTimeStamp());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (playerManager != null) {
            playerManager.onDestroy();
        }
        // Restores the bars, portrait orientation and bottom navigation only when leaving the
        // player, not when swapping to another episode.
        if (mainActivity != null && !changeEpisode) {
            mainActivity.showNavigationAndStatus();
            mainActivity.setPortraitOrientation();
            mainActivity.showBottomNavigation();
        }
    }

    private void observeLiveData() {
        viewModel.getLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<GetSingleResponse>>() {
            @Override
            public void onChanged(Resource<GetSingleResponse> getSingleResponseResource) {
                switch (getSingleResponseResource.getStatus()) {
                    case LOADING:
                        Log.d(TAG, "onChanged: loading");
                        break;
                    case ERROR:
                        Log.d(TAG, "onChanged: error " + getSingleResponseResource.getMessage());
                        break;
                    case SUCCESS:
                        if (getSingleResponseResource.getData() != null) {

                            videoList = getSingleResponseResource.getData().getVideo();
                            // Defaults to the last entry; with three videos, index becomes 2. An
                            // empty list gives -1, so nothing is played.
                            index = videoList.size() - 1;
                            // The response's skip list, not the one from the arguments, is used
                            // for online playback.
                            familySkipList = getSingleResponseResource.getData().getSkipList();
                            setVideoToPlayer();
                        }
                        break;

                }
            }
        });
    }

    private void observeIndexLiveData() {
        viewModel.getIndexLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getIndexLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                // A repeated value for the current index is ignored, so the same video is not
                // reloaded.
                if (i != index) {
                    index = i;
                    setVideoToPlayer();
                }
            }
        });
    }

    private void setVideoToPlayer() {
        // Both guards are needed: the index observer can fire before the video list has arrived.
        if (videoList != null && index != -1) {
            Video video = videoList.get(index);
            playerManager.setVideoToPlayer(video, familySkipList);
        }
    }

    private void setupResolution() {
        View ib_hd = localPlayerView.findViewById(R.id.exo_settings);
        ib_hd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (navController != null && videoList != null) {
                    PlayerFragmentDirections.ActionPlayerFragmentToResolutionFragment direction = PlayerFragmentDirections
                            .actionPlayerFragmentToResolutionFragment(new VideoParams(videoList, index));
                    navController.navigate(direction);
                }
            }
        });
    }

    private void setupRotation() {
        View setupRotation = localPlayerView.findViewById(R.id.exo_rotate);
        setupRotation.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 if (isPortrait){
                                                     mainActivity.setLandScapeOrientation();
                                                     isPortrait = false;
                                                 } else {
                                                     mainActivity.setPortraitOrientation();
                                                     isPortrait = true;
                                                 }
                                             }
                                         }
        );
    }

    private void savePositionToRoom(long position) {
        // Updates the stored row by uid; the field copy was already set by onPause.
        viewModel.updateWatchHistory(watchHistory.uid, position);
    }

    /**
     * TV streams have no resolutions, subtitles, centre controls or font sizing, so those controls
     * are hidden and keep their space in the layout.
     */
    private void hidePlayerControl() {
        localPlayerView.findViewById(R.id.exo_settings).setVisibility(View.INVISIBLE);
        localPlayerView.findViewById(R.id.exo_cc).setVisibility(View.INVISIBLE);
        localPlayerView.findViewById(R.id.exo_controller_layout_center).setVisibility(View.INVISIBLE);
        localPlayerView.findViewById(R.id.exo_increase_font).setVisibility(View.INVISIBLE);
        localPlayerView.findViewById(R.id.exo_decrease_font).setVisibility(View.INVISIBLE);
    }

    private void setupNextAndPrevious() {
        Log.d(TAG, "setupNextAndPrevious: ");
        final ImageButton previous = localPlayerView.findViewById(R.id.exo_previous);
        final ImageButton next = localPlayerView.findViewById(R.id.exo_next2);
        next.setVisibility(View.VISIBLE);
        previous.setVisibility(View.VISIBLE);

        // A missing neighbour disables its button and attaches no click listener, so that
        // direction never reaches changeEpisode.
        if (episode.getNextEpisode() == null) {
            next.setEnabled(false);
        } else {
            next.setEnabled(true);
            next.setOnClickListener(view -> changeEpisode(episode.getNextEpisode()));
        }
        if (episode.getPreviousEpisode() == null) {
            previous.setEnabled(false);
        } else {
            previous.setEnabled(true);
            previous.setOnClickListener(view -> changeEpisode(episode.getPreviousEpisode()));
        }
    }

    private void changeEpisode(Episode episode) {
        if (episode == null) {
            return;
        }
        // The record is read right away. Its update is posted to the current thread's looper and
        // runs after this method, and so after the navigation below has been queued.
        SelectEpisode selectEpisode = selectEpisodeRepo.getBySeriesId(episode.getSeriesId());
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                selectEpisode.setEpisodeSelected(episode.getPosition());
                selectEpisode.setSeasonSelected(episode.getSeasonPosition());
                selectEpisodeRepo.update(selectEpisode);
            }
        });

        // Must be set before navigateUp detaches this instance, or onDetach would switch the
        // activity back to portrait.
        changeEpisode = true;
        Bundle bundle = new Bundle();
        // These keys must match the argument names that onCreate reads through PlayerFragmentArgs.
        bundle.putInt("movieId", episode.getSeriesId());
        bundle.putInt("seasonId", episode.getSeasonId());
        bundle.putString("episodeKey", episode.getKey());
        bundle.putString("movieName", episode.getSeriesName());
        bundle.putString("seasonName", episode.getSeasonName());
        bundle.putString("episodeName", episode.getTitle());
        bundle.putSerializable("episode", episode);

        // Popping first replaces this player with the new one instead of stacking players on the
        // back stack.
        navController.navigateUp();
        navController.navigate(R.id.playerFragment, bundle);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Autoplay moves on only for series with a known next episode. The position is reset to 0
        // first, and onPause later stores the player's current position for the finished episode.
        if (state == Player.STATE_ENDED && isSeries) {
            if (episode != null && episode.getNextEpisode() != null) {
                playerManager.setPlayerPosition(0);
                changeEpisode(episode.getNextEpisode());
            }
        }
    }

    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {

    }

    @Override
    public void onUnsupportedTrack(int trackType) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.player_menu, menu);
        CastButtonFactory.setUpMediaRouteButton(getContext(), menu,
                R.id.media_route_menu_item);
        // Skip reports are per movie or episode, so the option is hidden for TV streams.
        if (isTv) {
            menu.findItem(R.id.skip_report_item).setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.skip_report_item){
            skipReportRequest();
        }
        return super.onOptionsItemSelected(item);
    }

    private void skipReportRequest() {
        // token is set only on the online path with a logged-in user, so TV, downloaded and
        // logged-out sessions all get the login toast.
        if (token == null){
            Toast.makeText(getContext(), getString(R.string.need_to_login_to_use_this_feature), Toast.LENGTH_SHORT).show();
        } else {
            SkipReportRequest skipReportRequest = new SkipReportRequest(moviesId, playerManager.getCurrentTimeString(),
                    episodeKey.isEmpty() ? movieName : episodeKey);
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext(), R.style.CustomMaterialAlertDialog);
            // The dialog cannot be dismissed by tapping outside it. Only Submit sends the report,
            // which captured the playback time when the menu item was pressed.
            materialAlertDialogBuilder.setCancelable(false)
                    .setTitle(getResources().getString(R.string.report_a_scene))
                    .setMessage(getResources().getString(R.string.do_you_want_report_this_scene))
                    .setPositiveButton(getResources().getString(R.string.submit), (dialog, which) -> {
                        viewModel.skipReport(token, skipReportRequest);
                        dialog.dismiss();
                    })
                    .setNegativeButton(getResources().getString(R.string.back), (dialog, which) -> dialog.dismiss()).show();
        }
    }
}
