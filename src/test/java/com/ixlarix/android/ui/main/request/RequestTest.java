/*
 * Covers the requests list and its add sheet, checking server state through direct API calls
 * alongside the UI. A signed-in user adds a request and sees it at the top of the list. A guest
 * loads every request across pages but gets no add button. The sheet refuses to send without
 * details, and a send made after sessions expire signs the user out and leaves the list unchanged.
 */
package com.ixlarix.android.ui.main.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixlarix.android.AppTest;
import com.ixlarix.android.R;
import com.ixlarix.android.networks.request.LoginRequest;
import com.ixlarix.android.ui.main.MainActivity;
import com.ixlarix.android.utils.HashUtils;
import com.ixlarix.android.utils.SharedPrefManager;

import org.junit.Test;

public class RequestTest extends AppTest {

    @Test
    public void loggedInUserAddsARequestAndTheListShowsIt() {
        String token = logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        openSetting(main, R.id.settings_requests_textview);
        RequestFragment requests = current(main, RequestFragment.class);
        // At first the list holds one seeded request.
        RecyclerView list = rows(requests.getView(), R.id.request_recyclerview, 1);
        assertEquals("Please add this old classic.", text(row(list, 0), R.id.cardview_request_body_textview));

        requests.getView().findViewById(R.id.request_add_floatingActionButton).performClick();
        AddRequestFragment sheet = sheet(main, AddRequestFragment.class);
        ((EditText) sheet.getView().findViewById(R.id.addRequestFragment_imdb_edittext)).setText("https://www.imdb.com/title/tt0000002/");
        ((EditText) sheet.getView().findViewById(R.id.addRequestFragment_details_edittext)).setText("The silent film, please.");
        // The IMDb field is given a full title URL here, and the check below expects the server to
        // store it exactly as typed.
        sheet.getView().findViewById(R.id.addRequestFragment_submit_button).performClick();

        // Both the sheet closing and the list growing to two are awaited, and the new request is
        // then the first row.
        waitFor(() -> sheet.getView() == null);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("The silent film, please.", text(row(list, 0), R.id.cardview_request_body_textview));
        assertEquals("Demo User", text(row(list, 0), R.id.cardview_request_user_textview));
        JsonObject stored = call("GET", "v1/listRequests?page=1", token, null).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("https://www.imdb.com/title/tt0000002/", stored.get("imdb").getAsString());
        // The stored request belongs to the signed-in account, whose id is 1.
        assertEquals(1, stored.get("userid").getAsInt());
    }

    @Test
    public void aGuestPagesThroughEveryRequestButCannotAddOne() {
        // The token comes from a direct login call and is not stored in the app through logIn, so
        // the app runs as a guest.
        String token = call("POST", "v1/login", null, new Gson().toJson(new LoginRequest(PHONE, HashUtils.hashPassword(PASSWORD))))
                .getAsJsonObject().get("token").getAsString();
        for (int i = 2; i <= 4; i++) // four requests (another device's): two pages of three
            call("POST", "v1/request", token, "{\"imdb\":\"tt000000" + i + "\",\"describe\":\"Request " + i + "\"}");
        MainActivity main = startApp();
        openSetting(main, R.id.settings_requests_textview);
        View screen = current(main, RequestFragment.class).getView();
        // Four rows mean the second page was fetched as well, and since rows run newest first, the
        // seeded request comes last.
        RecyclerView list = rows(screen, R.id.request_recyclerview, 4);
        assertEquals("Request 4", text(row(list, 0), R.id.cardview_request_body_textview));
        assertEquals("Please add this old classic.", text(row(list, 3), R.id.cardview_request_body_textview));
        assertEquals(4, list.getAdapter().getItemCount());
        // The add button is hidden for a guest.
        assertEquals(View.GONE, screen.findViewById(R.id.request_add_floatingActionButton).getVisibility());
    }

    @Test
    public void theAddSheetSendsNothingWithoutDetailsAndAnExpiredSessionLogsOut() {
        logIn(PHONE, PASSWORD);
        MainActivity main = startApp();
        openSetting(main, R.id.settings_requests_textview);
        RequestFragment requests = current(main, RequestFragment.class);
        RecyclerView list = rows(requests.getView(), R.id.request_recyclerview, 1);
        View add = requests.getView().findViewById(R.id.request_add_floatingActionButton);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        AddRequestFragment sheet = sheet(main, AddRequestFragment.class);
        ((EditText) sheet.getView().findViewById(R.id.addRequestFragment_imdb_edittext)).setText("tt0000009");
        // With only the IMDb field filled, the send is refused: the progress bar stays hidden and
        // the sheet stays open.
        sheet.getView().findViewById(R.id.addRequestFragment_submit_button).performClick();
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.addRequestFragment_progressBar).getVisibility());
        assertTrue(sheet.isVisible());

        // Once sessions have expired, a complete send closes the sheet, hides the add button and
        // clears the token, and neither the list nor the server gains a request.
        server.expireSessions();
        ((EditText) sheet.getView().findViewById(R.id.addRequestFragment_details_edittext)).setText("Anything");
        sheet.getView().findViewById(R.id.addRequestFragment_submit_button).performClick();
        waitFor(() -> sheet.getView() == null);
        assertEquals(View.GONE, add.getVisibility());
        assertNull(new SharedPrefManager(app).getToken());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, call("GET", "v1/listRequests?page=1", null, null).getAsJsonObject().getAsJsonArray("data").size());
    }
}
