/*
 * Stand-in for the app's media server, which cannot be reached from here: a small working replacement that serves
 * the API of the app's Retrofit interfaces (under /api2/api/) and the media files the catalogue points at (under
 * /media/), on 127.0.0.1. Built with the tests, not into the app. Run it by hand with its main method; the port comes
 * from the system property ixlarix.server.port (0 or unset: any free port).
 */
package com.ixlarix.stubserver;

import com.google.firebase.database.FirebaseDatabase;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockWebServer;

public class MediaServer {

    public static final String PORT_PROPERTY = "ixlarix.server.port";

    private final Catalog catalog = Catalog.load();
    private MockWebServer server;
    private volatile boolean basicAuth = true;
    private volatile boolean partnerNetwork = true;
    private final List<String> languages = Collections.synchronizedList(new ArrayList<>());

    /** Starts on the port the ixlarix.server.port property names (0 or unset: any free port). */
    public MediaServer start() throws IOException {
        return start(Integer.getInteger(PORT_PROPERTY, 0));
    }

    public MediaServer start(int port) throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Api(this, catalog));
        server.start(InetAddress.getByName("127.0.0.1"), port);
        writeRemoteConfig();
        return this;
    }

    /** The app's remote config (models.FirebaseData) in the Realtime Database stand-in: this server, its credentials. */
    private void writeRemoteConfig() {
        Map<String, String> config = new LinkedHashMap<>();
        config.put("base", url());
        config.put("u_api", username());
        config.put("p_api", password());
        config.put("cache_time", "1");
        FirebaseDatabase.getInstance().getReference().setValue(config);
    }

    public void stop() throws IOException {
        try {
            if (server != null) server.shutdown();
        } catch (IOException e) {
            // The sockets are closed; a connection of the app's may still be finishing its last answer
            if (!String.valueOf(e.getMessage()).startsWith("Gave up waiting")) throw e;
        }
        server = null;
    }

    /** "http://127.0.0.1:port"; the app's API base is url() + "/api2/api/" (SharedPrefManager.saveBaseUrl(url())). */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The HTTP Basic credentials the API asks for while requireBasicAuth is on (the default). */
    public String username() {
        return catalog.basic_auth.username;
    }

    public String password() {
        return catalog.basic_auth.password;
    }

    public void requireBasicAuth(boolean required) {
        basicAuth = required;
    }

    boolean basicAuthRequired() {
        return basicAuth;
    }

    /** Test hook: whether the client calls from a partner network (the check endpoint then answers with the company). */
    public void setPartnerNetwork(boolean partner) {
        partnerNetwork = partner;
    }

    boolean partnerNetwork() {
        return partnerNetwork;
    }

    /** Test hook: the language (header vodu-lang) each API call carried, in order. */
    public List<String> languages() {
        return new ArrayList<>(languages);
    }

    void heard(String language) {
        languages.add(language);
    }

    /** Test hook: the user with this phone has bought this paid channel (its ispaid turns from 1 to 2 for them). */
    public void markChannelBought(String phone, int channelId) {
        synchronized (catalog) {
            Catalog.User user = catalog.userByPhone(phone);
            Catalog.Channel channel = catalog.channel(channelId);
            if (user == null || channel == null || channel.paid == 0)
                throw new IllegalArgumentException("no such user or paid channel: " + phone + ", " + channelId);
            catalog.bought.add(user.id + ":" + channelId);
        }
    }

    /** Test hook: every session token given so far expires (the API answers 401 to them from now on). */
    public void expireSessions() {
        synchronized (catalog) {
            catalog.tokens.clear();
        }
    }

    /** Test hook: the latest app version the server knows; v1/version answers found=1 when the app's is older. */
    public void setAppVersion(String version) {
        synchronized (catalog) {
            catalog.app.version = version;
        }
    }

    /** Test hook: the reports of this kind ("movie", "comment", "social", "skip") the server stored, oldest first, each
     *  as "item|time|text". */
    public List<String> reports(String kind) {
        synchronized (catalog) {
            return catalog.reports.stream().filter(r -> r.kind.equals(kind))
                    .map(r -> r.item + "|" + r.time + "|" + r.text).collect(Collectors.toList());
        }
    }

    public static void main(String[] args) throws Exception {
        MediaServer mediaServer = new MediaServer().start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                mediaServer.stop();
            } catch (IOException ignored) {
            }
        }));
        System.out.println(mediaServer.url());
        System.out.println("API base: " + mediaServer.url() + "/api2/api/  (basic auth "
                + mediaServer.username() + ":" + mediaServer.password() + ")");
        new CountDownLatch(1).await();
    }
}
