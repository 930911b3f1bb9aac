/*
 * A bottom-sheet dialog that edits a SearchParams object received through navigation arguments,
 * across four filters: year, genre, sort-by and sort-type. The sheet has two panels that swap
 * visibility: a main panel showing each filter's current value, and a details panel whose list
 * offers the options for whichever filter was tapped. Tapping a filter records it in
 * searchParamsType, refills the shared FilterAdapter and shows the details panel; tapping an
 * option writes the chosen model into searchParams and into the main panel's text. Genre options
 * arrive asynchronously from SearchViewModel's genre LiveData and build up in genreList, while the
 * other option lists come from static SearchParams methods. The Show button hands the edited
 * params to the view model and closes the sheet.
 */
package com.ixlarix.android.ui.main.filter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.R;
import com.ixlarix.android.models.FilterModel;
import com.ixlarix.android.models.SearchParams;
import com.ixlarix.android.models.SearchParamsType;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.search.SearchViewModel;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchFilterFragment extends DaggerBottomSheetDialogFragment implements View.OnClickListener, FilterAdapter.ClickListener {

    private static final String TAG = "FilterFragment";

    /**
     * Set by SearchFilterFragment_MembersInjector; providerFactory must be present before
     * onCreate, which uses it to build the view model.
     */
    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    VerticalSpacingItemDecoration itemDecoration;
    @Inject
    SharedPrefManager sharedPrefManager;

    private RelativeLayout mainRelativeLayout, detailsRelativeLayout;
    private TextView yearTextView, genreTextView, sortByTextView, sortTypeTextView;
    private TextView titleDetailsTextView;
    private SearchViewModel viewModel;
    private SearchParams searchParams;
    private FilterAdapter adapter;
    /**
     * The filter whose options the details list currently shows; onItemClicked reads it to turn a
     * tapped position back into a model, so one of the four filter click handlers must set it
     * before any item tap.
     */
    private SearchParamsType searchParamsType;
    /**
     * Genre options whose key and value are both the genre string; onGenreClick submits their
     * values in this order, so an adapter position indexes straight into this list.
     */
    private final List<FilterModel<String, String>> genreList = new ArrayList<>();
    /**
     * Set when the genre LiveData reports ERROR; onGenreClick clears it and requests genres again,
     * so each reported failure triggers one retry on the next genre tap.
     */
    private boolean genreRequestFailed;

    public SearchFilterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments searchParams stays null; fromBundle throws if the bundle has no
        // non-null SearchParams entry.
        if (getArguments() != null) {
            searchParams = SearchFilterFragmentArgs.fromBundle(getArguments()).getSearchParams();
        }
        Log.d(TAG, "onCreate: " + searchParams);

        // One adapter serves every details list; this fragment is its ClickListener, so taps reach
        // onItemClicked, and each filter click replaces the contents via submitList.
        adapter = new FilterAdapter(this);

        // The fragment is the ViewModelStoreOwner here, so the view model is scoped to this sheet
        // rather than to the activity.
        viewModel = new ViewModelProvider(this, providerFactory).get(SearchViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupViews must run first: it finds the text views that initTextViewFromParams fills.
        // The genre observer is attached last, once getViewLifecycleOwner is valid after the view
        // exists.
        setupViews(view);
        setupRecyclerView(view);
        observeGenreLiveData();
    }

    private void observeGenreLiveData() {
        // Dropping observers tied to the view lifecycle owner before adding one leaves this
        // LiveData with a single observer for the current view.
        viewModel.getGenreLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getGenreLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> listResource) {
                // Statuses other than ERROR and SUCCESS are ignored.
                switch (listResource.getStatus()){

                    case ERROR:
                        genreRequestFailed = true;
                        break;
                    case SUCCESS:
                        // Results are appended rather than replacing genreList, and the list is
                        // read only when onGenreClick runs. For example, data ["Drama", "Comedy"]
                        // adds two models whose getValue() returns those strings, and they appear
                        // on the next genre tap.
                        for(String string : listResource.getData()){
                            genreList.add(new FilterModel<>(string, string));
                        }
                        break;
                }
            }
        });
    }


    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.filter_recyclerview);
        // A vertical, non-reversed list; itemDecoration adds the spacing between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupViews(View view) {
        mainRelativeLayout = view.findViewById(R.id.filter_main_relativelayout);
        detailsRelativeLayout = view.findViewById(R.id.filter_details_relativelayout);
        yearTextView = view.findViewById(R.id.filter_year_textview);
        genreTextView = view.findViewById(R.id.filter_genre_textview);
        sortByTextView = view.findViewById(R.id.filter_sort_by_textview);
        sortTypeTextView = view.findViewById(R.id.filter_sort_type_textview);
        titleDetailsTextView = view.findViewById(R.id.filter_details_textview);

        // Runs after the text views are found, so the main panel opens with the incoming params; a
        // filter whose value is null keeps the layout's default text.
        initTextViewFromParams();

        // All seven controls route through this fragment's onClick, which dispatches by view id.
        view.findViewById(R.id.filter_year_layout).setOnClickListener(this);
        view.findViewById(R.id.filter_genre_layout).setOnClickListener(this);
        view.findViewById(R.id.filter_sort_by_layout).setOnClickListener(this);
        view.findViewById(R.id.filter_sort_type_layout).setOnClickListener(this);
        view.findViewById(R.id.filter_back_button).setOnClickListener(this);
        view.findViewById(R.id.filter_show_button).setOnClickListener(this);
        view.findViewById(R.id.filter_reset_button).setOnClickListener(this);
    }

    private void initTextViewFromParams() {
        if (searchParams.getYear() != null) {
            yearTextView.setText(searchParams.getYear().getValue());
        }
        if (searchParams.getGenre() != null) {
            genreTextView.setText(searchParams.getGenre().getValue());
        }
        if (searchParams.getSortBy() != null) {
            sortByTextView.setText(searchParams.getSortBy().getValue());
        }
        if (searchParams.getSortType() != null) {
            sortTypeTextView.setText(searchParams.getSortType().getValue());
        }

    }

    /**
     * Shows exactly one panel: true shows the details list and hides the main panel, false does
     * the reverse. It returns without change if setupViews has not yet found the layouts.
     */
    private void detailsViability(boolean bol) {
        if (mainRelativeLayout == null || detailsRelativeLayout == null) {
            return;
        }
        if (bol) {
            mainRelativeLayout.setVisibility(View.GONE);
            detailsRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mainRelativeLayout.setVisibility(View.VISIBLE);
            detailsRelativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than these seven are ignored.
        if (v.getId() == R.id.filter_year_layout) {
            onYearClick();
        } else if (v.getId() == R.id.filter_back_button) {
            onBackClick();
        } else if (v.getId() == R.id.filter_genre_layout) {
            onGenreClick();
        } else if (v.getId() == R.id.filter_sort_by_layout) {
            onSortByClick();
        } else if (v.getId() == R.id.filter_sort_type_layout) {
            onSortTypeClick();
        } else if (v.getId() == R.id.filter_show_button) {
            onShowClick();
        } else if (v.getId() == R.id.filter_reset_button) {
            onRestClick();
        }
    }

    private void onRestClick() {
        // After reset, each field is read back and passed through its update method, which stores
        // it again and refreshes the matching text view.
        searchParams.reset(getContext());
        updateSortByLayout(searchParams.getSortBy());
        updateYearLayout(searchParams.getYear());
        updateSortTypeLayout(searchParams.getSortType());
        updateGenreLayout(searchParams.getGenre());
    }

    private void onShowClick() {
        // Edits stay local to searchParams until this point. Back and item taps only swap panels,
        // so this is the only path that pushes the params and dismisses the sheet.
        viewModel.pushSearchParams(searchParams);
        dismiss();
    }

    private void onGenreClick() {
        searchParamsType = SearchParamsType.GENRE;
        // The genre request is sent again only after a reported failure, using the stored token.
        // The list built below is whatever genreList holds now, so a retry's results show on a
        // later tap.
        if (genreRequestFailed) {
            genreRequestFailed = false;
            viewModel.getGenre(sharedPrefManager.getToken());
        }
        detailsViability(true);
        titleDetailsTextView.setText(getResources().getString(R.string.genre));
        final List<String> list = new ArrayList<>();
        // Only display values go to the adapter; each string keeps its index from genreList, which
        // onItemClicked relies on.
        for (int i = 0; i < genreList.size(); i++) {
            list.add(genreList.get(i).getValue());
        }
        adapter.submitList(list);
    }

    private void onSortByClick() {
        searchParamsType = SearchParamsType.SORT_BY;
        detailsViability(true);
        titleDetailsTextView.setText(getResources().getString(R.string.sort_by));
        final List<String> list = new ArrayList<>();
        // The options come from SearchParams.getSortByList, and onItemClicked fetches that list
        // again to resolve a position, so both calls must return the same order.
        for (int i = 0; i < SearchParams.getSortByList(getContext()).size(); i++) {
            list.add(SearchParams.getSortByList(getContext()).get(i).getValue());
        }
        adapter.submitList(list);
    }

    private void onSortTypeClick() {
        searchParamsType = SearchParamsType.SORT_TYPE;
        detailsViability(true);
        titleDetailsTextView.setText(getResources().getString(R.string.sort_type));
        final List<String> list = new ArrayList<>();
        // Same pattern as sort-by, using the sort-type option list.
        for (int i = 0; i < SearchParams.getSortTypeList(getContext()).size(); i++) {
            list.add(SearchParams.getSortTypeList(getContext()).get(i).getValue());
        }
        adapter.submitList(list);
    }

    private void onYearClick() {
        searchParamsType = SearchParamsType.YEAR;
        detailsViability(true);
        titleDetailsTextView.setText(getResources().getString(R.string.year));
        final List<String> list = new ArrayList<>();
        // Same pattern, using the year options, whose models carry an Integer key and a String
        // label.
        for (int i = 0; i < SearchParams.getYearList(getContext()).size(); i++) {
            list.add(SearchParams.getYearList(getContext()).get(i).getValue());
        }
        adapter.submitList(list);
    }

    private void onBackClick() {
        detailsViability(false);
    }

    /**
     * Returns to the main panel, then maps the position into the option list for the filter in
     * searchParamsType. For example, after onYearClick, tapping position 2 picks
     * getYearList(context).get(2) and shows its value in yearTextView.
     */
    @Override
    public void onItemClicked(int position) {
        detailsViability(false);
        switch (searchParamsType) {
            case YEAR:
                updateYearLayout(SearchParams.getYearList(getContext()).get(position));
                break;
            case GENRE:
                updateGenreLayout(genreList.get(position));
                break;
            case SORT_BY:
                updateSortByLayout(SearchParams.getSortByList(getContext()).get(position));
                break;
            case SORT_TYPE:
                updateSortTypeLayout(SearchParams.getSortTypeList(getContext()).get(position));
                break;
        }
    }

    /**
     * Each update method writes the model into searchParams first and then shows its display
     * value, so the main panel matches what Show will push.
     */
    private void updateSortTypeLayout(FilterModel<String, String> model) {
        searchParams.setSortType(model);
        sortTypeTextView.setText(model.getValue());
    }

    private void updateSortByLayout(FilterModel<String, String> model) {
        searchParams.setSortBy(model);
        sortByTextView.setText(model.getValue());
    }


    /**
     * Year models pair an Integer key with a String label; only the label is displayed.
     */
    private void updateYearLayout(FilterModel<Integer, String> model) {
        searchParams.setYear(model);
        yearTextView.setText(model.getValue());
    }


    private void updateGenreLayout(FilterModel<String, String> model) {
        searchParams.setGenre(model);
        genreTextView.setText(model.getValue());
    }
}
