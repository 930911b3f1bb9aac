/*
 * Runs the TV channel screen: a snapping horizontal slider of channels above a vertical list of
 * categories, both fed by TvChannelViewModel LiveData. Loads for both lists start in onCreate and
 * run again on swipe refresh or error reload. The observers attached in onViewCreated drive the
 * progress bar, the refresh spinner, the error screen and the adapters. Channel taps from either
 * list come back to onChannelClick, which opens the player, sends the user to sign in, or asks to
 * purchase. A confirmed purchase requests a link, and its result opens a web page.
 */
package com.ixlarix.android.ui.main.tvchannel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.RequestManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.tvlist.Channel;
import com.ixlarix.android.networks.response.tvlist.QiResponse;
import com.ixlarix.android.networks.response.tvlist.TvCategory;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.webview.WebViewActivity;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.Event;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TvChannelFragment extends DaggerFragment implements ErrorFragment.ErrorListener,
        ChannelClickListener, androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {

    private static final String TAG = "TvChannelFragment";

    /**
     * Used with ViewModelProvider in onCreate, so the ViewModel is created through the injected
     * factory.
     */
    @Inject
    ViewModelsProviderFactory providerFactory;

    // Dependencies
    @Inject
    VerticalSpacingItemDecoration itemDecoration;

    @Inject
    HorizontalSpacingItemDecoration horizontalSpacingItemDecoration;

    /**
     * The decoration named space32 goes to the slider, while the unqualified horizontal one goes
     * to the inner lists of the category rows.
     */
    @Inject
    @Named("space32")
    HorizontalSpacingItemDecoration horizontalSpacing32ItemDecoration;

    @Inject
    RequestManager requestManager;

    @Inject
    SharedPrefManager sharedPrefManager;

    private TvCategoryAdapter adapter;
    private ChannelSliderAdapter sliderAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private TvChannelViewModel viewModel;
    private NavController navController;
    /**
     * Blocking dialog shown while a purchase link is being fetched.
     */
    private ProgressDialog progressDialog;

    public TvChannelFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping the ViewModel to this fragment lets it and its LiveData outlive view recreation,
        // so observers attached later receive the latest results.
        viewModel = new ViewModelProvider(this, providerFactory)
                .get(TvChannelViewModel.class);
        // Adapters are built once per fragment here and reattached to fresh RecyclerViews in
        // onViewCreated, so their data survives view rebuilds.
        adapter = new TvCategoryAdapter(horizontalSpacingItemDecoration, requestManager, navController, this);
        sliderAdapter = new ChannelSliderAdapter(requestManager, this);
        // Both loads start here rather than in onViewCreated, so they run once per fragment
        // creation, not each time the view is rebuilt. Each call passes the current token, which
        // is null when signed out.
        viewModel.getSlider(sharedPrefManager.getToken());
        viewModel.get(sharedPrefManager.getToken());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tv_channel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // navController is looked up from the view, so the field is only usable from here on.
        // Channel taps and menu clicks read it.
        navController = Navigation.findNavController(view);

        setupToolbar(view);

        setupSwipeRefresh(view);

        setupProgressDialog();

        progressBar = view.findViewById(R.id.progressBar);

        setupRecyclerView(view);

        setupSliderRecyclerView(view);

        // Observers are attached after the RecyclerViews and progress views exist, since their
        // callbacks touch them.
        observeSliderLiveData();

        observeTvLiveData();

        observeQiLiveData();

    }

    private void setupProgressDialog() {
        // The dialog can't be cancelled by back press or an outside touch. It stays until the
        // purchase link result arrives as ERROR or SUCCESS.
        progressDialog = new ProgressDialog(getContext(), R.style.CustomMaterialDialog);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void observeQiLiveData() {
        // Clears any observer already registered with this view owner before adding one, so a
        // repeated call does not attach a second.
        viewModel.getQiLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getQiLiveData().observe(getViewLifecycleOwner(), new Observer<Event<Resource<QiResponse>>>() {
            @Override
            public void onChanged(Event<Resource<QiResponse>> resourceEvent) {
                // Only events not yet handled are acted on, so a result that LiveData redelivers
                // to a new observer after a view rebuild does not show the dialog or open the web
                // page again.
                if (!resourceEvent.isHandled()) {
                    @NonNull Resource<QiResponse> resource = resourceEvent.getContentIfNotHandled();
                    switch (resource.getStatus()) {
                        case LOADING:
                            progressDialog.show();
                            break;
                        case ERROR:
                            progressDialog.dismiss();
                            Toast.makeText(getContext(), resource.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        case SUCCESS:
                            Log.d(TAG, "onChanged: Url " + resource.getData().getLink());
                            progressDialog.dismiss();
                            navToWebViewActivity(resource.getData().getLink());
                            break;
                    }
                }
            }
        });
    }

    private void navToWebViewActivity(String link) {
        // The link reaches WebViewActivity as the extra keyed by its LINK constant.
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.LINK, link);
        requireContext().startActivity(intent);
    }

    private void observeSliderLiveData() {
        viewModel.getSliderLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getSliderLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<Channel>>>() {
            @Override
            public void onChanged(Resource<List<Channel>> listResourceSlider) {

                // Only SUCCESS is handled, so loading and error states leave the slider's current
                // cards as they are.
                switch (listResourceSlider.getStatus()) {
                    case SUCCESS:
                        sliderAdapter.submitList(listResourceSlider.getData());
                        break;
                }
            }
        });
    }


    private void setupSwipeRefresh(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        // Refresh reloads both the categories and the slider. The spinner is stopped by the
        // category observer on SUCCESS or ERROR, not by the slider.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.get(sharedPrefManager.getToken());
            viewModel.getSlider(sharedPrefManager.getToken());
        });
    }

    private void observeTvLiveData() {
        viewModel.getLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<TvCategory>>>() {
            @Override
            public void onChanged(Resource<List<TvCategory>> listResource) {
                switch (listResource.getStatus()) {

                    case LOADING:
                        // During a swipe refresh the layout's own spinner is already showing, so
                        // the progress bar is shown only for other loads.
                        if (!swipeRefreshLayout.isRefreshing()) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        break;
                    case ERROR:
                        swipeRefreshLayout.setRefreshing(false);
                        progressBar.setVisibility(View.GONE);
                        // This fragment is passed as the ErrorListener, and its onReload repeats
                        // both loads.
                        ErrorFragment.show(getContext(), TvChannelFragment.this, listResource.getMessage());
                        break;
                    case SUCCESS:
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        // The category adapter keeps a reference to this list rather than copying
                        // it.
                        adapter.submitList(listResource.getData());
                        break;


                }
            }
        });
    }


    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.tv_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupSliderRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.tv_slider_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(horizontalSpacing32ItemDecoration);
        // The snap helper settles the slider with the card nearest the centre after a fling or
        // drag.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(sliderAdapter);
    }

    private void setupToolbar(View v) {
        NavController navController = Navigation.findNavController(v);

        // Destinations from Constants.topLevelDestinationIds are treated as top level, so the
        // toolbar shows no up arrow on them.
        AppBarConfiguration appBarConfiguration =
                new AppBarConfiguration.Builder(
                        Constants.topLevelDestinationIds()).build();

        androidx.appcompat.widget.Toolbar toolbar = v.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.tv_menu);
        // Menu taps, such as the search item, are handled by onMenuItemClick.
        toolbar.setOnMenuItemClickListener(this);

        NavigationUI.setupWithNavController(toolbar,
                navController, appBarConfiguration);

    }


    @Override
    public void onReload() {
        viewModel.get(sharedPrefManager.getToken());
        viewModel.getSlider(sharedPrefManager.getToken());
    }

    @Override
    public void onChannelClick(Channel channel) {
        // Check if the channel is free or paid
        if (channel.isFree() || channel.isPaid()) {
            // Reached when isFree or isPaid is true. The title and link go to the player
            // destination in a bundle keyed tvTitle and tvVideoUrl.
            Log.d(TAG, "onClick: " + channel.getTitle());
            // Navigate to the TvPlayerFragment
            Bundle bundle = new Bundle();
            bundle.putString("tvTitle", channel.getTitle());
            bundle.putString("tvVideoUrl", channel.getChannelLink());
            navController.navigate(R.id.tvPlayerFragment, bundle);
        } else {
            // Check if the user logined or not
            // If user not already logined that ask user to login or create account
            if (sharedPrefManager.getToken() == null) {
                // A null token is taken as signed out. The user sees a message and is sent to
                // AuthActivity, and nothing else happens for this tap.
                Toast.makeText(getContext(), getResources().getString(R.string.need_to_login), Toast.LENGTH_LONG).show();
                startActivity(new Intent(requireContext(), AuthActivity.class));
            } else {
                // if user logined that a need to purchase or not
                // If need to purchase that create material design dialog
                // Check if channel need to pay or not
                // if need to pay that's display dialog to ask purchase
                if (channel.isNeedToPay()) {
                    // Only channels needing payment get the dialog. A signed-in tap on a channel
                    // that is not free, not paid and not needing payment does nothing.
                    Log.d(TAG, "onChannelClick: need to pay " + channel.getTitle());
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.CustomMaterialAlertDialog);
                    builder
                            .setCancelable(false)
                            .setTitle(getResources().getString(R.string.purchase))
                            .setMessage(getResources().getString(R.string.do_you_want_to_purchase_this_channel))
                            .setPositiveButton(getResources().getString(R.string.purchase), (dialog, which) -> {
                                // Confirming fetches a purchase link with the current token. The
                                // result arrives through observeQiLiveData, which shows the
                                // progress dialog and then opens the link.
                                viewModel.getQiUrl(sharedPrefManager.getToken());
                                dialog.dismiss();
                            }).setNegativeButton(getResources().getString(R.string.back), (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
                }
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the search item is consumed, and any other id returns false so it is reported as
        // not handled.
        int id = item.getItemId();
        switch (id) {
            case R.id.app_bar_search:
                // Moves to the search screen through the action defined for this fragment rather
                // than a raw destination id.
                NavDirections action = TvChannelFragmentDirections.actionTvChannelFragmentToTvSearchFragment();
                navController.navigate(action);
                break;
            default:
                return false;
        }
        return true;
    }

}
