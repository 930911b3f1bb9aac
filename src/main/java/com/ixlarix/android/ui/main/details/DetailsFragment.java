/*
 * Shows one title's details screen: the id comes from the navigation arguments, the movie and
 * similar-title requests go to the view model in onCreate, and observers tied to the view
 * lifecycle render each Resource state. A successful movie response is kept in
 * movieDetailsResponse, and every click handler reads it, so clicks do nothing until the first
 * load succeeds. The token field is shared state: it is read from preferences at creation, and the
 * session observer changes it, which triggers a reload when the user logs in or out. The injected
 * isPassed flag decides whether play opens the trailer or the player or season screen, and whether
 * the download, trailer and report buttons show.
 */
package com.ixlarix.android.ui.main.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.SessionManager;
import com.ixlarix.android.models.GenreStyleType;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.networks.response.moviedetails.Comment;
import com.ixlarix.android.networks.response.moviedetails.Episode;
import com.ixlarix.android.networks.response.moviedetails.MovieDetailsResponse;
import com.ixlarix.android.networks.response.moviedetails.Season;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.MovieAdapter;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.main.home.GenreAdapter;
import com.ixlarix.android.utils.BlurTransformation;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Listens to its own views' clicks and to the error screen's reload callback, so both onClick and
 * onReload route back into this fragment.
 */
public class DetailsFragment extends DaggerFragment implements View.OnClickListener, ErrorFragment.ErrorListener {
    private static final String TAG = "DetailsFragment";
    //field injections
    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    RequestManager requestManager;
    @Inject
    SessionManager sessionManager;
    /**
     * Injected flag that gates playback: when false, play falls back to the trailer, and the
     * download, trailer and report buttons stay hidden.
     */
    @Inject
    @Named("isPassed")
    boolean isPassed;
    @Inject
    HorizontalSpacingItemDecoration itemDecoration;
    @Inject
    SharedPrefManager sharedPrefManager;
    //ui components
    private ImageView backgroundImageView;
    /**
     * View references are filled only in setupViews, so they are null before onViewCreated runs.
     */
    private TextView titleTextView, runtime, yearTextView,
            languageTextView, rateTextView, viewsTextView, commentsTextView, storyTextView;
    private TextView similarTextView;
    private TextView commentBodyTextView;
    private TextView commentUserTextView;
    private ShapeableImageView commentImageView;
    private CheckBox favouriteCheckBox;
    private LinearLayout commentLinearLayout;
    private Button downloadButton;
    private LinearLayout contentLinearLayout;
    private ProgressBar progressBar;

    //vars
    //view model
    private DetailsViewModel viewModel;
    // nav controller
    private NavController navController;
    //movie opened id
    private int movieId;
    //original movie response from server
    private MovieDetailsResponse movieDetailsResponse;
    //response whose episodes were already prepared
    private MovieDetailsResponse preparedResponse;
    //users token
    private String token;
    // adapters
    @Inject
    ActorAdapter actorAdapter;
    /**
     * Created per view in setupSimilarMoviesRecyclerView, unlike the injected actorAdapter.
     */
    private MovieAdapter movieAdapter;
    /**
     * Built in onViewCreated before setupViews, because setupGenreRecyclerView attaches it.
     */
    private GenreAdapter genreAdapter;
    //okay with family massage
    private boolean okayWithFamilyMessage = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The requests are made in onCreate rather than onViewCreated, so recreating only the
        // view, for example on return from the back stack, sends no new request; the new observers
        // receive the latest LiveData value instead.
        super.onCreate(savedInstanceState);
        // With no arguments, movieId keeps its default of 0 and that id is requested.
        if (getArguments() != null) {
            movieId = DetailsFragmentArgs.fromBundle(getArguments()).getMovieId();
        }
        Log.d(TAG, "onCreate: " + movieId);
        // A null token means a logged-out user; observeSession later keeps this field in step with
        // the session.
        token = sharedPrefManager.getToken();
        viewModel = new ViewModelProvider(this, providerFactory).get(DetailsViewModel.class);
        viewModel.getMovie(token, movieId);
        viewModel.getSmilierMovies(movieId, token);
        Log.d(TAG, "onCreate: " + viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: navController must be set before setupViews passes it to
        // MovieAdapter, setupViews must fill the comment and checkbox fields before
        // setEventListener uses them, and the observers come last because their callbacks touch
        // those views.
        genreAdapter = new GenreAdapter(GenreStyleType.DETAILS_STYLE);
        navController = Navigation.findNavController(view);
        setupViews(view);
        setEventListener(view);
        checkIsPassed(view);
        observeSession();
        observeMovieLiveData();
        observeSmilierMovieLiveData();
        observeAddFavouriteLiveData();
        observeDelFavouriteLiveData();
    }

