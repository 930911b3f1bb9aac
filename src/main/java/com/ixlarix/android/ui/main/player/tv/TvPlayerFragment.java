/*
 * Full-screen live TV player with a collapsible picker: a vertical category list and a horizontal
 * channel list over the video. On attach it forces landscape and hides the bottom navigation. It
 * then plays the URL and title from its arguments and loads categories through TvChannelViewModel,
 * whose first category fills the channel row. Tapping a category swaps the channel row, and
 * tapping a channel switches the stream in TvPlayerManager and retitles the toolbar. The selector
 * button toggles the picker, and onDetach destroys the player and restores portrait, the status
 * bar and navigation.
 */
package com.ixlarix.android.ui.main.player.tv;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.tvlist.Channel;
import com.ixlarix.android.networks.response.tvlist.TvCategory;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.tvchannel.TvChannelViewModel;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TvPlayerFragment extends DaggerFragment implements Player.EventListener, TvPlayerManager.Listener, TvItemPlayerClick {
    private static final String TAG = "TvPlayerFragment";
    /**
     * Duration in milliseconds of the slide animations that both hide and show the picker.
     */
    private static final int HIDE_CONTROL_DURATION = 200;
    private PlayerControlView castControlView;
    private PlayerView localPlayerView;
    private MainActivity mainActivity;
    private ActionBar actionBar;
    /**
     * Starts false to match the landscape orientation forced in onAttach, and is flipped by the
     * rotate menu item.
     */
    private boolean isPortrait = false;
    /**
     * True while the picker is shown; it starts false because onViewCreated collapses the picker.
     */
    private boolean control = false;
    private RecyclerView channelRecyclerView;
    private RecyclerView categoryRecyclerView;
    private ShapeableImageView selectorImageView;
    private List<TvCategory> tvCategoryList;
    private TvCategoryPlayerAdapter categoryPlayerAdapter;
    private TvChannelPlayerAdapter channelPlayerAdapter;

    @Inject
    RequestManager requestManager;

    @Inject
    @Named("space8")
    VerticalSpacingItemDecoration verticalSpacingItemDecoration;

    @Inject
    HorizontalSpacingItemDecoration horizontalSpacingItemDecoration;

    private TvPlayerManager playerManager;
    @Inject
    SharedPrefManager sharedPrefManager;

    private TvChannelViewModel viewModel;

    @Inject
    ViewModelsProviderFactory providerFactory;

    private String tvUrl;
    private String tvTitle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // setupToolbar and the player setup use mainActivity without a null check, so the fragment
        // must be hosted by MainActivity.
        mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setLandScapeOrientation();

            // hide nav bar
            mainActivity.hideBottomNavigation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tvTitle = TvPlayerFragmentArgs.fromBundle(getArguments()).getTvTitle();
            tvUrl = TvPlayerFragmentArgs.fromBundle(getArguments()).getTvVideoUrl();
        }

        // The view model is scoped to this fragment, and the request is started in onCreate, so it
        // runs once per fragment instance rather than on every view recreation.
        viewModel = new ViewModelProvider(this, providerFactory).get(TvChannelViewModel.class);
        viewModel.get(sharedPrefManager.getToken());

        // init
        categoryPlayerAdapter = new TvCategoryPlayerAdapter(this);
        // The adapters are created before any view exists and are attached to the lists in
        // onViewCreated; both report taps back to this fragment.
        channelPlayerAdapter = new TvChannelPlayerAdapter(requestManager, this);

        // set action
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tv_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // toolbar
        setupToolbar(view);

        // setup Recycler View
        setupCategoryRecyclerView(view);
        setupChannelRecyclerView(view);
        setupSelectorImageButton(view);

        // The picker starts collapsed, matching control being false.
        hideControlCategoryAndChannel();

        // Find pointer player view
        localPlayerView = view.findViewById(R.id.playerView);
        castControlView = view.findViewById(R.id.cast_control_view);

        // new player manager
        playerManager = new TvPlayerManager(requireContext(), this,
                localPlayerView, castControlView,
                mainActivity.getCastContext(), this);
        // Starts playback of the URL passed in the fragment arguments.
        playerManager.setTvUrlToPlayer(tvUrl);

        setTitle(tvTitle);
        // observe tv response
        observeTvLiveData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // playerManager is null until onViewCreated has run.
        if (playerManager != null)
            playerManager.onResume();
        if (mainActivity != null)
            mainActivity.hideNavigationAndStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerManager != null)
            playerManager.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The player is released first, then the activity's bars, orientation and bottom
        // navigation are restored.
        if (playerManager != null)
            playerManager.onDestroy();

        if (mainActivity != null) {
            // show nav bar when out of screen
            mainActivity.showNavigationAndStatus();

            mainActivity.setPortraitOrientation();

            // show bottom nav
            mainActivity.showBottomNavigation();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tv_player_menu, menu);
        // Binds the media route menu item to the Cast framework so it acts as the cast button.
        CastButtonFactory.setUpMediaRouteButton(getContext(), menu, R.id.media_route_menu_item);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.rotate_item) {
            changeOrientation();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {

    }

    @Override
    public void onUnsupportedTrack(int trackType) {

    }

    @Override
    public void onCategoryClick(TvCategory tvCategory) {
        // A category with null channels leaves the current channel row unchanged.
        if (tvCategory.getChannels() != null)
            channelPlayerAdapter.submitList(tvCategory.getChannels());
    }

    @Override
    public void onChannelClick(Channel channel) {
        if (channel != null) {
            // Switches the stream in place through the existing manager and shows the channel's
            // title.
            playerManager.setTvUrlToPlayer(channel.getChannelLink());
            setTitle(channel.getTitle());
        }
    }

    private void observeTvLiveData() {
        // Clearing observers for the current view lifecycle first keeps repeated calls within one
        // view from stacking observers.
        viewModel.getLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<TvCategory>>>() {
            @Override
            public void onChanged(Resource<List<TvCategory>> listResource) {
                // Only SUCCESS is handled; loading and error states leave both lists as they are.
                switch (listResource.getStatus()) {
                    case SUCCESS:
                        bindTvChannelsResponse(listResource.getData());
                        break;
                }
            }
        });
    }

    private void bindTvChannelsResponse(List<TvCategory> data) {
        // The first category's channels fill the channel row; null or empty data leaves that row
        // unchanged.
        tvCategoryList = data;
        categoryPlayerAdapter.submitList(data);
        if (data != null && !data.isEmpty())
            channelPlayerAdapter.submitList(data.get(0).getChannels());
    }

    private void setupToolbar(View view) {
        NavController navController = Navigation.findNavController(view);
        // Destinations listed in topLevelDestinationIds get no up arrow in the toolbar.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);

        // The toolbar becomes the activity's action bar so setTitle can retitle it through
        // actionBar.
        mainActivity.setSupportActionBar(toolbar);
        actionBar = mainActivity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    private void setupChannelRecyclerView(View view) {
        channelRecyclerView = view.findViewById(R.id.exo_tv_channel_recyclerview);
        // A fixed size lets content changes skip re-measuring the list's own bounds.
        channelRecyclerView.setHasFixedSize(true);
        channelRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        channelRecyclerView.setLayoutManager(linearLayoutManager);

        // set space
        channelRecyclerView.addItemDecoration(horizontalSpacingItemDecoration);

        channelRecyclerView.setAdapter(channelPlayerAdapter);
    }

    private void setupCategoryRecyclerView(View view) {
        categoryRecyclerView = view.findViewById(R.id.exo_tv_category_recyclerview);
        categoryRecyclerView.setHasFixedSize(true);
        categoryRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        categoryRecyclerView.setLayoutManager(linearLayoutManager);

        // set space
        categoryRecyclerView.addItemDecoration(verticalSpacingItemDecoration);

        categoryRecyclerView.setAdapter(categoryPlayerAdapter);
    }

    /**
     * isPortrait tracks only the orientation this fragment last requested, starting from the
     * landscape set in onAttach.
     */
    private void changeOrientation() {
        if (isPortrait) {
            mainActivity.setLandScapeOrientation();
            isPortrait = false;
        } else {
            mainActivity.setPortraitOrientation();
            isPortrait = true;
        }
    }

    private void setTitle(String title) {
        actionBar.setTitle(title);
    }

    private void hideControlCategoryAndChannel() {
        // Collapses the picker: the channel row slides down by 110 dp and fades to half opacity,
        // the selector moves down with it, and the category column slides right by 140 dp. Both
        // lists are marked disabled, and the arrow flips to point up.
        channelRecyclerView.animate()
                .setDuration(HIDE_CONTROL_DURATION)
                .translationY(convertDpToPixel(110f))
                .alpha(0.5f)
                .start();
        selectorImageView.animate()
                .setDuration(HIDE_CONTROL_DURATION)
                .translationY(convertDpToPixel(110f))
                .start();
        categoryRecyclerView.animate()
                .setDuration(HIDE_CONTROL_DURATION)
                .translationX(convertDpToPixel(140f))
                .alpha(0.5f)
                .start();
        channelRecyclerView.setEnabled(false);
        categoryRecyclerView.setEnabled(false);

        selectorImageView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
    }

    private void showControlCategoryAndChannel() {
        // Reverses the collapse: all offsets return to zero, the lists return to full opacity and
        // are re-enabled, and the arrow points down.
        channelRecyclerView.animate()
                .setDuration(HIDE_CONTROL_DURATION)
                .translationY(0f)
                .alpha(1f)
                .start();
        selectorImageView.animate()
                .setDuration(HIDE_CONTROL_DURATION)
                .translationY(0f)
                .start();
        categoryRecyclerView.animate()
                .setDuration(HIDE_CONTROL_DURATION)
                .translationX(0f)
                .alpha(1f)
                .start();
        channelRecyclerView.setEnabled(true);
        categoryRecyclerView.setEnabled(true);
        selectorImageView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
    }

    private float convertDpToPixel(float dp) {
        // densityDpi divided by 160 gives the pixels per dp. For example, 110 dp at 320 dpi
        // becomes 110 × 2 = 220 px, and at 160 dpi the value is unchanged.
        return dp * (requireContext().getResources().getDisplayMetrics().densityDpi / 160f);
    }

    private void setupSelectorImageButton(View view) {
        selectorImageView = view.findViewById(R.id.exo_tv_selector_imageview);
        // Each tap picks the animation from the current control value, then flips it, so the
        // button alternates between showing and hiding the picker.
        selectorImageView.setOnClickListener(view1 -> {
            if (control) {
                hideControlCategoryAndChannel();
            } else {
                showControlCategoryAndChannel();
            }
            control = !control;
        });
    }
}
