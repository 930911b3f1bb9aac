/*
 * Bottom-sheet dialog that edits a FilterParams received as a navigation argument. A main pane
 * shows the current year, genre and sort order; tapping one sets filterParamsType, switches to a
 * details pane and fills FilterAdapter with that option list. Picking a row maps its position back
 * into the same source list, writes the choice into filterParams, updates the label and returns to
 * the main pane. Year and sort options come from static lists; genres arrive asynchronously
 * through MoreViewModel's genre LiveData into genreList. Show pushes the edited params to the view
 * model and dismisses the sheet, and Reset restores the defaults.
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
import com.ixlarix.android.models.FilterParams;
import com.ixlarix.android.models.FilterParamsType;
import com.ixlarix.android.models.SearchParams;
import com.ixlarix.android.ui.Resource;
import com.ixlarix.android.ui.main.more.MoreViewModel;
import com.ixlarix.android.utils.DaggerBottomSheetDialogFragment;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.android.utils.VerticalSpacingItemDecoration;
import com.ixlarix.android.viewmodel.ViewModelsProviderFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterFragment extends DaggerBottomSheetDialogFragment implements
        FilterAdapter.ClickListener, View.OnClickListener {

    private static final String TAG = "FilterFragment";

    /**
     * Filled by the genre observer; in genre mode the adapter's row positions index into this
     * list.
     */
    private final List<FilterModel<String, String>> genreList = new ArrayList<>();
    /**
     * Set when the genre request reports ERROR; the next genre tap retries once and clears it.
     */
    private boolean genreRequestFailed;
    @Inject
    VerticalSpacingItemDecoration itemDecoration;
    @Inject
    ViewModelsProviderFactory providerFactory;
    @Inject
    SharedPrefManager sharedPrefManager;
    private MoreViewModel viewModel;
    private FilterAdapter adapter;

    private TextView sortByTextView, yearTextView, genreTextView;
    private TextView titleDetailsTextView;
    private FilterParams filterParams;
    private RelativeLayout mainRelativeLayout, detailsRelativeLayout;
    /**
     * Records which option list the details pane shows; onItemClicked switches on it to resolve a
     * row position. It is null until a details row is first opened.
     */
    private FilterParamsType filterParamsType;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // fromBundle throws if the argument is missing or null, so filterParams is set
            // whenever arguments exist.
            FilterFragmentArgs args = FilterFragmentArgs.fromBundle(getArguments());
            filterParams = args.getFilterParams();
        }
        Log.d(TAG, "onCreate: " + filterParams.getCategoryId());
        adapter = new FilterAdapter(this);
        // The view model is scoped to this fragment and created through the injected
        // providerFactory, which must already be set here.
        viewModel = new ViewModelProvider(this, providerFactory).get(MoreViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        // setupViews fills the labels from filterParams, so it depends on onCreate having read the
        // arguments.
        setupViews(view);
        setupRecyclerView(view);

        observeGenreLiveData();
    }

    private void observeGenreLiveData() {
        // Drops any observer already tied to the current view owner, so onChanged is registered
        // only once for it.
        viewModel.getGenreLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getGenreLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> listResource) {
                // Statuses other than ERROR and SUCCESS are ignored.
                switch (listResource.getStatus()) {
                    case ERROR:
                        genreRequestFailed = true;
                        break;
                    case SUCCESS:

                        // Each genre string becomes a model whose key and value are the same, for
                        // example "Drama" becomes ("Drama", "Drama").
                        for (String s : listResource.getData()) {
                            genreList.add(new FilterModel<>(s, s));
                        }
                        break;
                }
            }
        });
    }


    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.filter_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void setupViews(View view) {
        mainRelativeLayout = view.findViewById(R.id.filter_main_relativelayout);
        detailsRelativeLayout = view.findViewById(R.id.filter_details_relativelayout);
        yearTextView = view.findViewById(R.id.filter_year_textview);
        genreTextView = view.findViewById(R.id.filter_genre_textview);
        sortByTextView = view.findViewById(R.id.filter_sort_by_textview);
        titleDetailsTextView = view.findViewById(R.id.filter_details_textview);
        // Runs after the text views are looked up, because it writes into them.
        initTextViewFromParams();

        view.findViewById(R.id.filter_year_layout).setOnClickListener(this);
        view.findViewById(R.id.filter_genre_layout).setOnClickListener(this);
        view.findViewById(R.id.filter_sort_by_layout).setOnClickListener(this);
        view.findViewById(R.id.filter_back_button).setOnClickListener(this);
        view.findViewById(R.id.filter_show_button).setOnClickListener(this);
        view.findViewById(R.id.filter_reset_button).setOnClickListener(this);
    }


    private void initTextViewFromParams() {

        // Only non-null fields replace the layout's default text.
        if (filterParams.getYear() != null)
            yearTextView.setText(filterParams.getYear().getValue());

        if (filterParams.getGenre() != null)
            genreTextView.setText(filterParams.getGenre().getValue());

        if (filterParams.getSortBy() != null)
            sortByTextView.setText(filterParams.getSortBy().getValue());


    }

    /**
     * true shows the details pane and hides the main one, false does the reverse; the null check
     * makes the call a no-op before the views exist.
     */
    private void detailsViability(boolean b) {
        if (mainRelativeLayout != null && detailsRelativeLayout != null) {
            if (b) {
                mainRelativeLayout.setVisibility(View.GONE);
                detailsRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                mainRelativeLayout.setVisibility(View.VISIBLE);
                detailsRelativeLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.filter_year_layout) {
            onYearClick();
        } else if (v.getId() == R.id.filter_back_button) {
            onBackClick();
        } else if (v.getId() == R.id.filter_genre_layout) {
            onGenreClick();
        } else if (v.getId() == R.id.filter_sort_by_layout) {
            onSortByClick();
        } else if (v.getId() == R.id.filter_show_button) {
            onShowClick();
        } else if (v.getId() == R.id.filter_reset_button) {
            onRestClick();
        }
    }

    private void onRestClick() {
        // After the reset, each field is passed through its update method, which sets it on
        // filterParams again and refreshes its label.
        filterParams.reset(getContext());
        updateSortByLayout(filterParams.getSortBy());
        updateYearLayout(filterParams.getYear());
        updateGenreLayout(filterParams.getGenre());
    }

    private void onShowClick() {
        // The current params are handed to the view model before the sheet closes.
        viewModel.push(filterParams);
        dismiss();
    }

    private void onGenreClick() {
        filterParamsType = FilterParamsType.GENRE;
        // A failed genre load is retried here; the result arrives later through the observer.
        if (genreRequestFailed) {
            genreRequestFailed = false;
            viewModel.getGenre(sharedPrefManager.getToken());
        }
        detailsViability(true);
        titleDetailsTextView.setText(getResources().getString(R.string.genre));
        // The list is a snapshot of genreList at tap time, so genres that arrive afterwards appear
        // only on the next genre tap.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < genreList.size(); i++) {
            list.add(genreList.get(i).getValue());
        }
        adapter.submitList(list);
    }

    private void onSortByClick() {
        filterParamsType = FilterParamsType.SORT_BY;

        detailsViability(true);
        titleDetailsTextView.setText(getResources().getString(R.string.sort_by));
        List<String> list = new ArrayList<>();
        // Rows keep the order of getSortByList, so onItemClicked can index the same list by
        // position.
        for (int i = 0; i < SearchParams.getSortByList(getContext()).size(); i++) {
            list.add(SearchParams.getSortByList(getContext()).get(i).getValue());
        }
        adapter.submitList(list);

    }

    private void onYearClick() {
        filterParamsType = FilterParamsType.YEAR;
        detailsViability(true);
        titleDetailsTextView.setText(getResources().getString(R.string.year));
        List<String> list = new ArrayList<>();
        // Same scheme as sort order: row i shows entry i of the year list.
        for (int i = 0; i < FilterParams.getYearList(getContext()).size(); i++) {
            list.add(FilterParams.getYearList(getContext()).get(i).getValue());
        }
        adapter.submitList(list);
    }

    private void onBackClick() {
        detailsViability(false);

    }

    @Override
    public void onItemClicked(int position) {
        detailsViability(false);

        // For example, after a year tap, row 2 resolves to
        // FilterParams.getYearList(context).get(2); the position must index the list that filled
        // the adapter.
        switch (filterParamsType) {
            case YEAR:
                updateYearLayout(FilterParams.getYearList(getContext()).get(position));
                break;
            case GENRE:
                updateGenreLayout(genreList.get(position));
                break;
            case SORT_BY:
                updateSortByLayout(SearchParams.getSortByList(getContext()).get(position));
                break;
        }
    }


    private void updateGenreLayout(FilterModel<String, String> model) {
        // The params and the label are updated together, so the shown text always matches the
        // stored choice.
        filterParams.setGenre(model);
        genreTextView.setText(model.getValue());
    }


    private void updateSortByLayout(FilterModel<String, String> model) {
        filterParams.setSortBy(model);
        sortByTextView.setText(model.getValue());

    }

    private void updateYearLayout(FilterModel<String, String> model) {
        filterParams.setYear(model);
        yearTextView.setText(model.getValue());

    }
}