    /**
     * Updates the favourite checkbox optimistically: LOADING disables it and shows it checked,
     * ERROR rolls it back to unchecked and shows the message, and SUCCESS only re-enables it,
     * leaving it checked.
     */
    private void observeAddFavouriteLiveData() {
        // Clears any observer already tied to this view lifecycle, so calling the method twice
        // does not add a duplicate callback.
        viewModel.getAddFavouriteLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getAddFavouriteLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                switch (baseResponseResource.getStatus()) {
                    case LOADING:
                        favouriteCheckBox.setEnabled(false);
                        favouriteCheckBox.setChecked(true);
                        break;
                    case ERROR:
                        favouriteCheckBox.setEnabled(true);
                        favouriteCheckBox.setChecked(false);
                        Toast.makeText(getContext(), baseResponseResource.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCCESS:
                        favouriteCheckBox.setEnabled(true);
                        Toast.makeText(getContext(), baseResponseResource.getData().getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Mirror of the add observer: LOADING shows the box unchecked, and ERROR restores the checked
     * state, because the removal did not happen.
     */
    private void observeDelFavouriteLiveData() {
        viewModel.getDelFavouriteLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getDelFavouriteLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<BaseResponse>>() {
            @Override
            public void onChanged(Resource<BaseResponse> baseResponseResource) {
                switch (baseResponseResource.getStatus()) {
                    case LOADING:
                        favouriteCheckBox.setEnabled(false);
                        favouriteCheckBox.setChecked(false);
                        break;
                    case ERROR:
                        favouriteCheckBox.setEnabled(true);
                        favouriteCheckBox.setChecked(true);
                        Toast.makeText(getContext(), baseResponseResource.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCCESS:
                        favouriteCheckBox.setEnabled(true);
                        Toast.makeText(getContext(), baseResponseResource.getData().getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }


    /**
     * Reloads the movie only when login state flips. If token is non-null and the status is
     * LOADING, ERROR or NOT_AUTHENTICATED, it is cleared and the movie is refetched anonymously.
     * If it is null and the status is AUTHENTICATED, it takes the cached value and refetches. When
     * AUTHENTICATED arrives while token is already set, no request is made, even if the value
     * differs.
     */
    private void observeSession() {
        sessionManager.getCachedToken().removeObservers(getViewLifecycleOwner());
        sessionManager.getCachedToken().observe(getViewLifecycleOwner(), new Observer<AuthResource<String>>() {
            @Override
            public void onChanged(AuthResource<String> stringAuthResource) {
                switch (stringAuthResource.status) {
                    case LOADING:
                    case ERROR:
                    case NOT_AUTHENTICATED: {
                        if (token != null) {
                            token = null;
                            viewModel.getMovie(token, movieId);
                        }
                        break;
                    }
                    case AUTHENTICATED: {
                        if (token == null) {
                            token = stringAuthResource.data;
                            viewModel.getMovie(token, movieId);
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Only SUCCESS changes the UI; a failed similar-titles load is just logged, and the list stays
     * as it was.
     */
    private void observeSmilierMovieLiveData() {
        viewModel.getSmilierMoviesLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getSmilierMoviesLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<MovieData>>>() {
            @Override
            public void onChanged(Resource<List<MovieData>> listResource) {
                switch (listResource.getStatus()) {
                    case LOADING:
                        break;
                    case ERROR:
                        Log.d(TAG, "onChanged: " + listResource.getMessage());
                        break;

                    case SUCCESS:
                        movieAdapter.submitList(listResource.getData());
                        break;
                }
            }
        });
    }

    /**
     * LOADING hides the content and favourite box behind the progress bar. ERROR opens the error
     * screen, whose reload button calls onReload. SUCCESS binds the response.
     */
    private void observeMovieLiveData() {
        viewModel.getMovieLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getMovieLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<MovieDetailsResponse>>() {
            @Override
            public void onChanged(Resource<MovieDetailsResponse> movieDetailsResponseResource) {
                switch (movieDetailsResponseResource.getStatus()) {
                    case LOADING: {
                        showProgress();
                        Log.d(TAG, "onChanged: loading");
                        break;
                    }
                    case ERROR: {
                        hideProgress();
                        ErrorFragment.show(getContext(), DetailsFragment.this, movieDetailsResponseResource.getMessage());
                        break;
                    }
                    case SUCCESS: {
                        hideProgress();
                        Log.d(TAG, "onChanged: success " + movieDetailsResponseResource.getData().getTitle());
                        bindResponse(movieDetailsResponseResource.getData());
                        break;
                    }

                }
            }
        });
    }

    //hide trailer and report buttons for users who are not passed
    private void checkIsPassed(View view) {
        if (!isPassed) {
            view.findViewById(R.id.details_trailer_button).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.details_report_button).setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Every button shares the single onClick dispatcher, which tells them apart by view id.
     */
    private void setEventListener(View view) {
        view.findViewById(R.id.details_play_imagebutton).setOnClickListener(this);
        view.findViewById(R.id.details_back_imagebutton).setOnClickListener(this);
        view.findViewById(R.id.details_show_comments_button).setOnClickListener(this);
        view.findViewById(R.id.details_trailer_button).setOnClickListener(this);
        view.findViewById(R.id.details_download_button).setOnClickListener(this);
        view.findViewById(R.id.details_report_button).setOnClickListener(this);
        commentImageView.setOnClickListener(this);
        commentUserTextView.setOnClickListener(this);
        favouriteCheckBox.setOnClickListener(this);
    }

    private void setupViews(View view) {
        backgroundImageView = view.findViewById(R.id.details_background);
        titleTextView = view.findViewById(R.id.details_title_textview);
        runtime = view.findViewById(R.id.details_runtime_textview);
        yearTextView = view.findViewById(R.id.details_year_textview);
        languageTextView = view.findViewById(R.id.details_language_textview);
        rateTextView = view.findViewById(R.id.details_imdb_rate_textview);
        commentsTextView = view.findViewById(R.id.details_comments_textview);
        viewsTextView = view.findViewById(R.id.details_views_textview);
        storyTextView = view.findViewById(R.id.details_story_textview);
        similarTextView = view.findViewById(R.id.details_similar_movie);
        setupActorsRecyclerView(view);
        setupSimilarMoviesRecyclerView(view);
        setupGenreRecyclerView(view);
        commentBodyTextView = view.findViewById(R.id.details_first_comment_body_textview);
        commentUserTextView = view.findViewById(R.id.details_first_comment_user_textview);
        commentImageView = view.findViewById(R.id.details_first_comment_ImageView);
        favouriteCheckBox = view.findViewById(R.id.details_favorite_checkBox);
        downloadButton = view.findViewById(R.id.details_download_button);
        commentLinearLayout = view.findViewById(R.id.details_first_comment_layout);
        contentLinearLayout = view.findViewById(R.id.details_content_linearLayout);
        progressBar = view.findViewById(R.id.progressBar);
    }

    /**
     * Passes navController to MovieAdapter, so this must run after navController is assigned in
     * onViewCreated.
     */
    private void setupSimilarMoviesRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.details_movies_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(itemDecoration);
        movieAdapter = new MovieAdapter(requestManager, new ArrayList<>(), navController);
        recyclerView.setAdapter(movieAdapter);
    }

    private void setupActorsRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.details_actors_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(actorAdapter);
    }

    private void setupGenreRecyclerView(View view) {

        RecyclerView recyclerView = view.findViewById(R.id.details_genre_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(genreAdapter);
    }

    /**
     * May run more than once for a screen, for example after a login change triggers a refetch, so
     * each step overwrites earlier values. The comment block is only ever made visible here, never
     * hidden again.
     */
    private void bindResponse(MovieDetailsResponse movieDetailsResponse) {
        this.movieDetailsResponse = movieDetailsResponse;
        updateBackground(movieDetailsResponse.getPoster());
        // The consent dialog reappears on every bind until the user accepts it once.
        if (movieDetailsResponse.isFamily() && !okayWithFamilyMessage) {
            showFamilyMassage(movieDetailsResponse.getFamilyComment());
        }
        titleTextView.setText(movieDetailsResponse.getTitle());
        yearTextView.setText(movieDetailsResponse.getYear());
        runtime.setText(movieDetailsResponse.getRuntime());
        // Only the first language is shown; with a null or empty list the text view keeps its
        // previous text.
        if (movieDetailsResponse.getLanguage() != null && movieDetailsResponse.getLanguage().size() > 0) {
            languageTextView.setText(movieDetailsResponse.getLanguage().get(0));
        }
        rateTextView.setText(movieDetailsResponse.getImdbrate());
        commentsTextView.setText(String.valueOf(movieDetailsResponse.getCommentsCount()));
        viewsTextView.setText(getViews(movieDetailsResponse.getViews()));
        storyTextView.setText(movieDetailsResponse.getStory());
        favouriteCheckBox.setChecked(movieDetailsResponse.isFav());
        actorAdapter.submitList(movieDetailsResponse.getActors());
        genreAdapter.submitList(movieDetailsResponse.getGenre());
        // Only the first comment is previewed; navToSocialProfile opens the profile of that same
        // comment's user.
        if (movieDetailsResponse.getComments().size() > 0) {
            commentLinearLayout.setVisibility(View.VISIBLE);
            bindFirstComment(movieDetailsResponse.getComments().get(0));
        }
        // Series episodes are prepared here so that the response passed to the season screen
        // already carries their links; movies get the download button instead.
        if (movieDetailsResponse.isSeries()) {
            similarTextView.setText(getResources().getString(R.string.similar_series));
            prepareEpisode();
        } else {
            similarTextView.setText(getResources().getString(R.string.similar_movies));
            showDownloadButton();
        }

    }

    private void showDownloadButton() {
        if (downloadButton == null) return;
        //open button for passed,
        if (isPassed) {
            downloadButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shortens a view count. For example, 999 gives "999". 1999 gives "1K", because integer
     * division truncates. 2,345,678 becomes 2.345678f, the "##.##" pattern formats that as "2.35",
     * and the result is "2.35M". 1,000,000 gives "1.0M", because parseDouble turns "1" back into a
     * double.
     */
    private String getViews(int views) {
        Log.d(TAG, "getViews: " + views);
        if (views < 1000) {
            return String.valueOf(views);
        } else if (views < 1000000) {
            return views / 1000 + "K";
        } else {
            // Locale.US pins the decimal separator to a dot, which Double.parseDouble needs when
            // it reads the formatted text.
            DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
            df.applyPattern("##.##");
            return Double.parseDouble(df.format(views / 1000000f)) + "M";
        }
    }

    /**
     * Rewrites the response's episodes in place and links them into one playback order across all
     * seasons.
     */
    private void prepareEpisode() {
        // Identity guard: the fields are mutated in place, so a second pass over the same object
        // would copy the already-replaced title into key. A new response object from a refetch is
        // prepared again.
        if (preparedResponse == movieDetailsResponse) return;
        preparedResponse = movieDetailsResponse;
        List<Episode> episodes = new ArrayList<>();
        // Season numbering is 1-based for the "Season n" title, while seasonPosition and position
        // are 0-based.
        int seasonCount = 1;
        for (Season season : movieDetailsResponse.getSeasons()) {
            season.setTitle(getResources().getString(R.string.season) + " " + seasonCount);
            int i = 0;
            for (Episode episode : season.getEpisodes()) {
                // Order matters: key must take the old title before title is overwritten with the
                // episode field.
                episode.setKey(episode.getTitle());
                episode.setTitle(episode.getEpisode());
                episode.setSeasonId(season.getId());
                episode.setSeriesId(season.getParent());
                episode.setSeasonName(season.getTitle());
                episode.setSeriesName(movieDetailsResponse.getTitle());
                episode.setPosterUrl(movieDetailsResponse.getPoster());
                episode.setSeasonPosition(seasonCount - 1);
                episode.setPosition(i);
                episodes.add(episode);
                i++;
            }
            seasonCount++;
        }
        //add order
        for (int i = 0; i < episodes.size(); i++) {
            episodes.get(i).setOrderNumber(i);
            if (i > 0) {
                episodes.get(i).setPreviousEpisode(episodes.get(i - 1));
            }
            if (i < episodes.size() - 1) {
                episodes.get(i).setNextEpisode(episodes.get(i + 1));
            }
        }

    }

    private void bindFirstComment(Comment comment) {

        commentUserTextView.setText(comment.getUser().getNiceName());
        commentBodyTextView.setText(comment.getBody());
        requestManager.load(comment.getUser().getUser_img_full())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(commentImageView);

    }

    /**
     * The poster is drawn blurred as the backdrop; the null check skips this when the views are
     * not set up yet.
     */
    private void updateBackground(String poster) {
        if (backgroundImageView == null) return;
        requestManager.load(poster)
                .transform(new BlurTransformation(getContext()))
                .into(backgroundImageView);
    }


    /**
     * Single dispatcher for all listeners set in setEventListener; an id with no branch is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.details_back_imagebutton) {
            onBackPressed();
        } else if (view.getId() == R.id.details_play_imagebutton) {
            onPlay();
        } else if (view.getId() == R.id.details_show_comments_button) {
            navToComment();
        } else if (view.getId() == R.id.details_trailer_button) {
            openTrailer();
        } else if (view.getId() == R.id.details_download_button) {
            navToDownload();
        } else if (view.getId() == R.id.details_favorite_checkBox) {
            onFavouriteClick();
        } else if (view.getId() == R.id.details_report_button) {
            navToReport();
        } else if (view.getId() == R.id.details_first_comment_user_textview ||
                view.getId() == R.id.details_first_comment_ImageView) {
            navToSocialProfile();
        }
    }

    /**
     * Login is checked first, so a logged-out user sees the toast even before the movie has
     * loaded; the report screen gets movieId from the arguments, not the response id.
     */
    private void navToReport() {
        if (token == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.need_to_login), Toast.LENGTH_SHORT).show();
            return;
        }
        if (navController == null || movieDetailsResponse == null) {
            return;
        }
        DetailsFragmentDirections.ActionDetailsFragmentToMovieReportFragment movieReportFragment = DetailsFragmentDirections.actionDetailsFragmentToMovieReportFragment(movieId);
        navController.navigate(movieReportFragment);
    }

    /**
     * CheckBox toggles itself before this listener runs, so isChecked() already holds the
     * requested state: checked means add, unchecked means delete.
     */
    private void onFavouriteClick() {
        if (movieDetailsResponse == null) {
            return;
        }
        if (token == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.need_to_login), Toast.LENGTH_SHORT).show();
            // Undoes the toggle the click just made, because a logged-out user cannot keep a
            // favourite.
            favouriteCheckBox.setChecked(false);
            return;
        }
        if (favouriteCheckBox.isChecked()) {
            viewModel.addFavourite(token, movieDetailsResponse.getId());
        } else {
            viewModel.deleteFavourite(token, movieDetailsResponse.getId());
        }
    }

    private void navToDownload() {
        if (movieDetailsResponse == null || navController == null) return;
        Log.d(TAG, "navToDownload: ");
        // These argument keys must match what the download destination reads.
        Bundle bundle = new Bundle();
        bundle.putInt("movieId", movieDetailsResponse.getId());
        bundle.putString("movieName", movieDetailsResponse.getTitle());
        bundle.putString("posterUrl", movieDetailsResponse.getPoster());
        navController.navigate(R.id.downloadFragment, bundle);
    }

    /**
     * Hands the trailer URL to whichever app handles ACTION_VIEW, for example a browser.
     */
    private void openTrailer() {
        if (movieDetailsResponse == null || movieDetailsResponse.getTrailer() == null) {
            return;
        }
        Log.d(TAG, "openTrailer: " + movieDetailsResponse.getTrailer());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(movieDetailsResponse.getTrailer()));
        startActivity(intent);
    }

    private void navToComment() {
        if (movieDetailsResponse == null || navController == null)
            return;
        DetailsFragmentDirections.ActionDetailsFragmentToCommentFragment actionDetailsFragmentToCommentFragment = DetailsFragmentDirections.actionDetailsFragmentToCommentFragment(movieDetailsResponse);
        navController.navigate(actionDetailsFragmentToCommentFragment);
    }

    //play button handler
    private void onPlay() {
        if (movieDetailsResponse == null || navController == null) {
            return;
        }
        //open trailer when user is not passed
        if (!isPassed) {
            openTrailer();
        } else {
            //series
            if (movieDetailsResponse.isSeries()) {
                // The season screen receives the whole response, whose episodes bindResponse
                // already linked through prepareEpisode.
                navToSeason();
            } else {
                //movies
                navToPlayer();
            }
        }
    }

    //navigate player
    private void navToPlayer() {
        Bundle bundle = new Bundle();
        bundle.putInt("movieId", movieDetailsResponse.getId());
        bundle.putString("movieName", movieDetailsResponse.getTitle());
        navController.navigate(R.id.playerFragment, bundle);
    }

    //navigate season
    private void navToSeason() {
        DetailsFragmentDirections.ActionDetailsFragmentToSeasonFragment actionDetailsFragmentToSeasonFragment = DetailsFragmentDirections.actionDetailsFragmentToSeasonFragment(movieDetailsResponse);
        navController.navigate(actionDetailsFragmentToSeasonFragment);
    }


    /**
     * Uses the first comment's user id, matching the preview that bindFirstComment filled.
     */
    private void navToSocialProfile() {
        if (movieDetailsResponse == null || navController == null) return;
        Bundle bundle = new Bundle();
        bundle.putInt("userId", movieDetailsResponse.getComments().get(0).getUser().getId());
        navController.navigate(R.id.socialProfileFragment, bundle);

    }

    /**
     * Delegates to the activity, so the back button acts like the system back press.
     */
    private void onBackPressed() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.onBackPressed();
        }
    }

    /**
     * The favourite box is hidden along with the content, so it cannot be tapped while the movie
     * is loading.
     */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        contentLinearLayout.setVisibility(View.GONE);
        favouriteCheckBox.setVisibility(View.GONE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        contentLinearLayout.setVisibility(View.VISIBLE);
        favouriteCheckBox.setVisibility(View.VISIBLE);
    }

    //ask for consent before showing a family-flagged movie
    private void showFamilyMassage(String comment) {
        // The negative button relies on navController, so no dialog is shown without it.
        if (navController == null) return;
        Log.d(TAG, "showFamilyMassage: ");
        new MaterialAlertDialogBuilder(getContext(), R.style.CustomMaterialAlertDialog)
                .setCancelable(false)
                .setTitle(getResources().getString(R.string.are_you_sure))
                .setMessage(comment)
                .setPositiveButton(getResources().getString(R.string.okay), (dialogInterface, i) -> {
                    okayWithFamilyMessage = true;
                    dialogInterface.dismiss();
                })
                .setNegativeButton(getResources().getString(R.string.back), (dialogInterface, i) -> navController.navigateUp())
                .show();
    }

    /**
     * Called by the error screen; it repeats both onCreate requests with the current token, which
     * may have changed since.
     */
    @Override
    public void onReload() {
        viewModel.getMovie(token, movieId);
        viewModel.getSmilierMovies(movieId, token);
    }
}
