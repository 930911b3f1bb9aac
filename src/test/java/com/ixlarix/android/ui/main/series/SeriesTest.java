/*
 * Drives the series tab in the running app. After tapping the tab, the test checks the single
 * category row, its hidden more button and its two posters. It then taps the second poster and
 * waits for the details screen to show that title.
 */
package com.ixlarix.android.ui.main.series;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.details.DetailsFragment;

import org.junit.Test;

import java.util.Arrays;

public class SeriesTest extends AppTest {

    @Test
    public void theSeriesTabShowsItsRowsPostersOpenDetailsAndASinglePageHasNoMore() {
        MainActivity main = startApp();
        main.findViewById(R.id.series_graph).performClick();

        RecyclerView categories = rows(current(main, SeriesFragment.class).getView(), R.id.series_recyclerview, 1);
        assertEquals(Arrays.asList("All series"), texts(categories, R.id.category_movies_textview));
        // The more button of the only category row is INVISIBLE rather than GONE, and the test
        // takes this as the sign that this one-page listing has no more to load.
        assertEquals(View.INVISIBLE, row(categories, 0).findViewById(R.id.category_movies_button).getVisibility());
        RecyclerView posters = rows(row(categories, 0), R.id.category_movies_recyclerview, 2);
        assertEquals(Arrays.asList("Harbor Lights", "Deep Space Crew"), texts(posters, R.id.cardview_movie_title));

        row(posters, 1).performClick();
        TextView title = current(main, DetailsFragment.class).getView().findViewById(R.id.details_title_textview);
        // The title is set some time after the click, so waitFor polls it rather than asserting at
        // once.
        waitFor(() -> "Deep Space Crew".equals(title.getText().toString()));
    }
}
