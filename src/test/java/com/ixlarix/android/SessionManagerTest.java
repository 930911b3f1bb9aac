/*
 * Checks that a login survives a restart and that logout and the base URL setting behave, using
 * SessionManager over SharedPrefManager. A token saved through one SessionManager is read back by
 * a second one built on a new SharedPrefManager for the same application. Logout resets both the
 * cached status and the stored login flag, token and id, and a saved base URL gets the API path
 * appended.
 */
package com.ixlarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ixlarix.android.ui.auth.AuthResource;
import com.ixlarix.android.utils.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionManagerTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void savedTokenIsReadBackAtTheNextStartAndLogoutClearsTheUser() {
        SessionManager sessionManager = new SessionManager(new SharedPrefManager(application));
        sessionManager.saveToken("token-1");
        // A non-zero id is stored so that the reset to 0 after logout is visible at the end.
        new SharedPrefManager(application).saveId(7);
        assertEquals(AuthResource.AuthStatus.AUTHENTICATED, sessionManager.getCachedToken().getValue().status);

        // A second manager stands for the next start: it can only learn the token through what
        // readTokenFromShared finds in preferences.
        SessionManager nextStart = new SessionManager(new SharedPrefManager(application));
        nextStart.readTokenFromShared();
        assertEquals(AuthResource.AuthStatus.AUTHENTICATED, nextStart.getCachedToken().getValue().status);
        assertEquals("token-1", nextStart.getCachedToken().getValue().data);

        nextStart.logout();
        assertEquals(AuthResource.AuthStatus.NOT_AUTHENTICATED, nextStart.getCachedToken().getValue().status);
        SharedPrefManager prefs = new SharedPrefManager(application);
        assertFalse(prefs.isLoggedIn());
        assertNull(prefs.getToken());
        assertEquals(0, prefs.getId());
    }

    @Test
    public void startWithoutTokenIsNotAuthenticated() {
        SessionManager sessionManager = new SessionManager(new SharedPrefManager(application));
        // No token was saved in this test, so the read finds nothing to authenticate with.
        sessionManager.readTokenFromShared();
        assertEquals(AuthResource.AuthStatus.NOT_AUTHENTICATED, sessionManager.getCachedToken().getValue().status);
    }

    @Test
    public void baseUrlFromTheConfigGetsTheApiPath() {
        SharedPrefManager prefs = new SharedPrefManager(application);
        assertEquals("https://int.media-app.example/api2/api/", prefs.getBaseUrl());
        prefs.saveBaseUrl("http://127.0.0.1:8080");
        assertEquals("http://127.0.0.1:8080/api2/api/", prefs.getBaseUrl());
    }
}
