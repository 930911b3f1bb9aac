/*
 * Checks the Movies tab's category rows: two headings, the three titles in the first row, and the
 * More button. The button is visible only on the row that has another page, and pressing it opens
 * the list screen, titled with that category.
 */
package com.ixlarix.android.ui.main.movies;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.more.MoreFragment;

import org.junit.Test;

import java.util.Arrays;

public class MoviesTest extends AppTest {

    @Test
    public void theMoviesTabShowsARowPerSubCategoryAndMoreWhereThereIsAnotherPage() {
        MainActivity main = startApp();
        main.findViewById(R.id.movies_graph).performClick();

        RecyclerView categories = rows(current(main, MoviesFragment.class).getView(), R.id.movies_recyclerview, 2);
        assertEquals(Arrays.asList("Popular movies", "Comedy"), texts(categories, R.id.category_movies_textview));
        RecyclerView popular = rows(row(categories, 0), R.id.category_movies_recyclerview, 3);
        assertEquals(Arrays.asList("The Long Road", "Night Shift", "Sunny Side Up"), texts(popular, R.id.cardview_movie_title));
        // INVISIBLE rather than GONE, so the hidden button still keeps its space in the row
        // layout.
        assertEquals(View.INVISIBLE, row(categories, 1).findViewById(R.id.category_movies_button).getVisibility());

        View more = row(categories, 0).findViewById(R.id.category_movies_button);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Toolbar toolbar = current(main, MoreFragment.class).getView().findViewById(R.id.toolbar);
        // The list screen takes its toolbar title from the category whose More button was pressed.
        assertEquals("Popular movies", toolbar.getTitle().toString());
    }
}
