/*
 * Tests the search screen reached from home: keyword results, the filter sheet, and suggestions
 * from past searches. search types a keyword and fires the search editor action. waitForTitles
 * waits until the grid shows exactly the given titles in that order, and items reads every entry
 * of an adapter as text. Filters on the sheet are picked by index, and the text each pick returns
 * is checked against the expected label.
 */
package com.ixlarix.android.ui.main.search;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.filter.SearchFilterFragment;
import com.ixlarix.android.ui.main.home.HomeFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SearchTest extends AppTest {

    private static View openSearch(MainActivity main) {
        current(main, HomeFragment.class).getView().findViewById(R.id.home_search).performClick();
        return current(main, SearchFragment.class).getView();
    }

    private static void search(View search, String keyword) {
        AutoCompleteTextView field = search.findViewById(R.id.search_edittext);
        field.setText(keyword);
        // Fires the same action that the keyboard's search key sends.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void waitForTitles(RecyclerView list, String... titles) {
        List<String> expected = Arrays.asList(titles);
        // The item count and the list of titles must both match, and the titles must match in
        // order.
        waitFor(() -> list.getAdapter().getItemCount() == titles.length && expected.equals(texts(list, R.id.cardview_grid_movie_title)));
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i).toString());
        return items;
    }

    @Test
    public void aKeywordsResultsPageAndTheFilterSheetAppliesYearGenreSortByAndSortType() {
        MainActivity main = startApp();
        View search = openSearch(main);
        search(search, "A");
        RecyclerView results = search.findViewById(R.id.search_recyclerview);
        waitForTitles(results, "The Long Road", "Iron Harbor", "Laugh Track", "Harbor Lights", "Deep Space Crew");

        search.findViewById(R.id.search_filter_imagebutton).performClick();
        View filter = sheet(main, SearchFilterFragment.class).getView();
        // Sorting by rate (index 2) in ascending order (index 1) reorders the same five titles.
        assertEquals("Rate", pick(filter, R.id.filter_sort_by_layout, 2));
        assertEquals("Ascending", pick(filter, R.id.filter_sort_type_layout, 1));
        filter.findViewById(R.id.filter_show_button).performClick();
        waitForTitles(results, "Iron Harbor", "Laugh Track", "The Long Road", "Deep Space Crew", "Harbor Lights");

        search.findViewById(R.id.search_filter_imagebutton).performClick();
        filter = sheet(main, SearchFilterFragment.class).getView();
        assertEquals("Drama", pick(filter, R.id.filter_genre_layout, 3));
        // The index of the year 2020 depends on the current year: in 2020 it is 1, and each later
        // year moves it one place further down.
        assertEquals("2020", pick(filter, R.id.filter_year_layout, Calendar.getInstance().get(Calendar.YEAR) - 2020 + 1));
        filter.findViewById(R.id.filter_show_button).performClick();
        // Together, the genre and the year narrow the five results to one.
        waitForTitles(results, "Harbor Lights");
    }

    @Test
    public void pastSearchesAreSuggestedEachOnce() {
        MainActivity main = startApp();
        View search = openSearch(main);
        search(search, "harbor");
        // This differs from the first search only by case and a trailing space, so it is not
        // stored again and the first spelling is kept.
        search(search, "Harbor ");
        search(search, "deep");
        search.findViewById(R.id.search_back_imagebutton).performClick();

        AutoCompleteTextView field = openSearch(main).findViewById(R.id.search_edittext);
        // Suggestions keep the order in which they were first searched.
        assertEquals(Arrays.asList("harbor", "deep"), items(field.getAdapter()));
        field.setText("h");
        // the suggestions the field drops down for what is typed
        waitFor(() -> field.getAdapter().getCount() == 1);
        // After typing h, only harbor is left, and deep is filtered out.
        assertEquals(Arrays.asList("harbor"), items(field.getAdapter()));
    }
}
