/*
 * These tests cover the home screen: each part leads to its own screen, a pull-to-refresh with
 * caching off asks the server again and, on failure, offers to restart the app from the splash
 * screen, and a home started with the server down shows the error sheet and no sections. pull
 * drives a real swipe gesture, then ends the spinner animation by reflection.
 */
package com.ixlarix.android.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.database.FirebaseDatabase;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.details.DetailsFragment;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.main.genre.GenreFragment;
import com.ixlarix.android.ui.main.grid.GridMoviesFragment;
import com.ixlarix.android.ui.main.search.SearchFragment;
import com.ixlarix.android.ui.splash.SplashActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class HomeTest extends AppTest {

    private String openedTitle(MainActivity main) {
        View details = current(main, DetailsFragment.class).getView();
        // Returns null while the title is empty, so the details screen is read only after it has
        // loaded.
        return waitFor(() -> {
            String title = text(details, R.id.details_title_textview);
            return title.isEmpty() ? null : title;
        });
    }

    @Test
    public void homeShowsGenresAndEachPartLeadsToItsScreen() {
        MainActivity main = startApp();
        View home = current(main, HomeFragment.class).getView();

        RecyclerView genres = rows(home, R.id.home_genre_recyclerview, 6);
        assertEquals("Drama", text(row(genres, 3), R.id.cardview_genre_chip));
        row(genres, 3).findViewById(R.id.cardview_genre_chip).performClick();
        Toolbar genreBar = current(main, GenreFragment.class).getView().findViewById(R.id.toolbar);
        assertEquals("Drama", genreBar.getTitle().toString());
        main.onBackPressed();

        RecyclerView sections = rows(current(main, HomeFragment.class).getView(), R.id.home_recyclerview, 3);
        row(sections, 1).findViewById(R.id.category_movies_button).performClick();
        Toolbar gridBar = current(main, GridMoviesFragment.class).getView().findViewById(R.id.toolbar);
        assertEquals("Top rated", gridBar.getTitle().toString());
        main.onBackPressed();

        assertEquals("The Long Road", text(openFromHome(main, 1, 2).getView(), R.id.details_title_textview));
        main.onBackPressed();

        ViewPager2 slider = current(main, HomeFragment.class).getView().findViewById(R.id.home_viewpager);
        // ViewPager2 holds its pages in an internal RecyclerView, its first child, so the first
        // slide is clicked through that.
        row((RecyclerView) slider.getChildAt(0), 0).performClick();
        assertEquals("Harbor Lights", openedTitle(main));
        main.onBackPressed();

        current(main, HomeFragment.class).getView().findViewById(R.id.home_search).performClick();
        current(main, SearchFragment.class);
    }

    private static ErrorFragment errorSheet(MainActivity main) {
        // Looks in the activity's fragment manager for the first ErrorFragment that has a view.
        return waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ErrorFragment && f.getView() != null).map(f -> (ErrorFragment) f).findFirst().orElse(null));
    }

    /** A finger pulls the list down from its top and lets go. */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The press starts 10 px from the top, centred across the width.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart, lower the finger 60 px each, to y = 610.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        // The finger lifts at 120 ms, at the last position, which starts the refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610, 0));
        // Robolectric runs the spinner's settle animation without telling the view it ended, as Android does
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        // mCircleView is a private field and onAnimationEnd is protected on View, so both need
        // setAccessible first.
        circle.setAccessible(true);
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(circle.get(layout));
    }

    @Test
    public void pullToRefreshLoadsHomeAgainAndAFailureOffersToRestartTheApp() throws Exception {
        // the operator turns caching off, so a refresh asks the server again
        Map<String, String> config = new HashMap<>();
        config.put("base", server.url());
        config.put("u_api", server.username());
        config.put("p_api", server.password());
        config.put("cache_time", "0");
        // The config is written to the database root before the app starts, so the app reads it at
        // launch.
        FirebaseDatabase.getInstance().getReference().setValue(config);
        MainActivity main = startApp();
        View home = current(main, HomeFragment.class).getView();
        // Waits until three sections show, so home has loaded before the server stops.
        rows(home, R.id.home_recyclerview, 3);

        server.stop();
        pull(home.findViewById(R.id.swiperefresh));

        View sheet = errorSheet(main).getView();
        assertEquals("Cannot reach host", text(sheet, R.id.error_textview));
        sheet.findViewById(R.id.error_reload_button).performClick();
        // Reload starts the splash screen rather than loading home again.
        Intent restart = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Masking keeps only the two bits, so other flags on the intent do not matter; both must
        // be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void withoutTheStartsPreloadHomeLoadsItselfAndShowsTheErrorSheetWhenTheServerIsDown() throws Exception {
        // The server is down before launch, so home's first load fails.
        server.stop();
        MainActivity main = startApp();

        View sheet = errorSheet(main).getView();
        assertEquals("Cannot reach host", text(sheet, R.id.error_textview));
        // No sections are shown when the load fails.
        assertEquals(0, ((RecyclerView) current(main, HomeFragment.class).getView().findViewById(R.id.home_recyclerview))
                .getAdapter().getItemCount());
    }
}
