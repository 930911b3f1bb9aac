/*
 * Runs the TV search screen. Pressing the keyboard's search key sends the typed query through
 * TvSearchViewModel, and the results fill a three-column grid rendered by TvChannelAdapter.
 * Tapping a channel does one of three things: it opens the player through navigation, sends a user
 * without a token to login, or, for a channel that needs payment, asks for confirmation and
 * requests a purchase URL, which then opens in WebViewActivity. The view model and adapter are
 * created once per fragment in onCreate. View references, the dialog and the LiveData observers
 * are rebuilt in onViewCreated each time the view is created.
 */
package com.ixlarix.android.ui.main.tvsearch;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.tvlist.Channel;
import com.ixlarix.android.networks.response.tvlist.QiResponse;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.auth.AuthActivity;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.tvchannel.ChannelClickListener;
import com.ixlarix.android.ui.main.tvchannel.TvChannelAdapter;
import com.ixlarix.android.ui.webview.WebViewActivity;
import com.ixlarix.android.utils.Event;
import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.utils.KeyboardUtils;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TvSearchFragment extends DaggerFragment
        implements View.OnClickListener, ChannelClickListener {
    private static final String TAG = "TvSearchFragment";

    private TvSearchViewModel viewModel;

    @Inject
    ViewModelsProviderFactory providerFactory;

    @Inject
    GridSpacingItemDecoration itemDecoration;

    @Inject
    SharedPrefManager sharedPrefManager;

    @Inject
    RequestManager requestManager;

    private NavController navController;
    private TvChannelAdapter adapter;
    private EditText searchEditText;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it and its last search results survive
        // recreation of the view.
        viewModel = new ViewModelProvider(this, providerFactory).get(TvSearchViewModel.class);
        // The adapter starts with an empty list and takes this fragment as the click listener, so
        // channel taps come back to onChannelClick.
        adapter = new TvChannelAdapter(new ArrayList<>(), requestManager, navController, this);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_tv_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // navController must be set before any channel click, because onChannelClick navigates
        // through it.
        navController = Navigation.findNavController(view);
        // setupView wires the search action, which uses recyclerView. That listener only runs on
        // user input, after setupRecyclerView below has assigned the field.
        setupView(view);
        setupProgressDialog();
        setupRecyclerView(view);
        setEventListener(view);
        // Observers are attached last, after the dialog, progress bar and list they update exist.
        observeQiLiveData();
        observeSearchLiveData();
    }

    private void observeSearchLiveData() {
        // Old observers are cleared first so that only one observer exists per view, and each
        // state change is handled once even after the view is recreated.
        viewModel.getSearchLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getSearchLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<Channel>>>() {
            @Override
            public void onChanged(Resource<List<Channel>> listResource) {
                switch (listResource.getStatus()) {
                    case LOADING:
                        recyclerView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        // Clearing the adapter on loading hides the previous query's results while
                        // the new search runs.
                        adapter.clear();
                        break;
                    case ERROR:
                        recyclerView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        // On error the list stays hidden and empty, because the loading step
                        // already cleared it.
                        Toast.makeText(requireContext(), listResource.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCCESS:
                        recyclerView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        adapter.submitList(listResource.getData());
                        break;
                }
            }
        });
    }

    private void observeQiLiveData() {
        viewModel.getQiLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getQiLiveData().observe(getViewLifecycleOwner(), new Observer<Event<Resource<QiResponse>>>() {
            @Override
            public void onChanged(Event<Resource<QiResponse>> resourceEvent) {
                // Only unhandled events are acted on, so a recreated view does not reopen the
                // dialog or relaunch WebViewActivity for an old result.
                if (!resourceEvent.isHandled()) {
                    Resource<QiResponse> resource = resourceEvent.getContentIfNotHandled();
                    switch (resource.getStatus()) {
                        case LOADING:
                            // The dialog cannot be cancelled, so it stays up until an ERROR or
                            // SUCCESS state dismisses it.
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

    private void navToWebViewActivity(String url) {
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.LINK, url);
        // The activity is started from the context rather than for a result, so nothing comes back
        // to this fragment.
        requireContext().startActivity(intent);
    }

    private void setupView(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        searchEditText = view.findViewById(R.id.search_edittext);
        searchEditText.requestFocus();
        // Focus and keyboard are shown at once, so the user can type without tapping the field.
        KeyboardUtils.show(getContext(), searchEditText);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the default handling. The keyboard is hidden and focus moves to the list
                // before the search starts with the stored token, which may be null for a user who
                // is not logged in.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hide(requireContext(), view);
                    recyclerView.requestFocus();
                    viewModel.search(sharedPrefManager.getToken(), v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(getContext(), R.style.CustomMaterialDialog);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Neither back presses nor outside touches cancel the dialog, so the user waits for the
        // purchase-URL result.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.tv_search_recyclerview);
        // The grid has three fixed columns, and the injected grid decoration supplies the spacing
        // between them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setEventListener(View view) {
        view.findViewById(R.id.search_back_imagebutton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_back_imagebutton) {
            onBackPressed();
        }
    }

    private void onBackPressed() {
        // The cast requires the host activity to be MainActivity. A null activity, for example
        // after the fragment is detached, is ignored.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onChannelClick(Channel channel) {
        // The checks run in order. A free or already paid channel plays. Otherwise a missing token
        // sends the user to login before the payment check is reached. A channel that matches none
        // of these cases does nothing.
        if (channel.isFree() || channel.isPaid()) {
            Log.d(TAG, "onClick: " + channel.getTitle());
            Bundle bundle = new Bundle();
            // The player destination receives the title and stream link under the keys tvTitle and
            // tvVideoUrl.
            bundle.putString("tvTitle", channel.getTitle());
            bundle.putString("tvVideoUrl", channel.getChannelLink());
            navController.navigate(R.id.tvPlayerFragment, bundle);
        } else if (sharedPrefManager.getToken() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.need_to_login), Toast.LENGTH_LONG).show();
            startActivity(new Intent(requireContext(), AuthActivity.class));
        } else if (channel.isNeedToPay()) {
            Log.d(TAG, "onChannelClick: need to pay " + channel.getTitle());
            DialogInterface.OnClickListener btnClick = (dialog, which) -> {
                // Confirming only requests the purchase URL; the loading dialog and the
                // WebViewActivity launch follow from observeQiLiveData.
                viewModel.getQiUrl(sharedPrefManager.getToken());
                dialog.dismiss();
            };
            new MaterialAlertDialogBuilder(requireContext(), R.style.CustomMaterialAlertDialog)
                    .setCancelable(false)
                    .setTitle(getResources().getString(R.string.purchase))
                    .setMessage(getResources().getString(R.string.do_you_want_to_purchase_this_channel))
                    .setPositiveButton(getResources().getString(R.string.purchase), btnClick)
                    .setNegativeButton(getResources().getString(R.string.back), (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }
}
