/*
 * Shows one series' seasons as chips and the chosen season's episodes as a list, over a blurred
 * poster background. onCreate reads the MovieDetailsResponse from the navigation arguments and
 * copies the poster URL into each season. onViewCreated finds the views and attaches the injected
 * EpisodeAdapter to the recycler view. onResume loads or creates the stored SelectEpisode row for
 * the series, then rebuilds the chips. The chip whose index equals the stored season starts
 * checked, fills the list and scrolls to the stored episode; checking a different chip swaps the
 * list and scrolls to the top.
 */
package com.ixlarix.android.ui.main.season;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.moviedetails.MovieDetailsResponse;
import com.ixlarix.android.networks.response.moviedetails.Season;
import com.ixlarix.android.room.entity.SelectEpisode;
import com.ixlarix.android.room.repo.SelectEpisodeRepo;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.utils.BlurTransformation;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;
import javax.inject.Named;

public class SeasonFragment extends DaggerFragment implements View.OnClickListener {

    private static final String TAG = "SeasonFragment";
    @Inject
    RequestManager requestManager;
    @Inject
    EpisodeAdapter adapter;
    @Inject
    @Named("space8")
    VerticalSpacingItemDecoration itemDecoration;
    @Inject
    SelectEpisodeRepo selectEpisodeRepo;
    /**
     * Set once in onCreate from the navigation arguments.
     */
    private MovieDetailsResponse movieDetailsResponse;
    /**
     * Reloaded on every onResume. createChip and the chip listeners read it, so bindData must run
     * only after it has been set.
     */
    private SelectEpisode selectEpisode;
    private ImageView backgroundImageView;
    private TextView titleTextView;
    private RecyclerView recyclerView;
    private ChipGroup seasonChipGroup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // fromBundle throws when the movieDetailsResponse key is missing or its value is null.
            movieDetailsResponse =
                    SeasonFragmentArgs
                            .fromBundle(getArguments())
                            .getMovieDetailsResponse();
            // Runs before any view is built, so the seasons already carry the poster URL when the
            // adapter receives them.
            addImageUrlToSeasons();
        }
        Log.d(TAG, "onCreate: " + movieDetailsResponse.getTitle());
    }

    private SelectEpisode getSelectedEpisode() {
        return selectEpisodeRepo.getBySeriesId(movieDetailsResponse.getId());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_season, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        setEventListener(view);
    }

    private void setupViews(View view) {
        backgroundImageView = view.findViewById(R.id.season_background);
        titleTextView = view.findViewById(R.id.season_title_textview);
        recyclerView = view.findViewById(R.id.season_recyclerview);
        seasonChipGroup = view.findViewById(R.id.season_chip_group);
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The row is reread on each resume, so a selection that EpisodeAdapter wrote before
        // navigating away shows up when the user returns.
        this.selectEpisode = getSelectedEpisode();
        if (this.selectEpisode == null) {
            // A series seen for the first time starts at season 0, episode 0. The row is read back
            // after the insert so the field holds the stored entity.
            selectEpisodeRepo.insert(new SelectEpisode(this.movieDetailsResponse.getId(), 0, 0));
            this.selectEpisode = getSelectedEpisode();
        }
        bindData();

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void bindData() {
        // The null guard stops binding when onCreate received no arguments.
        if (movieDetailsResponse == null) return;
        requestManager
                .load(movieDetailsResponse.getPoster())
                .transform(new BlurTransformation(getContext()))
                .into(backgroundImageView);
        titleTextView.setText(movieDetailsResponse.getTitle());
        // Old chips are removed first because bindData runs on every resume; without this, each
        // return would add another full set of chips.
        seasonChipGroup.removeAllViews();
        // The loop index i is the season position, which is compared with the stored
        // seasonSelected.
        for (int i = 0; i < movieDetailsResponse.getSeasons().size(); i++) {
            seasonChipGroup.addView(createChip(movieDetailsResponse.getSeasons().get(i), i));
        }
    }

    private Chip createChip(Season season, int i) {
        Chip chip = (Chip) LayoutInflater
                .from(getContext())
                .inflate(R.layout.view_chip, seasonChipGroup, false);
        // Each inflated chip gets a distinct id so the ChipGroup can tell the chips apart when
        // tracking which one is checked.
        chip.setId(View.generateViewId());
        chip.setText(season.getTitle());
        // setChecked is called before the listener is attached below, so the initial check does
        // not fire onCheckedChanged. The list is filled directly here instead.
        if (i == selectEpisode.getSeasonSelected()) {
            chip.setChecked(true);
            adapter.submitList(season.getEpisodes());
            // The 200 ms delay lets the freshly submitted list lay out before scrolling. With
            // episode 5 stored, the list scrolls to row 5.
            new Handler(Looper.getMainLooper())
                    .postDelayed(
                            () -> recyclerView.smoothScrollToPosition(selectEpisode.getEpisodeSelected()),
                            200
                    );
        }
        chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a chip that becomes checked acts; unchecked events are ignored.
                if (isChecked) {
                    Log.d(TAG, "onCheckedChanged: " + season.getTitle());
                    adapter.submitList(season.getEpisodes());
                    // Returning to the stored season restores the stored episode, while any other
                    // season starts at the top. With season 1 and episode 4 stored, checking chip
                    // 2 scrolls to row 0, and checking chip 1 again scrolls to row 4.
                    if (selectEpisode.getSeasonSelected() == i) {
                        new Handler(Looper.getMainLooper())
                                .postDelayed(
                                        () -> recyclerView.smoothScrollToPosition(selectEpisode.getEpisodeSelected()),
                                        200
                                );
                    } else {
                        recyclerView.smoothScrollToPosition(0);
                    }
                }
            }
        });
        return chip;


    }

    private void setEventListener(View view) {
        view.findViewById(R.id.season_back_imagebutton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.season_back_imagebutton) {
            onBackPressed();

        }
    }

    private void onBackPressed() {
        // The cast assumes the host activity is MainActivity. getActivity() is null while the
        // fragment is detached, in which case the press is ignored.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null)
            activity.onBackPressed();
    }

    private void addImageUrlToSeasons(){
        if (movieDetailsResponse == null) return;
        // Every season receives the same series poster URL.
        for (Season season: movieDetailsResponse.getSeasons()){
            season.setImageUrl(movieDetailsResponse.getPoster());
        }
    }
}
