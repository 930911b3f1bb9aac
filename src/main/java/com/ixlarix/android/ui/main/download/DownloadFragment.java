/*
 * A bottom sheet that takes a movie or an episode from its navigation arguments, asks for storage
 * read and write permission, loads the available videos through PlayerViewModel and lists them
 * with DownloadAdapter. Tapping an item starts the video download, plus a subtitle download when
 * the video has a WebVTT link, through DownloadUtils. It then records the download ids and file
 * paths through DownloadMovieRepo, shows a notice and closes the sheet. A season id of -1 marks a
 * plain movie; any other value marks a series episode, which is stored under a parent
 * DownloadMovie row.
 */
package com.ixlarix.android.ui.main.download;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.R;
import com.ixlarix.android.models.DownloadResponseModel;
import com.ixlarix.android.networks.response.video.GetSingleResponse;
import com.ixlarix.android.networks.response.video.SkipList;
import com.ixlarix.android.networks.response.video.Video;
import com.ixlarix.android.room.entity.DownloadEpisode;
import com.ixlarix.android.room.entity.DownloadMovie;
import com.ixlarix.android.room.repo.DownloadMovieRepo;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.player.PlayerViewModel;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment;
import com.ixlarix.android.utils.DownloadUtils;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.aviran.cookiebar2.CookieBar;

public class DownloadFragment extends DaggerBottomSheetDialogFragment implements DownloadAdapter.ClickListener {

    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    @Named("space16")
    VerticalSpacingItemDecoration itemDecoration;
    @Inject
    SharedPrefManager sharedPrefManager;
    @Inject
    DownloadMovieRepo downloadMovieRepo;

    private NavController navController;
    private static final String TAG = "DownloadFragment";
    private PlayerViewModel viewModel;
    private RecyclerView recyclerView;
    private List<Video> videoList;
    private SkipList skipList;

    /**
     * These keep their default of 0 when the fragment has no arguments.
     */
    private int moviesId, seasonId, orderNumber;
    private String episodeKey = null;
    private String movieName, seasonName, episodeName, posterUrl;

    private boolean isSeries;

    /**
     * Parent row for a series, looked up in onCreate and created on the first click if absent. The
     * movie branch uses its own local variable instead, so this field stays null for movies.
     */
    private DownloadMovie downloadMovie = null;

