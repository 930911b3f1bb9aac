package com.ixlarix.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ixlarix.android.networks.request.LoginRequest;
import com.ixlarix.android.networks.response.auth.LoginResponse;
import com.ixlarix.android.room.TestDatabase;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.ui.main.details.DetailsFragment;
import com.ixlarix.android.ui.main.home.HomeFragment;
import com.ixlarix.android.ui.main.settings.SettingsFragment;
import com.ixlarix.android.ui.splash.SplashActivity;
import com.ixlarix.android.utils.HashUtils;
import com.ixlarix.android.utils.SharedPrefManager;
import com.ixlarix.stubserver.MediaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// The app as Android's launcher starts it (application class from the manifest, SplashActivity from its launcher
// intent), against the stub media server on 127.0.0.1.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String PHONE = "07700000001";
    public static final String PASSWORD = "secret123";

    protected MediaServer server;
    protected BaseApplication app;

    @Before
    public void startServer() throws Exception {
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        // A device has an id; Robolectric's has none until set
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        server = new MediaServer().start(0);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        TestDatabase.close();
        Glide.tearDown();
    }

    /** Starts the app from its launcher intent and returns the MainActivity that the splash screen opens. */
    protected MainActivity startApp() {
        return startApp(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    protected MainActivity startApp(Intent launchIntent) {
        launchIntent.setClass(app, SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, launchIntent).setup();
        Intent main = waitFor(() -> shadowOf(app).getNextStartedActivity());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Runs the main looper until the supplier gives a value (or true), for at most ten seconds. */
    public static <T> T waitFor(Supplier<T> condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
        return null;
    }

    /** The fragment shown by the current tab's (or an auth activity's) navigation host. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T current(FragmentActivity activity, Class<T> type) {
        return waitFor(() -> {
            for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
                if (host instanceof NavHostFragment && host.isVisible()) {
                    Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
                    if (type.isInstance(shown) && shown.getView() != null) return (T) shown;
                }
            }
            return null;
        });
    }

    public static NavController navController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** The first view under root whose text is exactly this, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the list holds at least the given number of rows, and returns it. */
    public static RecyclerView rows(View view, int id, int count) {
        RecyclerView list = view.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        return list;
    }

    /** The view of the row at this position, bound as the list shows it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    /** The text of the view with this id in each row of the list, in order. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps the poster at this position of this home section and returns the details screen once its title shows. */
    public static DetailsFragment openFromHome(MainActivity main, int section, int position) {
        RecyclerView sections = rows(current(main, HomeFragment.class).getView(), R.id.home_recyclerview, section + 1);
        RecyclerView posters = rows(row(sections, section), R.id.category_movies_recyclerview, position + 1);
        row(posters, position).performClick();
        DetailsFragment details = current(main, DetailsFragment.class);
        TextView title = details.getView().findViewById(R.id.details_title_textview);
        waitFor(() -> title.getText().length() > 0);
        return details;
    }

    /** The dialog or bottom sheet of this type that the visible navigation host shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> type) {
        return waitFor(() -> {
            for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
                if (host instanceof NavHostFragment && host.isVisible()) {
                    for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                        if (type.isInstance(shown) && shown.getView() != null && !shown.isRemoving()) return (T) shown;
                    }
                }
            }
            return null;
        });
    }

    /** In a filter sheet: opens the choices of this field (again, as a user would, until they have come) and taps the one at this position; returns its text. */
    public static String pick(View sheet, int field, int position) {
        RecyclerView choices = sheet.findViewById(R.id.filter_recyclerview);
        waitFor(() -> {
            sheet.findViewById(field).performClick();
            return choices.getAdapter().getItemCount() > position;
        });
        View choice = row(choices, position).findViewById(R.id.cardview_filter_title_button);
        String text = ((TextView) choice).getText().toString();
        choice.performClick();
        return text;
    }
    /** A user who logged in earlier: logs in through the server's v1/login as the login screen does and keeps the token. */
    protected String logIn(String phone, String password) {
        JsonElement answer = call("POST", "v1/login", null, new Gson().toJson(new LoginRequest(phone, HashUtils.hashPassword(password))));
        String token = new Gson().fromJson(answer, LoginResponse.class).getToken();
        new SharedPrefManager(app).login(token);
        app.sessionManager.readTokenFromShared();
        return token;
    }

    /** Calls the server's API (with its credentials and this token; a POST without a JSON body gives "") and returns its answer. */
    protected JsonElement call(String method, String path, String token, String jsonBody) {
        Request.Builder request = new Request.Builder().url(server.url() + "/api2/api/" + path)
                .header("Authorization", Credentials.basic(server.username(), server.password()))
                .method(method, jsonBody == null ? null : RequestBody.create(jsonBody, MediaType.get("application/json")));
        if (token != null) request.header("AuthKey", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonElement.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the Settings tab and clicks the entry with this id. */
    public static void openSetting(MainActivity main, int id) {
        main.findViewById(R.id.settings_graph).performClick();
        current(main, SettingsFragment.class).getView().findViewById(id).performClick();
    }
}
