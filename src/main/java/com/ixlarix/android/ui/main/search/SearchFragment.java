/*
 * Shows a movie search screen: a text field with search-history suggestions, back and filter
 * buttons, and a three-column grid of paged results. A search starts when the keyboard's search
 * action is pressed or when the view model's params LiveData delivers non-null params. Both paths
 * go through searchEvent, which asks the view model for a fresh paged list and then reattaches
 * observers to the new result and network-state LiveData. searchParams is the working copy that
 * the keyword field updates and the filter screen receives. Network states drive the progress bar
 * and error toasts, and the params LiveData is cleared on pause.
 */
package com.ixlarix.android.ui.main.search;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.transition.MaterialContainerTransform;
import com.ixlarix.android.R;
import com.ixlarix.android.models.SearchParams;
import com.ixlarix.android.networks.response.home.MovieData;
import com.ixlarix.android.room.entity.SearchHistory;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.PageResource;
import com.ixlarix.android.ui.main.grid.GridMoviesAdapter;
import com.ixlarix.android.utils.GridSpacingItemDecoration;
import com.ixlarix.android.utils.KeyboardUtils;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

public class SearchFragment extends DaggerFragment implements View.OnClickListener {
    private static final String TAG = "SearchFragment";
    private NavController navController;
    private AutoCompleteTextView searchEditText;
    private ProgressBar progressBar;
    private SearchViewModel viewModel;
    /**
     * Current filters and keyword; replaced whenever new params arrive from the view model, and
     * copied when the filter screen opens.
     */
    private SearchParams searchParams;
    /**
     * History entries read once, when the view is set up, that back the suggestion dropdown.
     */
    private List<SearchHistory> searchHistoryList;
    private RecyclerView recyclerView;

    @Inject
    GridMoviesAdapter adapter;

    @Inject
    ViewModelsProviderFactory providerFactory;

    @Inject
    GridSpacingItemDecoration itemDecoration;

    @Inject
    SharedPrefManager sharedPrefManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared-element enter transition is drawn over the nav host container, with a
        // transparent scrim and the background color for every container state.
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setDrawingViewId(R.id.navHostFragment);
        transform.setDuration(getResources().getInteger(R.integer.search_transition_duration));
        transform.setScrimColor(Color.TRANSPARENT);
        transform.setAllContainerColors(getResources().getColor(R.color.background));
        setSharedElementEnterTransition(transform);
        // The view model is scoped to this fragment, so it and its current paged list outlive the
        // fragment's view.
        viewModel = new ViewModelProvider(this,providerFactory).get(SearchViewModel.class);
        // Genre loading starts here, before any view exists; the results land in the view model's
        // genre LiveData, which this class does not observe.
        viewModel.getGenre(sharedPrefManager.getToken());
        // Default params stay in use until a keyword is typed or new params arrive.
        searchParams = new SearchParams(getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        setupView(view);
        setupRecyclerView(view);
        setEventListener(view);
        // Params are observed last because a delivered value calls searchEvent, whose observers
        // use the progress bar and the adapter set up above.
        observeSearchParamsLiveDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        searchEditText.dismissDropDown();
    }

    @Override
    public void onPause() {
        // Clearing the stored params means a re-observing view receives null, which the observer
        // ignores, so an old value does not start the search again.
        viewModel.pushSearchParams(null);
        super.onPause();
    }

    private void observeSearchParamsLiveDate(){
        viewModel.getSearchParamsLiveData().observe(getViewLifecycleOwner(), new Observer<SearchParams>() {
            @Override
            public void onChanged(SearchParams searchParams) {
                // Null is the value cleared in onPause, so it is skipped instead of starting a
                // search.
                if(searchParams == null) return;
                SearchFragment.this.searchParams = searchParams;
                searchEvent();
            }
        });
    }

