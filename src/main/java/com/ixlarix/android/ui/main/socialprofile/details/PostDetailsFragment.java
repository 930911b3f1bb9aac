/*
 * Full-screen pager over a list of social posts passed in as navigation arguments. It opens at a
 * given index and hides the bottom navigation while attached. Like taps go to the view model with
 * the token from SharedPrefManager; the result returns through an Event LiveData that tells the
 * adapter which position to update. Comment taps fetch the post through the view model, showing a
 * blocking progress dialog meanwhile. On success the fragment navigates to the comment screen with
 * the post as a Serializable argument. Both observers are tied to the view lifecycle and
 * registered in onViewCreated.
 */
package com.ixlarix.android.ui.main.socialprofile.details;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.RequestManager;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.social.LikeResponse;
import com.ixlarix.android.networks.response.social.SocialPost;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.utils.Event;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostDetailsFragment extends DaggerFragment implements PostDetailsAdapter.ClickListener {
    private static final String TAG = "PostDetailsFragment";

    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    RequestManager requestManager;
    @Inject
    SharedPrefManager sharedPrefManager;

    private PostDetailsViewModel viewModel;
    private PostDetailsAdapter adapter;
    /**
     * Starts empty so the adapter has a list even without arguments; onCreate replaces it with the
     * list from the arguments.
     */
    private List<SocialPost> socialPostList = new ArrayList<>();
    private NavController navController;
    private ProgressDialog progressDialog;
    private MainActivity mainActivity;
    private int index;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity. The null check covers getActivity
        // returning null.
        mainActivity = (MainActivity) getActivity();
        if (mainActivity != null)
            mainActivity.hideBottomNavigation();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the bottom navigation hidden in onAttach, using the activity reference kept
        // there.
        if (mainActivity != null)
            mainActivity.showBottomNavigation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            index = PostDetailsFragmentArgs.fromBundle(getArguments()).getIndex();
            socialPostList = PostDetailsFragmentArgs.fromBundle(getArguments()).getSocialPosts();
        }
        // DaggerFragment injects fields in onAttach, so providerFactory and requestManager are
        // already set here. The adapter is built after the arguments are read so it wraps the
        // passed list.
        viewModel = new ViewModelProvider(this, providerFactory).get(PostDetailsViewModel.class);
        // Created once per fragment instance and reused whenever the view is recreated.
        adapter = new PostDetailsAdapter(requestManager, socialPostList, this);

        Log.d(TAG, "onCreate: " + socialPostList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        setupViewPager(view);
        setupProgressDialog();
        // The adapter and the progress dialog used by both observers exist before either observer
        // is registered.
        observeLikeLiveData();
        observePostLiveData();
    }

    private void setupProgressDialog() {
        progressDialog = new ProgressDialog(getContext(), R.style.CustomMaterialDialog);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void observePostLiveData() {
        // Clearing observers for this owner first keeps at most one observer from it if this
        // method runs twice for the same view.
        viewModel.getPostLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getPostLiveData().observe(getViewLifecycleOwner(), new Observer<Event<Resource<SocialPost>>>() {
            @Override
            public void onChanged(Event<Resource<SocialPost>> event) {
                // Because the content is taken only once, an event re-delivered to a recreated
                // view does not show the dialog or navigate again.
                if (!event.isHandled()) {
                    Resource<SocialPost> resource = event.getContentIfNotHandled();
                    switch (resource.getStatus()) {
                        case LOADING: {
                            // The dialog cannot be cancelled by the user, so only the ERROR or
                            // SUCCESS branch dismisses it.
                            progressDialog.show();
                            break;
                        }
                        case ERROR: {
                            progressDialog.dismiss();
                            Toast.makeText(requireContext(), resource.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        }
                        case SUCCESS: {
                            progressDialog.dismiss();
                            navToComment(resource.getData());
                            break;
                        }
                    }
                }
            }
        });
    }

    private void navToComment(SocialPost data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("socialPost", data);

        // Navigates by destination id, not by an action, passing the post under the key
        // "socialPost"; the comment screen must read that same key.
        navController.navigate(R.id.socialCommentFragment, bundle);
    }

    private void observeLikeLiveData() {
        viewModel.getLikeLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getLikeLiveData().observe(getViewLifecycleOwner(), new Observer<Event<Resource<LikeResponse>>>() {
            @Override
            public void onChanged(Event<Resource<LikeResponse>> event) {
                if (!event.isHandled()) {
                    Resource<LikeResponse> resource = event.getContentIfNotHandled();
                    switch (resource.getStatus()) {
                        case SUCCESS: {
                            // LikeResponse carries back the row position and like state, so the
                            // adapter updates the row that sent the request even if the user has
                            // paged away.
                            adapter.notifyLikeItem(resource.getData().getPosition(), resource.getData().isLike());
                            break;
                        }
                        case ERROR: {
                            Toast.makeText(getContext(), resource.getMessage(), Toast.LENGTH_SHORT).show();
                            // The position and like value from the response are applied to the
                            // adapter on error as well.
                            adapter.notifyLikeItem(resource.getData().getPosition(), resource.getData().isLike());
                        }
                    }
                }
            }
        });
    }

    private void setupViewPager(View view) {
        ViewPager2 viewPager2 = view.findViewById(R.id.post_viewPager);
        viewPager2.setAdapter(adapter);
        // Handler() uses the current thread's looper, here the main thread. The start page is
        // selected 100 ms after setAdapter.
        new Handler().postDelayed(() -> viewPager2.setCurrentItem(index), 100);
    }


    /**
     * Callback event when user want to like this post
     *
     * @param postId postId
     */
    @Override
    public void onLike(int postId, int position, boolean isChecked) {
        // A null token means no logged-in user: a message is shown, the row is reset to unliked,
        // and no request is sent.
        String token = sharedPrefManager.getToken();
        if (token == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.need_to_login), Toast.LENGTH_SHORT).show();
            // Rebinding with false unchecks the box that the tap had just checked.
            adapter.notifyLikeItem(position, false);
            return;
        }
        viewModel.like(token, postId, position, isChecked);
    }

    /**
     * Callback event when user want to get all comment related to this post
     *
     * @param postId postId
     */
    @Override
    public void onComment(int postId) {
        String token = sharedPrefManager.getToken();
        // The result arrives through observePostLiveData, which navigates to the comment screen on
        // success.
        viewModel.getPost(token, postId);
    }
}
