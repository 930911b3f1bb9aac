/*
 * Shows a paged conversation with one other user and lets the current user send them a message.
 * onCreate reads the other user's id and name from the arguments, builds the adapter and view
 * model, and starts both the page load and the mark-as-seen request. onViewCreated wires the
 * toolbar, list and send button, then observes three view model streams. The paged list feeds the
 * adapter, the network state drives the progress bar and error screen, and the send result clears
 * the input and reloads. Every view model call carries the token from SharedPrefManager.
 */
package com.ixlarix.android.ui.main.social.messages;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.BaseResponse;
import com.ixlarix.android.networks.response.social.SingleMessage;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.utils.Constants;
import com.ixlarix.android.utils.Event;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acting as the ErrorFragment listener lets the error screen's retry reach onReload.
 */
public class MessagesFragment extends DaggerFragment implements ErrorFragment.ErrorListener {

    private static final String TAG = "MessagesFragment";

    @Inject
    ViewModelsProviderFactory providerFactory;

    @Inject
    SharedPrefManager sharedPrefManager;

    @Inject
    RequestManager requestManager;

    @Inject
    @Named("space4")
    VerticalSpacingItemDecoration itemDecoration;

    private MessageAdapter adapter;
    private MessageViewModel viewModel;
    private ProgressBar progressBar;
    private EditText messageEditText;
    private ImageButton sendButton;
    private int userId;
    private String username;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userId stays 0 and username stays null, and both are still used below
        // and for the toolbar title.
        if (getArguments() != null) {
            userId = getArguments().getInt("userId");
            username = getArguments().getString("username");
        }
        adapter = new MessageAdapter(requestManager, sharedPrefManager);
        // The view model is scoped to this fragment, so it and its LiveData outlive the view while
        // the fragment sits on the back stack.
        viewModel = new ViewModelProvider(this, providerFactory).get(MessageViewModel.class);
        // These calls run in onCreate, not onViewCreated, so coming back to this fragment from the
        // back stack neither reloads nor marks the conversation seen again.
        viewModel.load(sharedPrefManager.getToken(), userId);
        viewModel.makeSeen(sharedPrefManager.getToken(), userId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_messages, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar(view);
        setupRecyclerView(view);
        progressBar = view.findViewById(R.id.progressBar);
        messageEditText = view.findViewById(R.id.messages_edittext);
        sendButton = view.findViewById(R.id.messages_send_button);
        sendButton.setOnClickListener(v -> sendMessage());

        observeMessagesPageList();
        observeNetworkState();
        observeSendMessage();
    }

    /**
     * Trims the input and ignores blank text, so "   " becomes "" and nothing is sent. The box is
     * cleared only on SUCCESS, so text typed before a failed send is kept.
     */
    private void sendMessage() {
        String body = messageEditText.getText().toString().trim();
        if (body.isEmpty()) {
            return;
        }
        viewModel.sendMessage(sharedPrefManager.getToken(), userId, body);
    }

    private void observeSendMessage() {
        // Removing earlier observers on this owner first means a repeated call leaves exactly one
        // observer attached.
        viewModel.getSendMessageLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getSendMessageLiveData().observe(getViewLifecycleOwner(),
                new Observer<Event<Resource<BaseResponse>>>() {
                    @Override
                    public void onChanged(Event<Resource<BaseResponse>> resourceEvent) {
                        // Because of the Event wrapper, each send result is acted on once. When
                        // the view is recreated, LiveData delivers its last value again, but that
                        // value is already handled and is skipped rather than clearing the text
                        // and reloading a second time.
                        if (!resourceEvent.isHandled()) {
                            Resource<BaseResponse> resource = resourceEvent.getContentIfNotHandled();
                            switch (resource.getStatus()) {
                                case LOADING: {
                                    // The button is disabled while a send is in flight, so a
                                    // second tap cannot send the same text twice. Both SUCCESS and
                                    // ERROR enable it again.
                                    sendButton.setEnabled(false);
                                    break;
                                }
                                case SUCCESS: {
                                    sendButton.setEnabled(true);
                                    messageEditText.setText("");
                                    // Reloads the conversation so the sent message shows up,
                                    // because nothing else adds it to the list.
                                    onReload();
                                    break;
                                }
                                case ERROR: {
                                    sendButton.setEnabled(true);
                                    Toast.makeText(getContext(), resource.getMessage(), Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    private void observeNetworkState() {
        // onReload calls this again after load, so dropping old observers first keeps a single
        // observer on the stream.
        viewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        viewModel.getNetworkState().observe(getViewLifecycleOwner(),
                new Observer<PageResource>() {
                    @Override
                    public void onChanged(PageResource pageResource) {
                        switch (pageResource.getStatus()) {
                            case SUCCESS: {
                                progressBar.setVisibility(View.GONE);
                                Log.d(TAG, "onChanged: success");
                                break;
                            }
                            // Only INITIAL_LOADING can show the progress bar; LOADING leaves it as
                            // it is.
                            case LOADING: {
                                Log.d(TAG, "onChanged: loading");
                                break;
                            }
                            case ERROR: {
                                progressBar.setVisibility(View.GONE);
                                Log.d(TAG, "onChanged: error");
                                // Passes this fragment as the listener, so retrying on the error
                                // screen calls onReload.
                                ErrorFragment.show(getContext(), MessagesFragment.this, pageResource.getMessage());
                                break;
                            }
                            case INITIAL_LOADING: {
                                // The bar appears only while the list is empty. A reload that
                                // happens with messages already shown, such as after a send, keeps
                                // the current list on screen with no spinner.
                                if (adapter.getItemCount() == 0) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    Log.d(TAG, "onChanged: initial loading");
                                }
                                break;
                            }
                        }
                    }
                });
    }

    private void observeMessagesPageList() {
        viewModel.getPagedListLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getPagedListLiveData().observe(getViewLifecycleOwner(),
                new Observer<PagedList<SingleMessage>>() {
                    @Override
                    public void onChanged(PagedList<SingleMessage> singleMessages) {
                        Log.d(TAG, "onChanged: " + singleMessages.size());
                        // Each new PagedList, including the one produced after onReload, replaces
                        // the list the adapter shows.
                        adapter.submitList(singleMessages);
                    }
                });
    }

    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.messages_recyclerview);
        // newest message at the bottom, older pages load while scrolling up
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar(View view) {
        // This lookup requires the view to sit inside a NavHostFragment, and findNavController
        // throws if it does not.
        NavController navController = Navigation.findNavController(view);

        // Top-level destinations get no up arrow. This screen is not among them, so its toolbar
        // shows up navigation.
        AppBarConfiguration appBarConfiguration =
                new AppBarConfiguration.Builder(Constants.topLevelDestinationIds()).build();

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
        // The title is set after setupWithNavController, so the other user's name replaces the
        // label taken from the destination.
        toolbar.setTitle(username);
    }

    /**
     * Called on a successful send and by the error screen's retry. It restarts loading and
     * re-attaches the list and network-state observers; makeSeen is not repeated.
     */
    @Override
    public void onReload() {
        viewModel.load(sharedPrefManager.getToken(), userId);
        observeMessagesPageList();
        observeNetworkState();
    }
}
