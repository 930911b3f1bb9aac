/*
 * Stand-in for the app's media server: the request handling. Answers the endpoints of the app's Retrofit interfaces
 * (networks/api, networks/api/cached) under /api2/api/ from the in-memory Catalog, in the JSON its response models
 * read, and serves the small media files (streams, subtitles, playlists, pictures, pages) under /media/.
 */
package com.ixlarix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class Api extends Dispatcher {

    private static final String API = "api2/api/";
    private static final Comparator<Catalog.Message> NEWEST_MESSAGE = Comparator.comparingInt((Catalog.Message m) -> m.id).reversed();

    private final MediaServer server;
    private final Catalog db;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    Api(MediaServer server, Catalog db) {
        this.server = server;
        this.db = db;
    }

    /** An error answer: the HTTP status and a {code: "error", message} body. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Part {
        String filename;
        byte[] bytes;
    }

    /** One API call: its query, body and the user its AuthKey token belongs to (null for guests). */
    private final class In {
        final RecordedRequest request;
        final HttpUrl url;
        final Catalog.User user;

        In(RecordedRequest request) {
            this.request = request;
            this.url = request.getRequestUrl();
            String token = request.getHeader("AuthKey");
            Integer id = token == null ? null : db.tokens.get(token);
            this.user = id == null ? null : db.user(id);
        }

        String q(String name) {
            return url.queryParameter(name);
        }

        int qi(String name) {
            return toInt(q(name));
        }

        int page() {
            return Math.max(1, qi("page"));
        }

        Catalog.User me() {
            if (user == null) throw new Fail(401, "Unauthenticated.");
            return user;
        }

        int uid() {
            return user == null ? 0 : user.id;
        }

        JsonObject json() {
            try {
                JsonObject body = gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
                return body == null ? new JsonObject() : body;
            } catch (JsonSyntaxException e) {
                throw new Fail(400, "Malformed JSON body.");
            }
        }

        Map<String, Part> parts() {
            Map<String, Part> parts = new HashMap<>();
            MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
            String boundary = type == null ? null : type.parameter("boundary");
            if (boundary == null) return parts;
            try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                    Part p = new Part();
                    p.filename = param(disposition, "filename");
                    p.bytes = part.body().readByteArray();
                    parts.put(param(disposition, "name"), p);
                }
            } catch (IOException e) {
                throw new Fail(400, "Malformed multipart body.");
            }
            return parts;
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = String.join("/", request.getRequestUrl().pathSegments());
        try {
            if (path.startsWith("media/")) return media(path.substring("media/".length()));
            if (!path.startsWith(API)) throw new Fail(404, "Not found.");
            server.heard(request.getHeader("vodu-lang"));
            if (server.basicAuthRequired()
                    && !Credentials.basic(server.username(), server.password()).equals(request.getHeader("Authorization")))
                return json(401, error("Unauthorized.")).setHeader("WWW-Authenticate", "Basic realm=\"api\"");
            Object body;
            synchronized (db) {
                body = route(request.getMethod() + " " + path.substring(API.length()), new In(request));
            }
            return json(200, body);
        } catch (Fail fail) {
            return json(fail.status, error(fail.getMessage()));
        }
    }

    private Object route(String call, In in) {
        switch (call) {
            // ----- start, account -----
            case "GET check":
            case "GET v1/splash":
                // A client outside the partner networks gets no company
                if (!server.partnerNetwork()) return obj("vodu", obj("message", "Not a partner network."));
                return obj("vodu", obj("message", db.company.message, "data", obj("title", db.company.title)));
            case "GET v1/version": {
                boolean found = compareVersions(db.app.version, in.q("version")) > 0;
                return obj("found", found ? 1 : 0, "version", db.app.version,
                        "message", found ? db.app.message : "You have the latest version.", "url", abs(db.app.url));
            }
            case "POST v1/login": {
                JsonObject body = in.json();
                Catalog.User user = db.userByPhone(str(body, "phone"));
                if (user == null || user.hash == null || !user.hash.equalsIgnoreCase(String.valueOf(str(body, "password"))))
                    return obj("message", "The phone number or the password is wrong.");
                String token = UUID.randomUUID().toString().replace("-", "");
                db.tokens.put(token, user.id);
                return obj("token", token, "message", "Welcome, " + user.nicename + ".");
            }
            case "POST v1/joinWthPhone": {
                JsonObject body = in.json();
                String name = str(body, "nicename"), phone = str(body, "phone"), hash = str(body, "password");
                if (blank(name) || blank(phone) || blank(hash))
                    throw new Fail(422, "The name, the phone number and the password are required.");
                if (db.userByPhone(phone.trim()) != null) throw new Fail(422, "This phone number is already registered.");
                Catalog.User user = new Catalog.User();
                user.id = db.nextId();
                user.nicename = name.trim();
                user.phone = phone.trim();
                user.hash = hash;
                db.users.add(user);
                return ok("Your account is ready; you can log in now.");
            }
            case "POST v1/recovery": {
                String email = in.q("email");
                if (blank(email) || db.users.stream().noneMatch(u -> email.trim().equalsIgnoreCase(u.email)))
                    throw new Fail(404, "No account uses this email address.");
                return ok("A new password has been sent to your email address.");
            }
            case "POST v1/recoveryWthPhone":
                if (blank(in.q("phone")) || db.userByPhone(in.q("phone").trim()) == null)
                    throw new Fail(404, "No account uses this phone number.");
                return ok("A new password has been sent to your phone.");
            case "POST v1/sendtoken":
                in.me().ftoken = in.q("fToken");
                return ok("Token saved.");
            case "GET v1/myInfo": {
                Catalog.User u = in.me();
                return obj("code", "success", "data", obj("id", u.id, "nicename", u.nicename, "user_img", abs(img(u)),
                        "email", u.email, "phone", u.phone, "birthday", u.birthday, "fb", u.fb, "tw", u.tw, "ym", u.ym,
                        "gender", u.gender));
            }
            case "POST v1/updateInfo": {
                Catalog.User u = in.me();
                Map<String, Part> parts = in.parts();
                if (!blank(in.q("nicename"))) u.nicename = in.q("nicename").trim();
                if (!blank(in.q("password"))) u.hash = in.q("password");
                if (in.q("birthday") != null) u.birthday = in.q("birthday");
                if (in.q("address") != null) u.address = in.q("address");
                if (in.q("fb") != null) u.fb = in.q("fb");
                if (in.q("tw") != null) u.tw = in.q("tw");
                if (in.q("ym") != null) u.ym = in.q("ym");
                int gender = parts.containsKey("gender") ? toInt(new String(parts.get("gender").bytes, StandardCharsets.UTF_8)) : 0;
                if (gender == 1 || gender == 2) u.gender = gender;
                if (parts.containsKey("poster")) u.img = upload(parts.get("poster"));
                return ok("Your profile has been updated.");
            }

            // ----- catalogue -----
            case "GET v1/slider":
                return list(db.slider.stream().map(s -> obj("id", s.id, "title", db.title(s.id).title, "background_url", abs(s.background))));
            case "GET v1/home":
                return page(list(db.home.stream().map(s -> obj("title", s.title, "tag", s.tag, "data", page(tagged(s.tag), 1)))),
                        in.page()).get("data");
            case "GET v1/genres":
                return db.genres;
            case "POST v1/getByGenres": {
                JsonObject body = in.json();
                return page(sorted(db.titles.stream().filter(t -> matches(t, str(body, "genre"), null)),
                        str(body, "sortBy"), str(body, "sortType")), toInt(str(body, "page")));
            }
            case "GET v1/getCategories":
                return list(db.categories.stream().map(c -> obj("id", c.id, "title", c.title)));
            case "GET v1/movies":
                return subCategories(0);
            case "GET v1/series":
                return subCategories(1);
            case "GET v1/getByCategory":
                return page(sorted(inCategory(in.qi("categoryID")).filter(t -> matches(t, in.q("genre"), in.q("year"))),
                        in.q("sortBy"), "desc"), in.page());
            case "GET v1/search": {
                String keyword = blank(in.q("keyword")) ? "" : in.q("keyword").trim().toLowerCase();
                String year = in.qi("year") == 0 ? null : String.valueOf(in.qi("year"));
                return page(sorted(db.titles.stream().filter(t -> t.title.toLowerCase().contains(keyword) && matches(t, in.q("genre"), year)),
                        in.q("sortBy"), in.q("sortType")), in.page());
            }
            case "GET v1/getByActor": {
                String actor = in.q("actor");
                return page(sorted(db.titles.stream().filter(t -> has(t.actors, actor)), in.q("sortBy"), in.q("sortType")), in.page());
            }
            case "GET v1/getMovie": {
                Catalog.Title t = title(in.qi("id"));
                int me = in.uid();
                List<Object> comments = comments(t.id, me);
                return obj("id", t.id, "title", t.title, "poster", abs(t.poster), "year", t.year, "runtime", t.runtime,
                        "imdbrate", t.imdbrate, "story", t.story, "trailer", abs(t.trailer), "family_comment", t.family_comment,
                        "language", t.language, "genre", t.genre, "actors", t.actors, "comments_count", comments.size(),
                        "views", t.views, "is_family", t.is_family, "is_fav", me != 0 && db.favourites(me).contains(t.id) ? 1 : 0,
                        "is_series", t.series() ? 1 : 0, "comment_closed", t.comment_closed,
                        "comments", page(comments, 1).get("data"),
                        "seasons", !t.series() ? new ArrayList<>() : list(t.seasons.stream().map(s -> obj("id", s.id, "parent", t.id,
                                "episodes", list(s.episodes.stream().map(e -> obj("title", e.key, "episode", e.title)))))));
            }
            case "GET v1/getRnd": {
                Catalog.Title t = title(in.qi("id"));
                return list(db.titles.stream().filter(o -> o != t)
                        .sorted(Comparator.comparingLong((Catalog.Title o) -> -o.genre.stream().filter(t.genre::contains).count())
                                .thenComparingDouble(o -> -Double.parseDouble(o.imdbrate)))
                        .map(this::movie));
            }
            case "GET v1/getSingle": {
                Catalog.Title t = title(in.qi("id"));
                List<Catalog.Video> videos;
                if (in.q("season") != null || in.q("key") != null) {
                    Catalog.Episode episode = !t.series() ? null : t.seasons.stream().filter(s -> s.id == in.qi("season"))
                            .flatMap(s -> s.episodes.stream()).filter(e -> e.key.equals(in.q("key"))).findFirst().orElse(null);
                    if (episode == null) throw new Fail(404, "No such episode.");
                    videos = episode.videos;
                } else if (t.series()) {
                    throw new Fail(404, "Pick an episode of this series.");
                } else {
                    videos = t.videos;
                }
                return obj("video", list(videos.stream().map(v -> obj("url", abs(v.url), "srt", abs(v.srt), "webvtt", abs(v.webvtt), "type", v.type))),
                        "skip_list", t.skip != null ? t.skip : new Catalog.Skip());
            }

            // ----- the user's lists and reports -----
            case "GET v1/myFavorites":
                return page(list(db.favourites(in.me().id).stream().map(id -> movie(db.title(id)))), in.page());
            case "POST v1/addFavorite": {
                LinkedList<Integer> favourites = db.favourites(in.me().id);
                Catalog.Title t = title(in.qi("movie_id"));
                if (!favourites.contains(t.id)) favourites.addFirst(t.id);
                return ok("Added to your favourites.");
            }
            case "POST v1/delFavorite":
                db.favourites(in.me().id).remove((Integer) in.qi("movie_id"));
                return ok("Removed from your favourites.");
            case "GET v1/myHistoryList":
                return page(list(db.history(in.me().id).stream().map(id -> movie(db.title(id)))), in.page());
            case "POST v1/addHistory": {
                LinkedList<Integer> history = db.history(in.me().id);
                Catalog.Title t = title(in.qi("movie_id"));
                history.remove((Integer) t.id);
                history.addFirst(t.id);
                return ok("Added to your watch history.");
            }
            case "POST v1/delHistory":
                db.history(in.me().id).remove((Integer) in.qi("movie_id"));
                return ok("Removed from your watch history.");
            case "POST v1/addSkipReport": {
                JsonObject body = in.json();
                Catalog.Title t = title(toInt(str(body, "sk_movie_id")));
                report("skip", in.uid(), t.id, 0, str(body, "sk_describe"), str(body, "sk_time"), null);
                return ok("Thank you; the scene will be checked.");
            }
            case "GET v1/listReasons":
                return list(db.reasons.stream().map(r -> obj("reason_id", r.id, "reason_title", r.title)));
            case "POST v1/reportMovie": {
                Catalog.User u = in.me();
                Catalog.Title t = title(in.qi("movie_id"));
                int reason = in.qi("reason");
                if (db.reasons.stream().noneMatch(r -> r.id == reason)) throw new Fail(422, "Pick a reason for the report.");
                report("movie", u.id, t.id, reason, in.q("description"), null, in.q("lang"));
                return ok("Thank you for your report.");
            }

            // ----- comments -----
            case "GET v1/getCommentByMovie":
                return page(comments(in.qi("movie_id"), in.uid()), in.page());
            case "POST v1/addComment": {
                Catalog.User u = in.me();
                JsonObject body = in.json();
                Catalog.Title t = title(toInt(str(body, "movie_id")));
                String text = str(body, "body");
                if (t.comment_closed == 1) return error("Comments are closed for this title.");
                if (blank(text)) return error("Write your comment first.");
                Catalog.Comment c = new Catalog.Comment();
                c.id = db.nextId();
                c.movie = t.id;
                c.user = u.id;
                c.body = text.trim();
                c.created_at = Catalog.now();
                db.comments.add(c);
                return obj("code", "success", "message", "Your comment has been added.", "comment", comment(c, u.id));
            }
            case "POST v1/updateComment": {
                Catalog.User u = in.me();
                Catalog.Comment c = comment(in.qi("comment_id"));
                if (c.user != u.id) return error("You can only edit your own comments.");
                if (blank(in.q("body"))) return error("Write your comment first.");
                c.body = in.q("body").trim();
                return ok("Your comment has been updated.");
            }
            case "POST v1/reportComment": {
                Catalog.User u = in.me();
                report("comment", u.id, comment(in.qi("comment_id")).id, 0, null, null, null);
                return ok("Thank you; the comment will be checked.");
            }

            // ----- requests -----
            case "GET v1/listRequests":
                return page(list(db.requests.stream().sorted(Comparator.comparingInt((Catalog.Request r) -> r.id).reversed())
                        .map(this::request)), in.page());
            case "GET v1/gsr": {
                Catalog.Request r = db.request(in.qi("request_id"));
                if (r == null) throw new Fail(404, "No such request.");
                return request(r);
            }
            case "POST v1/request": {
                Catalog.User u = in.me();
                JsonObject body = in.json();
                if (blank(str(body, "imdb")) && blank(str(body, "describe")) && blank(str(body, "title")))
                    return error("Tell us which title you would like.");
                Catalog.Request r = new Catalog.Request();
                r.id = db.nextId();
                r.user = u.id;
                r.title = str(body, "title") == null ? "" : str(body, "title");
                r.imdb = str(body, "imdb");
                r.descr = str(body, "describe");
                r.dev_id = str(body, "dev_id");
                r.adddate = Catalog.now();
                db.requests.add(r);
                return ok("Your request has been sent.");
            }
            case "POST v1/reply": {
                Catalog.User u = in.me();
                JsonObject body = in.json();
                Catalog.Request r = db.request(toInt(str(body, "request_id")));
                String text = str(body, "reply_body");
                if (r == null) return error("No such request.");
                if (blank(text)) return error("Write your reply first.");
                Catalog.Reply reply = new Catalog.Reply();
                reply.id = db.nextId();
                reply.request = r.id;
                reply.user = u.id;
                reply.body = text.trim();
                reply.created_at = Catalog.now();
                db.replies.add(reply);
                if (r.user != u.id) {
                    Catalog.Notification n = new Catalog.Notification();
                    n.id = db.nextId();
                    n.users = String.valueOf(r.user);
                    n.type = "reply";
                    n.item = String.valueOf(r.id);
                    n.title = "New reply to your request";
                    n.body = u.nicename + ": " + reply.body;
                    n.created_at = reply.created_at;
                    n.data_title = blank(r.title) ? r.imdb : r.title;
                    n.data_poster = img(u);
                    db.notifications.add(n);
                }
                return obj("code", "success", "message", "Your reply has been sent.", "reply", reply(reply));
            }
            case "POST v1/getNotify": {
                String me = String.valueOf(in.me().id);
                return page(list(db.notifications.stream().filter(n -> "0".equals(n.users) || me.equals(n.users))
                        .sorted(Comparator.comparingInt((Catalog.Notification n) -> n.id).reversed())
                        .map(n -> obj("notify_id", n.id, "notify_type", n.type, "notify_users", n.users, "notify_item", n.item,
                                "notify_title", n.title, "notify_body", n.body, "notify_created", n.created_at,
                                "notify_data", obj("title", n.data_title, "poster", abs(n.data_poster))))), in.page());
            }

            // ----- live TV -----
            case "GET v1/tvList":
                return list(db.tv.stream().map(c -> obj("title", c.title,
                        "channels", list(c.channels.stream().map(id -> channel(db.channel(id), in.uid()))))));
            case "GET v1/tvSlider":
                return list(db.tv_slider.stream().map(id -> channel(db.channel(id), in.uid())));
            case "GET v1/tvSearch": {
                String title = blank(in.q("title")) ? "" : in.q("title").trim().toLowerCase();
                return list(db.channels.stream().filter(c -> c.title.toLowerCase().contains(title)).map(c -> channel(c, in.uid())));
            }
            case "POST v1/qi":
                in.me();
                return obj("code", "success", "message", "Continue on the payment page.", "link", abs(db.purchase_page));

            // ----- social -----
            case "GET v1/listSocials":
                return page(list(db.posts.stream().sorted(Comparator.comparingInt((Catalog.Post p) -> p.id).reversed())
                        .map(p -> post(p, in.uid()))), in.page());
            case "GET v1/social/viewSingle":
                return post(post(in.qi("id")), in.uid());
            case "POST v1/addSocialPost": {
                Catalog.User u = in.me();
                Part content = in.parts().get("s_content");
                if (content == null || content.bytes.length == 0) throw new Fail(422, "Pick a picture or a video to share.");
                Catalog.Post p = new Catalog.Post();
                p.id = db.nextId();
                p.user = u.id;
                p.body = in.q("s_body") == null ? "" : in.q("s_body");
                p.content = upload(content);
                p.type = mediaType(content.filename).startsWith("video/") ? "video" : "image";
                p.created_at = Catalog.now();
                db.posts.add(p);
                return ok("Your post has been shared.");
            }
            case "POST v1/social/addLike": {
                Catalog.User u = in.me();
                Catalog.Post p = post(in.qi("sl_social_id"));
                db.likes.removeIf(l -> l.post == p.id && l.user == u.id);
                if (in.qi("sl_like") != 1) return ok("Like removed.");
                Catalog.Like like = new Catalog.Like();
                like.id = db.nextId();
                like.post = p.id;
                like.user = u.id;
                like.created_at = Catalog.now();
                db.likes.add(like);
                return ok("Liked.");
            }
            case "POST v1/social/reportSocial": {
                Catalog.User u = in.me();
                report("social", u.id, post(in.qi("s_id")).id, 0, null, null, null);
                return ok("Thank you; the post will be checked.");
            }
            case "POST v1/social/addView":
                post(in.qi("sc_social_id")).viewed++;
                return ok("Viewed.");
            case "POST v1/social/addComment": {
                Catalog.User u = in.me();
                Catalog.Post p = post(in.qi("sc_social_id"));
                if (blank(in.q("sc_body"))) throw new Fail(422, "Write your comment first.");
                Catalog.SocialComment c = new Catalog.SocialComment();
                c.id = db.nextId();
                c.post = p.id;
                c.user = u.id;
                c.body = in.q("sc_body").trim();
                c.created_at = Catalog.now();
                db.social_comments.add(c);
                return obj("code", "success", "message", "Your comment has been added.", "comment", socialComment(c));
            }
            case "GET v1/social/profile": {
                Catalog.User u = db.user(in.qi("id"));
                if (u == null) throw new Fail(404, "No such user.");
                int me = in.uid();
                List<Object> followers = followers(u.id), following = following(u.id);
                List<Object> posts = list(db.posts.stream().filter(p -> p.user == u.id)
                        .sorted(Comparator.comparingInt((Catalog.Post p) -> p.id).reversed()).map(p -> post(p, me)));
                return obj("nicename", u.nicename, "user_img", abs(img(u)), "followers_count", followers.size(),
                        "following_count", following.size(), "posts_count", posts.size(), "is_self", me == u.id ? 1 : 0,
                        "is_followed", db.follows(me, u.id) ? 1 : 0, "followers", followers, "following", following,
                        "posts", page(posts, in.page()));
            }
            case "GET v1/social/followers":
                return page(followers(in.me().id), in.page());
            case "GET v1/social/following":
                return page(following(in.me().id), in.page());
            case "POST v1/social/following_action": {
                Catalog.User u = in.me();
                Catalog.User other = db.user(in.qi("followed"));
                if (other == null || other.id == u.id) return error("You cannot follow this user.");
                if ("follow".equals(in.q("action"))) {
                    if (!db.follows(u.id, other.id)) {
                        Catalog.Follow follow = new Catalog.Follow();
                        follow.follower = u.id;
                        follow.followed = other.id;
                        db.follows.add(follow);
                    }
                    return ok("You follow " + other.nicename + " now.");
                }
                if ("unfollow".equals(in.q("action"))) {
                    db.follows.removeIf(f -> f.follower == u.id && f.followed == other.id);
                    return ok("You no longer follow " + other.nicename + ".");
                }
                return error("Unknown action.");
            }
            case "GET v1/social/getMyMessages": {
                int me = in.me().id;
                Map<Integer, Catalog.Message> last = new LinkedHashMap<>();
                db.messages.stream().filter(m -> m.from == me || m.to == me).sorted(NEWEST_MESSAGE)
                        .forEach(m -> last.putIfAbsent(m.from == me ? m.to : m.from, m));
                return page(list(last.entrySet().stream().map(e -> {
                    Catalog.User other = db.user(e.getKey());
                    Catalog.Message m = e.getValue();
                    boolean unseen = db.messages.stream().anyMatch(x -> x.from == other.id && x.to == me && x.seen == 0);
                    return obj("message_from", other.id, "profileimg", abs(img(other)), "nicename", other.nicename,
                            "message_body", m.body, "created_at", m.created_at, "message_seen", unseen ? 0 : 1,
                            "message_seen_date", m.seen_at);
                })), in.page());
            }
            case "GET v1/social/getSingleMessage": {
                int me = in.me().id, other = in.qi("message_from");
                return page(list(db.messages.stream().filter(m -> m.from == me && m.to == other || m.from == other && m.to == me)
                        .sorted(NEWEST_MESSAGE).map(m -> obj("id", m.id, "message_body", m.body, "created_at", m.created_at,
                                "from", user(db.user(m.from))))), in.page());
            }
            case "POST v1/social/sendMessage": {
                Catalog.User u = in.me();
                Catalog.User to = db.user(in.qi("message_to"));
                if (to == null || to.id == u.id) return error("No such user to write to.");
                if (blank(in.q("message_body"))) return error("Write your message first.");
                Catalog.Message m = new Catalog.Message();
                m.id = db.nextId();
                m.from = u.id;
                m.to = to.id;
                m.body = in.q("message_body").trim();
                m.created_at = Catalog.now();
                db.messages.add(m);
                return ok("Your message has been sent.");
            }
            case "POST v1/social/makeSeen": {
                int me = in.me().id, from = in.qi("message_from");
                String now = Catalog.now();
                db.messages.stream().filter(m -> m.from == from && m.to == me && m.seen == 0).forEach(m -> {
                    m.seen = 1;
                    m.seen_at = now;
                });
                return ok("Seen.");
            }
            default:
                if (call.startsWith("GET v1/home/")) return page(tagged(call.substring("GET v1/home/".length())), in.page());
                throw new Fail(404, "Not found.");
        }
    }

    // ----- selections -----

    /** Titles with this tag, in the order of the home section that shows them (newest first if none does). */
    private List<Object> tagged(String tag) {
        String sort = db.home.stream().filter(s -> s.tag.equals(tag) && s.sort != null).map(s -> s.sort).findFirst().orElse("adddate");
        return sorted(db.titles.stream().filter(t -> has(t.tags, tag)), sort, "desc");
    }

    private Stream<Catalog.Title> inCategory(int id) {
        Catalog.Category top = db.categories.stream().filter(c -> c.id == id).findFirst().orElse(null);
        return db.titles.stream().filter(t -> top != null ? t.series() == (top.series == 1)
                : t.categories != null && t.categories.contains(id));
    }

    private List<Object> subCategories(int series) {
        return list(db.categories.stream().filter(c -> c.series == series).flatMap(c -> c.subs.stream())
                .map(s -> obj("title", s.title, "tag", s.tag, "category", s.id, "data", page(sorted(inCategory(s.id), null, null), 1))));
    }

    private static boolean matches(Catalog.Title t, String genre, String year) {
        return (blank(genre) || has(t.genre, genre)) && (blank(year) || year.trim().equals(t.year));
    }

    private List<Object> sorted(Stream<Catalog.Title> titles, String sortBy, String sortType) {
        Comparator<Catalog.Title> order = null;
        if ("id".equals(sortBy)) order = Comparator.comparingInt(t -> t.id);
        if ("adddate".equals(sortBy)) order = Comparator.comparing(t -> t.adddate);
        if ("imdbrate".equals(sortBy)) order = Comparator.comparingDouble(t -> Double.parseDouble(t.imdbrate));
        if ("year".equals(sortBy)) order = Comparator.comparing(t -> t.year);
        if ("views".equals(sortBy)) order = Comparator.comparingInt(t -> t.views);
        if (order != null) titles = titles.sorted("asc".equalsIgnoreCase(sortType) ? order : order.reversed());
        return list(titles.map(this::movie));
    }

    private List<Object> comments(int movie, int me) {
        return list(db.comments.stream().filter(c -> c.movie == movie)
                .sorted(Comparator.comparingInt((Catalog.Comment c) -> c.id).reversed()).map(c -> comment(c, me)));
    }

    private List<Object> followers(int user) {
        return list(db.follows.stream().filter(f -> f.followed == user).map(f -> obj("user", person(db.user(f.follower)))));
    }

    private List<Object> following(int user) {
        return list(db.follows.stream().filter(f -> f.follower == user).map(f -> obj("following", person(db.user(f.followed)))));
    }

    private Catalog.Title title(int id) {
        Catalog.Title t = db.title(id);
        if (t == null) throw new Fail(404, "No such title.");
        return t;
    }

    private Catalog.Comment comment(int id) {
        return db.comments.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> new Fail(404, "No such comment."));
    }

    private Catalog.Post post(int id) {
        Catalog.Post p = db.post(id);
        if (p == null) throw new Fail(404, "No such post.");
        return p;
    }

    private void report(String kind, int user, int item, int reason, String text, String time, String lang) {
        Catalog.Report report = new Catalog.Report();
        report.kind = kind;
        report.user = user;
        report.item = item;
        report.reason = reason;
        report.text = text;
        report.time = time;
        report.lang = lang;
        db.reports.add(report);
    }

    private String upload(Part part) {
        String name = db.nextId() + "-" + String.valueOf(part.filename == null ? "file" : part.filename).replaceAll("[^A-Za-z0-9._-]", "_");
        Catalog.Upload upload = new Catalog.Upload();
        upload.type = mediaType(name);
        upload.bytes = part.bytes;
        db.uploads.put(name, upload);
        return "/media/uploads/" + name;
    }

    // ----- JSON shapes of the app's response models -----

    private Map<String, Object> movie(Catalog.Title t) {
        return obj("id", t.id, "title", t.title, "poster", abs(t.poster));
    }

    private String img(Catalog.User u) {
        return u.img != null ? u.img : "/media/avatar-" + u.id + ".png";
    }

    private Map<String, Object> user(Catalog.User u) {
        String img = abs(img(u));
        return obj("id", u.id, "nicename", u.nicename, "gender", u.gender, "user_img_full", img, "user_img", img,
                "is_admin", u.is_admin, "profileimg", img);
    }

    private Map<String, Object> person(Catalog.User u) {
        return obj("id", u.id, "nicename", u.nicename, "profileimg", abs(img(u)));
    }

    private Map<String, Object> comment(Catalog.Comment c, int me) {
        return obj("id", c.id, "body", c.body, "created_at", c.created_at, "can_edit", c.user == me ? 1 : 0,
                "user", user(db.user(c.user)));
    }

    private Map<String, Object> reply(Catalog.Reply r) {
        return obj("reply_id", r.id, "reply_request_id", r.request, "reply_user", r.user, "reply_body", r.body,
                "reply_seen", "0", "created_at", r.created_at, "updated_at", r.created_at, "user", user(db.user(r.user)));
    }

    private Map<String, Object> request(Catalog.Request r) {
        return obj("id", r.id, "userid", r.user, "title", r.title, "imdb", r.imdb, "descr", r.descr, "adddate", r.adddate,
                "status", 0, "finalid", 0, "submitdate", r.adddate, "lastupdate", r.adddate, "enabled", 1,
                "user", user(db.user(r.user)),
                "reply", list(db.replies.stream().filter(p -> p.request == r.id).sorted(Comparator.comparingInt(p -> p.id)).map(this::reply)));
    }

    private Map<String, Object> post(Catalog.Post p, int me) {
        return obj("s_id", p.id, "s_type", p.type, "s_content", abs(p.content), "s_body", p.body, "s_viewed", p.viewed,
                "created_at", p.created_at, "updated_at", p.created_at,
                "s_liked", db.likes.stream().anyMatch(l -> l.post == p.id && l.user == me) ? 1 : 0,
                "user", user(db.user(p.user)),
                "comments", list(db.social_comments.stream().filter(c -> c.post == p.id).map(this::socialComment)),
                "likes", list(db.likes.stream().filter(l -> l.post == p.id).map(l -> obj("sl_id", l.id, "created_at", l.created_at,
                        "updated_at", l.created_at, "user", user(db.user(l.user))))));
    }

    private Map<String, Object> socialComment(Catalog.SocialComment c) {
        return obj("sc_id", c.id, "sc_user_id", c.user, "sc_social_id", c.post, "sc_body", c.body,
                "created_at", c.created_at, "updated_at", c.created_at, "user", user(db.user(c.user)));
    }

    /** ispaid: 0 free, 1 paid and not bought by this user (or a guest), 2 paid and bought. */
    private Map<String, Object> channel(Catalog.Channel c, int me) {
        String img = abs(c.image);
        return obj("id", c.id, "title", c.title, "channelLink", abs(c.link), "channelImage", img, "channelImage3x", img,
                "channelImage_new", img, "channelImage_new3x", img,
                "ispaid", c.paid == 0 ? 0 : db.bought.contains(me + ":" + c.id) ? 2 : 1);
    }

    private Map<String, Object> page(List<?> items, int page) {
        int size = db.page_size, from = Math.min(items.size(), (Math.max(page, 1) - 1) * size);
        return obj("data", new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))),
                "last_page", Math.max(1, (items.size() + size - 1) / size));
    }

    // ----- helpers -----

    private String abs(String path) {
        return path != null && path.startsWith("/") ? server.url() + path : path;
    }

    private static List<Object> list(Stream<?> stream) {
        return stream.collect(Collectors.<Object>toList());
    }

    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static Map<String, Object> ok(String message) {
        return obj("code", "success", "message", message);
    }

    private static Map<String, Object> error(String message) {
        return obj("code", "error", "message", message);
    }

    private MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    private static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean has(List<String> values, String value) {
        return values != null && value != null && values.stream().anyMatch(v -> v.equalsIgnoreCase(value.trim()));
    }

    private static String param(String header, String name) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    /** Compares dotted version numbers ("7.1.2"); a missing version counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? toInt(x[i].replaceAll("\\D", "")) : 0, i < y.length ? toInt(y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    // ----- media -----

    private static String mediaType(String name) {
        String ext = String.valueOf(name).substring(String.valueOf(name).lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "mp4": case "3gp": case "mkv": case "webm": case "mov": return "video/" + ("mov".equals(ext) ? "quicktime" : ext);
            case "png": case "gif": case "webp": return "image/" + ext;
            case "jpg": case "jpeg": return "image/jpeg";
            default: return "application/octet-stream";
        }
    }

    private MockResponse media(String name) {
        if (name.startsWith("uploads/")) {
            Catalog.Upload upload;
            synchronized (db) {
                upload = db.uploads.get(name.substring("uploads/".length()));
            }
            if (upload == null) throw new Fail(404, "Not found.");
            return file(upload.type, upload.bytes);
        }
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot), ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
        switch (ext) {
            case "mp4": // an ftyp box and a free box: a tiny stand-in for a video file
                return file("video/mp4", new Buffer().writeInt(24).writeUtf8("ftypisom").writeInt(0x200).writeUtf8("isommp41")
                        .writeInt(8 + base.length()).writeUtf8("free").writeUtf8(base).readByteArray());
            case "ts": { // one MPEG-TS null packet
                byte[] packet = new byte[188];
                java.util.Arrays.fill(packet, (byte) 0xff);
                packet[0] = 0x47;
                packet[1] = 0x1f;
                packet[3] = 0x10;
                return file("video/mp2t", packet);
            }
            case "m3u8":
                return text("application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n"
                        + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:4.0,\n" + base + ".ts\n#EXT-X-ENDLIST\n");
            case "vtt":
                return text("text/vtt; charset=utf-8", "WEBVTT\n\n00:00:00.000 --> 00:00:04.000\n" + base + "\n");
            case "srt":
                return text("application/x-subrip; charset=utf-8", "1\n00:00:00,000 --> 00:00:04,000\n" + base + "\n");
            case "jpg":
            case "jpeg":
            case "png":
                return file("image/png", png(40, 60, base.hashCode() & 0xffffff));
            case "html":
                return text("text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>Ixlarix</title></head><body><h1>Ixlarix</h1><p>"
                        + base + "</p></body></html>");
            default:
                throw new Fail(404, "Not found.");
        }
    }

    private static MockResponse file(String type, byte[] bytes) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    private static MockResponse text(String type, String body) {
        return new MockResponse().setHeader("Content-Type", type).setBody(body);
    }

    /** A plain single-colour PNG picture (posters, backgrounds, avatars, channel logos). */
    private static byte[] png(int width, int height, int rgb) {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                out.write(0);
                for (int x = 0; x < width; x++) out.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Buffer png = new Buffer().write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new Buffer().writeInt(width).writeInt(height).writeByte(8).writeByte(2).writeByte(0).writeByte(0).writeByte(0).readByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.readByteArray();
    }

    private static void chunk(Buffer png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeInt(data.length).writeUtf8(type).write(data).writeInt((int) crc.getValue());
    }
}
