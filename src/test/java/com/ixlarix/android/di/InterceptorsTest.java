/*
 * Builds clients with AppModule's provider methods, sends them to a MockWebServer and inspects
 * what arrives. It checks the full header set with credentials and locale, the absence of
 * Authorization without credentials, and caching of one answer for the configured minutes. Each
 * test first fixes the device id and starts the server; afterwards the default locale is restored
 * and the server shut down.
 */
package com.ixlarix.android.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.provider.Settings;

import com.ixlarix.android.BaseApplication;
import com.ixlarix.android.utils.DeviceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import okhttp3.Cache;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

// The app's OkHttp clients, as AppModule builds them, on a real call
@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
    private final MockWebServer web = new MockWebServer();
    /**
     * Saved at construction so stop can restore it after a test changes the default.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void start() throws Exception {
        // A known device id, so the vodu-udid header can be compared with "device-1".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        web.start();
    }

    @After
    public void stop() throws Exception {
        Locale.setDefault(locale);
        web.shutdown();
    }

    /**
     * Queues one answer, makes one call and closes it to free the connection. takeRequest then
     * blocks until the server has recorded that request and returns it.
     */
    private RecordedRequest send(OkHttpClient client) throws Exception {
        web.enqueue(new MockResponse().setBody("[]"));
        client.newCall(new Request.Builder().url(web.url("/api2/api/v1/genres")).build()).execute().close();
        return web.takeRequest();
    }

    @Test
    public void everyCallCarriesTheAppsHeadersAndTheConfiguredCredentials() throws Exception {
        // The language header follows the default locale, so setting Arabic should yield "ar".
        Locale.setDefault(new Locale("ar"));
        RecordedRequest request = send(AppModule.provideOkHttpClient(new HttpLoggingInterceptor(), "user", "pass", app));
        assertEquals(Credentials.basic("user", "pass"), request.getHeader("Authorization"));
        assertEquals("VODU-ANDROID-USER-AGENT", request.getHeader("User-Agent"));
        assertEquals("ar", request.getHeader("vodu-lang"));
        assertEquals("device-1", request.getHeader("vodu-udid"));
        assertEquals("7.1.2", request.getHeader("vodu-ver"));
        assertEquals("android", request.getHeader("vodu-os"));
        assertEquals(DeviceUtils.getDeviceName(), request.getHeader("vodu-type"));
    }

    @Test
    public void withoutConfiguredCredentialsNoAuthorizationIsSent() throws Exception {
        // With null user and password the client adds no Authorization header at all.
        assertNull(send(AppModule.provideOkHttpClient(new HttpLoggingInterceptor(), null, null, app)).getHeader("Authorization"));
    }

    @Test
    public void cachedClientKeepsAnswersForTheConfiguredMinutes() throws Exception {
        // Two minutes of freshness, with a 1024 × 1024 byte disk cache.
        OkHttpClient client = AppModule.provideOkHttpClientWithCache(new HttpLoggingInterceptor(), "user", "pass", 2, app,
                new Cache(app.getCacheDir(), 1024 * 1024));
        // The server asks not to cache, so a later cache hit proves that the client overrides this
        // answer's caching headers.
        web.enqueue(new MockResponse().setBody("[\"Drama\"]").setHeader("Pragma", "no-cache"));
        Request request = new Request.Builder().url(web.url("/api2/api/v1/genres")).build();
        try (Response first = client.newCall(request).execute()) {
            // Two configured minutes become max-age=120, that is 2 × 60 seconds.
            assertEquals("public, max-age=120", first.header("Cache-Control"));
            // The body is read to its end, because OkHttp stores a cache entry only once it has
            // been consumed fully.
            first.body().string();
        }
        try (Response second = client.newCall(request).execute()) {
            assertEquals("[\"Drama\"]", second.body().string());
        }
        // A single request reached the server, so the second answer came from the cache.
        assertEquals(1, web.getRequestCount());
    }
}