    /**
     * Lets onRequestPermissionsResult match results to this fragment's own permission request.
     */
    private static final int REQUEST_CODE = 2020;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            moviesId = DownloadFragmentArgs.fromBundle(getArguments()).getMovieId();
            seasonId = DownloadFragmentArgs.fromBundle(getArguments()).getSeasonId();
            episodeKey = DownloadFragmentArgs.fromBundle(getArguments()).getEpisodeKey();
            movieName = DownloadFragmentArgs.fromBundle(getArguments()).getMovieName();
            seasonName = DownloadFragmentArgs.fromBundle(getArguments()).getSeasonName();
            episodeName = DownloadFragmentArgs.fromBundle(getArguments()).getEpisodeName();
            posterUrl = DownloadFragmentArgs.fromBundle(getArguments()).getPosterUrl();
            orderNumber = DownloadFragmentArgs.fromBundle(getArguments()).getOrderNumber();
        }

        // With no arguments, seasonId stays 0, so isSeries is true; only an explicit -1 selects
        // the movie path.
        isSeries = seasonId != -1;

        viewModel = new ViewModelProvider(this, providerFactory).get(PlayerViewModel.class);

        // This may issue the video request before the view exists. observeLiveData attaches later
        // in onViewCreated, and a LiveData hands its latest value to an observer when that
        // observer becomes active.
        verifyPermission();

        if (isSeries) {
            // A null result means no parent row exists yet; onItemClicked then creates and inserts
            // one.
            downloadMovie = downloadMovieRepo.getSeries(moviesId);
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView(view);
        observeLiveData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE) {
            // Both permissions must be granted, in the order they were requested. A denial of
            // either, or an empty result array from a cancelled dialog, dismisses the sheet
            // without loading anything.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                getVideoList();

            } else {
                this.dismiss();
            }
        }
    }


    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.download_recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(itemDecoration);

    }


    private void verifyPermission() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The list is loaded at once only when both permissions are already held; otherwise
        // loading waits for onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(requireContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(requireContext(), permissions[1]) == PackageManager.PERMISSION_GRANTED) {

            getVideoList();

        } else {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }


    private void getVideoList() {

        // Episodes also need the season id and episode key. The two view model calls take their
        // arguments in different orders: token first for episodes, id first for movies.
        if (isSeries) {
            viewModel.getEpisode(sharedPrefManager.getToken(), moviesId, seasonId, episodeKey);
        } else {
            viewModel.getMovie(moviesId, sharedPrefManager.getToken());
        }

    }


    private void observeLiveData() {
        // Clears any observer already tied to this view lifecycle before adding one, so each value
        // reaches the callback only once.
        viewModel.getLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<GetSingleResponse>>() {
            @Override
            public void onChanged(Resource<GetSingleResponse> getSingleResponseResource) {
                switch (getSingleResponseResource.getStatus()) {
                    case LOADING:
                        Log.d(TAG, "onChanged: loading");
                        break;
                    case SUCCESS:
                        // Loading and error states are only logged; the list appears only on a
                        // success that carries data.
                        if (getSingleResponseResource.getData() != null) {
                            Log.d(TAG, "onChanged: " + getSingleResponseResource.getData().getVideo().size());
                            bind(getSingleResponseResource.getData());
                        }
                        break;
                    case ERROR:
                        Log.d(TAG, "onChanged: error " + getSingleResponseResource.getMessage());
                        break;
                }
            }
        });
    }


    private void bind(GetSingleResponse getSingleResponse) {
        // Both lists are kept because onItemClicked reads them later. The adapter receives the
        // same list, so a position it reports indexes videoList directly.
        videoList = getSingleResponse.getVideo();
        skipList = getSingleResponse.getSkipList();
        recyclerView.setAdapter(new DownloadAdapter(videoList, this));
    }

    @Override
    public void onItemClicked(int position) {
        Video video = videoList.get(position);
        if (video != null) {

            Log.d(TAG, "onItemClicked: "+ video.getType());

            // checks is it movies or episode
            if (isSeries) {

                // checks is it exists in db or not
                if (downloadMovie == null) {
                    downloadMovie = new DownloadMovie(moviesId, movieName, posterUrl);
                    // The id returned by insert becomes the uid, which the episode row below uses
                    // as its parent key.
                    downloadMovie.setUid(downloadMovieRepo.insert(downloadMovie));
                }

                // The download title joins the series title, season and episode, for example
                // "Show- Season 1 - Pilot".
                DownloadResponseModel responseModel = DownloadUtils.startDownloading(downloadMovie.getTitle() + "- "+seasonName+" - "+episodeName, video.getUrl(), requireContext());
                DownloadEpisode episode = new DownloadEpisode(downloadMovie.uid, responseModel.getVideoDownloadId(), seasonId, moviesId, seasonName, movieName, episodeKey, episodeName, responseModel.getVideoFilePath(), responseModel.getFileName(), orderNumber);
                // The skip list is stored as the text its toString produces.
                episode.setSkipList(skipList.toString());

                // A subtitle download starts only for a non-null, non-empty WebVTT link. Its id
                // and path are read through the same getters used for the video download.
                if(video.getWebvtt() != null && !video.getWebvtt().equals("")) {

                    DownloadResponseModel responseModel2 = DownloadUtils.startDownloadingSubtitle(video.getWebvtt(), requireContext());

                    episode.setHaveSubtitle(true);
                    episode.setSubtitleDownloadId(responseModel2.getVideoDownloadId());
                    episode.setSubtitleFilePath(responseModel2.getVideoFilePath());
                }

                // The episode row is inserted only after the subtitle fields are set, so a single
                // insert records both downloads.
                downloadMovieRepo.insertEpisode(episode);

            } else {

                DownloadResponseModel responseModel = DownloadUtils.startDownloading(movieName, video.getUrl(), requireContext());
                // This local variable shadows the field: each movie gets a fresh row holding the
                // video download id, file path and file name.
                DownloadMovie downloadMovie = new DownloadMovie(responseModel.getVideoDownloadId(), moviesId, movieName, posterUrl, responseModel.getVideoFilePath(), responseModel.getFileName());
                downloadMovie.setSkipList(skipList.toString());

                if(video.getWebvtt() != null && !video.getWebvtt().equals("")) {

                    DownloadResponseModel responseModel2 = DownloadUtils.startDownloadingSubtitle(video.getWebvtt(), requireContext());

                    downloadMovie.setHaveSubtitle(true);
                    downloadMovie.setSubtitleDownloadId(responseModel2.getVideoDownloadId());
                    downloadMovie.setSubtitleFilePath(responseModel2.getVideoFilePath());
                }

                downloadMovieRepo.insert(downloadMovie);

            }




            // Shows a three-second notice at the top whichever branch ran; the sheet is then
            // dismissed, so at most one item is downloaded per opening.
            CookieBar.build(getActivity())
                    .setTitle(R.string.app_name)
                    .setMessage(getString(R.string.download_title) + " " + movieName)
                    .setBackgroundColor(R.color.secondaryColor)
                    .setDuration(3000)
                    .setAnimationIn(android.R.anim.fade_in, android.R.anim.fade_in)
                    .setAnimationOut(android.R.anim.fade_out, android.R.anim.fade_out)
                    .setCookiePosition(CookieBar.TOP)
                    .show();

            this.dismiss();
        }
    }
}
