/*
 * Opens a category's full list from the Movies tab and narrows it twice with the filter sheet.
 * waitForTitles waits until the list holds exactly the given titles in that order. openFilter
 * fires the filter item of the list screen's toolbar menu and returns the sheet's view. The second
 * opening checks that the sheet still shows the genre and sort chosen before, then adds a year on
 * top of them.
 */
package com.ixlarix.android.ui.main.more;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.filter.FilterFragment;
import com.ixlarix.android.ui.main.movies.MoviesFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MoreTest extends AppTest {

    private static void waitForTitles(RecyclerView list, String... titles) {
        List<String> expected = Arrays.asList(titles);
        // Count and titles are compared together, so the wait ends only when the list has exactly
        // these titles, in this order.
        waitFor(() -> list.getAdapter().getItemCount() == titles.length && expected.equals(texts(list, R.id.cardview_grid_movie_title)));
    }

    private static View openFilter(MainActivity main, View more) {
        ((Toolbar) more.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_filter, 0);
        return sheet(main, FilterFragment.class).getView();
    }

    @Test
    public void aCategoryListPagesAndTheFilterSheetNarrowsItByGenreSortAndYear() {
        MainActivity main = startApp();
        main.findViewById(R.id.movies_graph).performClick();
        RecyclerView categories = rows(current(main, MoviesFragment.class).getView(), R.id.movies_recyclerview, 1);
        row(categories, 0).findViewById(R.id.category_movies_button).performClick();

        View more = current(main, MoreFragment.class).getView();
        RecyclerView list = more.findViewById(R.id.more_recyclerview);
        waitForTitles(list, "The Long Road", "Night Shift", "Sunny Side Up", "Iron Harbor", "Laugh Track");

        View filter = openFilter(main, more);
        // pick is given a position within each layout and returns the label it chose: position 2
        // is Comedy, and position 3 is Year.
        assertEquals("Comedy", pick(filter, R.id.filter_genre_layout, 2));
        assertEquals("Year", pick(filter, R.id.filter_sort_by_layout, 3));
        filter.findViewById(R.id.filter_show_button).performClick();
        // Comedy sorted by year leaves two titles, with Laugh Track first.
        waitForTitles(list, "Laugh Track", "Sunny Side Up");

        filter = openFilter(main, more);
        assertEquals("Comedy", ((TextView) filter.findViewById(R.id.filter_genre_textview)).getText().toString());
        assertEquals("Year", ((TextView) filter.findViewById(R.id.filter_sort_by_textview)).getText().toString());
        // The position is derived from the current year, so it keeps landing on 2020 as years
        // pass: when the current year is five after 2020, the position is 5 + 1 = 6.
        assertEquals("2020", pick(filter, R.id.filter_year_layout, Calendar.getInstance().get(Calendar.YEAR) - 2020 + 1));
        filter.findViewById(R.id.filter_show_button).performClick();
        waitForTitles(list, "Sunny Side Up");
    }
}