    private void observeNetworkState(){
        // Observers are detached first so repeated calls don't stack several observers for this
        // owner on the same LiveData.
        viewModel.getNetworkState().removeObservers(getViewLifecycleOwner());
        viewModel.getNetworkState().observe(getViewLifecycleOwner(), new Observer<PageResource>() {
            @Override
            public void onChanged(PageResource pageResource) {
                // Only the first load shows the progress bar; success or error hides it, and
                // LOADING for later pages is just logged.
                switch (pageResource.getStatus()){
                    case LOADING:
                        Log.d(TAG, "onChanged: loading");
                        break;
                    case SUCCESS:
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: success");
                        break;
                    case ERROR:
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onChanged: error");
                        // The message comes from the data source, e.g. "Cannot reach host" or
                        // "Search failed (404)".
                        Toast.makeText(getContext(), pageResource.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case INITIAL_LOADING:
                        progressBar.setVisibility(View.VISIBLE);
                        Log.d(TAG, "onChanged: initial loading");
                        break;
                }
            }
        });
    }

    private void observeMoviesPageList(){
        viewModel.getMoviesPageList().removeObservers(getViewLifecycleOwner());
        viewModel.getMoviesPageList().observe(getViewLifecycleOwner(), new Observer<PagedList<MovieData>>() {
            @Override
            public void onChanged(PagedList<MovieData> movieData) {
                Log.d(TAG, "onChanged: " + movieData.size());
                // Each search produces a new PagedList, and that new list is passed to the adapter
                // here.
                adapter.submitList(movieData);
            }
        });
    }

    private void setupView(View view) {
        searchHistoryList = viewModel.getSearchHistoryList();
        // Suggestions are backed by the list fetched at this point; a threshold of 1 opens them
        // after a single typed character.
        ArrayAdapter<SearchHistory> arrayAdapter = new ArrayAdapter<>(requireContext(),R.layout.layout_serach_suggestion,searchHistoryList);
        progressBar = view.findViewById(R.id.progressBar);
        searchEditText = view.findViewById(R.id.search_edittext);
        // Focus and the soft keyboard are requested at once so the user can type as soon as the
        // screen appears.
        searchEditText.requestFocus();
        searchEditText.setThreshold(1);
        searchEditText.setAdapter(arrayAdapter);
        KeyboardUtils.show(requireContext(), searchEditText);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // The keyword is trimmed and lowercased, so "  Dune " becomes "dune", and the
                    // same normalized text is saved to history below.
                    searchParams.setKeyword(searchEditText.getText().toString().trim().toLowerCase());
                    KeyboardUtils.hide(requireContext(),view);
                    // Moving focus to the results after hiding the keyboard takes it off the text
                    // field.
                    recyclerView.requestFocus();
                    searchEvent();
                    SearchHistory searchHistory = new SearchHistory(searchEditText.getText().toString().trim().toLowerCase());
                    viewModel.insertSearchHistory(searchHistory);
                    // Returning true consumes the search action; any other action returns false
                    // and gets default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void searchEvent(){
        Log.d(TAG, "searchEvent: " + searchParams.getKeyword());
        // The view model must build its new LiveData objects before the observers below fetch
        // them. Before the first search both getters return null.
        viewModel.search(searchParams,sharedPrefManager.getToken());
        observeNetworkState();
        observeMoviesPageList();
    }

    private void setupRecyclerView(View view){
        recyclerView = view.findViewById(R.id.search_recyclerview);
        // The grid has three columns, with spacing from the injected decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setEventListener(View view){
        view.findViewById(R.id.search_back_imagebutton).setOnClickListener(this);
        view.findViewById(R.id.search_filter_imagebutton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.search_back_imagebutton) onBackPressed();
        if(v.getId() == R.id.search_filter_imagebutton) navToFilter();
    }

    private void navToFilter(){
        // A separate SearchParams object is built from the current values and handed to the filter
        // screen.
        SearchParams saveSearchParams = new SearchParams(searchParams.getYear(),searchParams.getGenre(),searchParams.getSortBy(),searchParams.getSortType(),searchParams.getKeyword());
        Log.d(TAG, "navToFilter: " + saveSearchParams);
        SearchFragmentDirections.ActionSearchFragmentToFilterFragment action = SearchFragmentDirections.actionSearchFragmentToFilterFragment(saveSearchParams);
        navController.navigate(action);
    }

    private void onBackPressed(){
        // Forwards the back button to the hosting activity; it does nothing if the fragment is not
        // attached.
        MainActivity mainActivity = (MainActivity) getActivity();
        if(mainActivity != null) mainActivity.onBackPressed();
    }

}
