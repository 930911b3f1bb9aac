/*
 * Opens the fourth genre chip on home and checks that the genre screen is titled "Drama" and lists
 * its four titles in order.
 */
package com.ixlarix.android.ui.main.genre;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.home.HomeFragment;

import org.junit.Test;

import java.util.Arrays;

public class GenreTest extends AppTest {

    @Test
    public void aGenreChipShowsEveryTitleOfTheGenrePageByPage() {
        MainActivity main = startApp();
        // Waits for six chips, so index 3 exists before it is clicked.
        RecyclerView genres = rows(current(main, HomeFragment.class).getView(), R.id.home_genre_recyclerview, 6);
        row(genres, 3).findViewById(R.id.cardview_genre_chip).performClick();

        View grid = current(main, GenreFragment.class).getView();
        assertEquals("Drama", ((Toolbar) grid.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = rows(grid, R.id.genre_recyclerview, 4);
        assertEquals(Arrays.asList("Deep Space Crew", "Harbor Lights", "Iron Harbor", "The Long Road"),
                texts(list, R.id.cardview_grid_movie_title));
    }
}
