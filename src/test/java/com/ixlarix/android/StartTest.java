/*
 * Starts the app against the stub server and checks that the splash screen gets the app to the
 * home screen. One test expects home to show the server's sections and three slider pages. The
 * other clears the Firebase database so the splash has no config. It checks that exactly one error
 * is shown, even after the activity is recreated, and that tapping reload on a restarted server
 * opens MainActivity with the new server's base URL.
 */
package com.ixlarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.database.FirebaseDatabase;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.error.ErrorFragment;
import com.ixlarix.android.ui.main.home.HomeFragment;
import com.ixlarix.android.ui.splash.SplashActivity;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.stubserver.MediaServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

public class StartTest extends AppTest {

    @Test
    public void startReachesHomeWithTheServersSectionsAndSliders() {
        MainActivity main = startApp();

        // The base URL the splash saves is the stub server's address plus the API path, so the
        // app's later calls reach this server.
        assertEquals(server.url() + "/api2/api/", new SharedPrefManager(app).getBaseUrl());
        HomeFragment home = current(main, HomeFragment.class);
        // This waits for at least three sections, not exactly three, and then reads only the
        // first.
        RecyclerView sections = rows(home.getView(), R.id.home_recyclerview, 3);
        assertEquals("New releases", ((TextView) row(sections, 0).findViewById(R.id.category_movies_textview)).getText().toString());
        ViewPager2 slider = home.getView().findViewById(R.id.home_viewpager);
        assertEquals(3, slider.getAdapter().getItemCount());
    }

    @Test
    public void withoutTheRemoteConfigTheSplashOffersToTryAgain() throws Exception {
        // Clearing the whole database root leaves the splash with no config to read.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // The size must be exactly one, so a duplicate error fragment would make this wait time
        // out.
        waitFor(() -> shownErrors(controller.get()).size() == 1);
        // turned while the error is shown: the new splash asks again and shows one error of its own
        SplashActivity splash = controller.recreate().get();
        waitFor(() -> shownErrors(splash).size() == 1);
        ErrorFragment error = shownErrors(splash).get(0);
        // Null means the splash did not go on to MainActivity while the config was missing.
        assertNull(shadowOf(app).getNextStartedActivity());

        server.stop();
        // Port 0 gives the new server a fresh port, so the base URL check below shows the URL was
        // read again after the retry, not kept from before.
        server = new MediaServer().start(0);
        error.getView().findViewById(R.id.error_reload_button).performClick();
        Intent main = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(server.url() + "/api2/api/", new SharedPrefManager(app).getBaseUrl());
    }

    /**
     * Only fragments that are added and have a view count, so a restored fragment the manager
     * holds but does not show is left out.
     */
    private static List<ErrorFragment> shownErrors(SplashActivity splash) {
        return splash.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ErrorFragment && f.isAdded() && f.getView() != null).map(f -> (ErrorFragment) f).collect(Collectors.toList());
    }
}
