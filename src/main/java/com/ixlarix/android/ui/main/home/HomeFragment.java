/*
 * Drives the home screen. It loads a slider, category rows and genres through HomeViewModel, shows
 * them in a ViewPager2 and two RecyclerViews, and navigates to search, movie details or a reply
 * screen. onCreate reads preloaded lists and a notification target from the activity's intent, and
 * it asks the view model only for data the intent did not carry. onViewCreated builds the
 * adapters, follows any pending notification, wires up the views and then observes the three
 * LiveData streams. Each observer maps the LOADING, SUCCESS and ERROR states to progress bar and
 * adapter updates, and swipe-to-refresh asks for all three streams again. When Play Services is
 * present, a Firebase instance token is fetched and passed to the view model.
 */
package com.ixlarix.android.ui.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.transition.MaterialElevationScale;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ixlarix.android.R;
import com.ixlarix.android.models.GenreStyleType;
import com.ixlarix.android.models.NotificationTarget;
import com.ixlarix.android.networks.response.home.HomeResponse;
import com.ixlarix.android.networks.response.home.Slider;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.splash.SplashActivity;
import com.ixlarix.android.utils.DeviceUtils;
import com.ixlarix.android.utils.HorizontalSpacingItemDecoration;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends DaggerFragment
            
            
            implements View.OnClickListener,
            ErrorFragment.ErrorListener {
    
    private static final String TAG = "HomeFragment";
    
    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    HorizontalSpacingItemDecoration horizontalSpacingItemDecoration;
    @Inject
    VerticalSpacingItemDecoration itemDecoration;
    @Inject
    RequestManager requestManager;
    @Inject
    SharedPrefManager sharedPrefManager;
    
    private ProgressBar progressBar;
    private ProgressBar sliderProgressBar;
    private HomeViewModel viewModel;
    private GenreAdapter genreAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private HomeAdapter homeAdapter;
    /**
     * Read only on a fresh start and set back to null once followed, so a recreated view does not
     * navigate again.
     */
    private NotificationTarget notificationTarget;
    private NavController navController;
    
    @Inject
    SliderAdapter sliderAdapter;
    
    /**
     * Preloaded from the intent. When one of these lists is non-null, its network request is
     * skipped and the adapter is filled directly during view setup.
     */
    private List<HomeResponse> homeResponseList;
    private List<Slider> sliderList;
    
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Casts the host to MainActivity, so this fragment must be hosted there. The extras come
        // from the activity's launch intent, not from fragment arguments.
        Bundle extras = ((MainActivity) getActivity()).getIntent().getExtras();
        
        if (extras != null) {
            // After a restore, savedInstanceState is non-null and the target stays null, so the
            // same notification is not followed twice.
            if (savedInstanceState == null) {
                notificationTarget = (NotificationTarget) extras.getSerializable("target");
            }
            homeResponseList = (List<HomeResponse>) extras.getSerializable("homeResponseList");
            sliderList = (List<Slider>) extras.getSerializable("sliderList");
        }
        
        viewModel = new ViewModelProvider(this, providerFactory).get(HomeViewModel.class);
        Log.d(TAG, "onCreate: " + viewModel);
        // Each fetch runs only when the intent did not already carry that list. Genres never come
        // in the extras, so they are always fetched.
        if (sliderList == null) {
            viewModel.getSlider(sharedPrefManager.getToken());
        }
        if (homeResponseList == null) {
            viewModel.getHomeResponse(sharedPrefManager.getToken());
        }
        
        viewModel.getGenre(sharedPrefManager.getToken());
        
        
        // The Firebase instance ID call depends on Play Services, so devices without it skip token
        // registration.
        if (DeviceUtils.isGooglePlayServicesAvailable(getActivity())) {
            getFirebaseToken();
        }
        
    }
    
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }
    
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        
        // The NavController is looked up from the view, so the adapters that navigate are built
        // here rather than in onCreate.
        navController = Navigation.findNavController(view);
        homeAdapter =
                new HomeAdapter(horizontalSpacingItemDecoration, requestManager, navController);
        genreAdapter = new GenreAdapter(GenreStyleType.HOME_STYLE);
        
        // A pending notification is followed before any view is set up, which sends the user
        // straight to its target.
        if (notificationTarget != null) {
            navNotificationToTarget();
        }
        
        // setupView must run before the observers, because they use both progress bars.
        // setupRecyclerView and setupViewPager also push any preloaded lists into their adapters.
        // The observers come last, so the latest value LiveData delivers on observe reaches views
        // that are already set up.
        setupSwipeRefresh(view);
        setupView(view);
        setupViewPager(view);
        setupRecyclerView(view);
        setupGenreRecyclerView(view);
        setEventListener(view);
        
        
        observeSliderLiveData();
        observeHomeLiveData();
        observeGenreLiveData();
        
    }
    
    
    private void setupSwipeRefresh(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        // A pull asks for all three sources again. Only the home-rows observer stops the refresh
        // spinner, on SUCCESS or ERROR.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.getSlider(sharedPrefManager.getToken());
            viewModel.getHomeResponse(sharedPrefManager.getToken());
            viewModel.getGenre(sharedPrefManager.getToken());
        });
    }
    
    private void observeGenreLiveData() {
        // Clearing this view owner's observers first keeps one observer per stream, even if this
        // method runs again for the same view.
        viewModel.getGenreLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getGenreLiveData().observe(getViewLifecycleOwner(),
                new Observer<Resource<List<String>>>() {
                    @Override
                    public void onChanged(Resource<List<String>> listResource) {
                        // Only SUCCESS changes the genre row; ERROR and LOADING leave it as it
                        // was.
                        switch (listResource.getStatus()) {
                            case SUCCESS:
                                genreAdapter.submitList(listResource.getData());
                                break;
                            
                            case ERROR:
                                break;
                            
                            case LOADING:
                                
                                break;
                            
                            
                        }
                    }
                });
    }
    
    private void getFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // A failed task or a null result is dropped without any message. Otherwise the
                // token is saved first, and the saved user token and Firebase token are then read
                // back and passed to sendToken.
                if (!task.isSuccessful()) {
                    return;
                }
                
                if (task.getResult() != null) {
                    // Get new Instance ID token
                    String token = task.getResult().getToken();
                    Log.d(TAG, "onComplete: firebase token received");
                    sharedPrefManager.saveFirebaseToken(token);
                    viewModel.sendToken(sharedPrefManager.getToken(),
                            sharedPrefManager.getFirebaseToken());
                }
                
            }
        });
    }
    
    private void setupGenreRecyclerView(View view) {
        RecyclerView genreRecyclerView = view.findViewById(R.id.home_genre_recyclerview);
        
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        
        genreRecyclerView.setLayoutManager(layoutManager);
        genreRecyclerView.addItemDecoration(horizontalSpacingItemDecoration);
        genreRecyclerView.setAdapter(genreAdapter);
    }
    
    private void setEventListener(View view) {
        view.findViewById(R.id.home_search).setOnClickListener(this);
    }
    
    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.home_recyclerview);
        
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(homeAdapter);
        
        // Preloaded rows appear at once; because onCreate skipped the fetch in that case, only a
        // refresh replaces them.
        if (homeResponseList != null) {
            homeAdapter.submitList(homeResponseList);
        }
        
    }
    
    private void observeHomeLiveData() {
        viewModel.getHomeLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getHomeLiveData().observe(getViewLifecycleOwner(),
                new Observer<Resource<List<HomeResponse>>>() {
                    @Override
                    public void onChanged(Resource<List<HomeResponse>> listResource) {
                        switch (listResource.getStatus()) {
                            
                            case SUCCESS:
                                progressBar.setVisibility(View.GONE);
                                homeAdapter.submitList(listResource.getData());
                                swipeRefreshLayout.setRefreshing(false);
                                
                                break;
                            
                            case ERROR:
                                progressBar.setVisibility(View.GONE);
                                // This fragment is given to ErrorFragment as its ErrorListener,
                                // which is how a reload from ErrorFragment reaches onReload.
                                ErrorFragment.show(getContext(), HomeFragment.this,
                                        listResource.getMessage());
                                Log.d(TAG, "onChanged: error " + listResource.getMessage());
                                swipeRefreshLayout.setRefreshing(false);
                                
                                break;
                            
                            case LOADING:
                                // Once rows are on screen, a reload such as swipe-to-refresh does
                                // not bring the main progress bar back. Returning here has the
                                // same effect as break.
                                if (homeAdapter.getItemCount() > 0) {
                                    return;
                                }
                                progressBar.setVisibility(View.VISIBLE);
                                Log.d(TAG, "onChanged: loading");
                                break;
                            
                        }
                    }
                });
    }
    
    private void observeSliderLiveData() {
        viewModel.getSliderLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getSliderLiveData().observe(getViewLifecycleOwner(),
                new Observer<Resource<List<Slider>>>() {
                    @Override
                    public void onChanged(Resource<List<Slider>> listResource) {
                        
                        // Slider errors only hide the slider's progress bar and are logged; no
                        // ErrorFragment is shown for them.
                        switch (listResource.getStatus()) {
                            
                            case SUCCESS:
                                sliderProgressBar.setVisibility(View.GONE);
                                sliderAdapter.submitList(listResource.getData());
                                
                                break;
                            
                            case ERROR:
                                sliderProgressBar.setVisibility(View.GONE);
                                Log.d(TAG, "onChanged: error " + listResource.getMessage());
                                break;
                            
                            case LOADING:
                                sliderProgressBar.setVisibility(View.VISIBLE);
                                Log.d(TAG, "onChanged: loading");
                                break;
                            
                        }
                        
                    }
                });
    }
    
    private void setupView(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        sliderProgressBar = view.findViewById(R.id.slider_progressBar);
    }
    
    private void setupViewPager(View view) {
        ViewPager2 viewPager = view.findViewById(R.id.home_viewpager);
        viewPager.setAdapter(sliderAdapter);
        
        
        TabLayout indicator = view.findViewById(R.id.pageIndicatorView);
        // The mediator ties the indicator tabs to the pager's pages. The empty callback gives each
        // tab no text, so the tabs serve only as page markers.
        new TabLayoutMediator(indicator, viewPager, (tab, position) -> {
        
        }).attach();
        
        if (sliderList != null) {
            sliderAdapter.submitList(sliderList);
        }
        
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home_search) {
            navToSearch(v);
        }
    }
    
    private void navToSearch(View v) {
        
        // Both elevation-scale transitions take their duration from the same resource. The
        // non-growing one is set as this fragment's enter transition, and the growing one plays
        // when it comes back from search.
        long transitionDuration = getResources().getInteger(R.integer.search_transition_duration);
        
        Log.d(TAG, "navToSearch: ");
        
        MaterialElevationScale exitTransition = new MaterialElevationScale(false);
        exitTransition.setDuration(transitionDuration);
        setEnterTransition(exitTransition);
        
        MaterialElevationScale enterTransition = new MaterialElevationScale(true);
        enterTransition.setDuration(transitionDuration);
        setReenterTransition(enterTransition);
        
        
        String transitionName = getResources().getString(R.string.searchTransitionName);
        FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                .addSharedElement(v, transitionName) // The View with the same transitionName is where the transition animation starts
                .build();
        
        // Passing extras together with the directions is what hands the shared element to the
        // navigator.
        NavDirections directions = HomeFragmentDirections.actionHomeFragmentToSearchFragment();
        navController.navigate(directions, extras);
        
    }
    
    @Override
    public void onReload() {
        // NEW_TASK together with CLEAR_TASK discards the current task, so the app restarts from
        // SplashActivity with an empty back stack.
        startActivity(new Intent(getContext(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
    
    private void navNotificationToTarget() {
        // Only movie and reply targets navigate; channel and social targets match but do nothing.
        // The target is cleared in every case, so a later onViewCreated does not repeat the
        // navigation.
        if (notificationTarget.isMovie()) {
            navToMovieDetails();
        } else if (notificationTarget.isReply()) {
            navToReply();
        } else if (notificationTarget.isChannel()) {
        } else if (notificationTarget.isSocial()) {
        }
        notificationTarget = null;
    }
    
    private void navToReply() {
        Log.d(TAG, "navToReply: ");
        Bundle bundle = new Bundle();
        // The target's id is sent as requestId here and as movieId for details. Both navigate by
        // destination id with a plain Bundle rather than through the directions class.
        bundle.putInt("requestId", notificationTarget.getId());
        navController.navigate(R.id.replyFragment, bundle);
    }
    
    private void navToMovieDetails() {
        Log.d(TAG, "navToMovieDetails: " + notificationTarget.getId());
        Bundle bundle = new Bundle();
        bundle.putInt("movieId", notificationTarget.getId());
        navController.navigate(R.id.detailsFragment, bundle);
    }
}
