/*
 * Stand-in for the app's media server: its in-memory store. The catalogue and the seed records are read from
 * catalog.json; everything the API stores later (users, tokens, comments, favourites...) lives here too.
 */
package com.ixlarix.stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Catalog {

    static class Company { String title, message; }
    static class BasicAuth { String username, password; }
    static class App { String version, message, url; }
    static class Sub { int id; String title, tag; }
    static class Category { int id, series; String title; List<Sub> subs; }
    static class Section { String title, tag, sort; }
    static class SliderItem { int id; String background; }
    static class Video { String type, url, webvtt, srt; }
    static class Skip { List<Integer> begin = new ArrayList<>(), ends = new ArrayList<>(); }
    static class Episode { String key, title; List<Video> videos; }
    static class Season { int id; List<Episode> episodes; }

    static class Title {
        int id, views, is_family, comment_closed;
        String title, poster, year, runtime, imdbrate, adddate, trailer, story, family_comment;
        List<String> language, genre, actors, tags;
        List<Integer> categories;
        List<Video> videos;
        Skip skip;
        List<Season> seasons;

        boolean series() { return seasons != null; }
    }

    static class Channel { int id, paid; String title, link, image; }
    static class TvCategory { String title; List<Integer> channels; }
    static class Reason { int id; String title; }

    static class User {
        int id, gender, is_admin;
        String nicename, phone, password, hash, email, birthday, fb, tw, ym, address, img, ftoken;
    }

    static class Comment { int id, movie, user; String body, created_at; }
    static class Request { int id, user; String title, imdb, descr, dev_id, adddate; }
    static class Reply { int id, request, user; String body, created_at; }
    static class Post { int id, user, viewed; String type, content, body, created_at; }
    static class SocialComment { int id, post, user; String body, created_at; }
    static class Like { int id, post, user; String created_at; }
    static class Follow { int follower, followed; }
    static class Message { int id, from, to, seen; String body, created_at, seen_at; }
    static class Notification { int id; String users, type, item, title, body, created_at, data_title, data_poster; }
    static class Report { String kind; int user, item, reason; String text, time, lang; }
    static class Upload { String type; byte[] bytes; }

    int page_size;
    Company company;
    BasicAuth basic_auth;
    App app;
    String purchase_page;
    List<String> genres;
    List<Category> categories;
    List<Section> home;
    List<SliderItem> slider;
    List<Title> titles;
    List<Channel> channels;
    List<TvCategory> tv;
    List<Integer> tv_slider;
    List<Reason> reasons;
    List<User> users;
    List<Comment> comments;
    List<Request> requests;
    List<Reply> replies;
    List<Post> posts;
    List<SocialComment> social_comments;
    List<Like> likes;
    List<Follow> follows;
    List<Message> messages;
    List<Notification> notifications;

    // state the API builds up (not in the data file)
    transient Map<String, Integer> tokens = new HashMap<>();
    transient Map<Integer, LinkedList<Integer>> favourites = new HashMap<>();
    transient Map<Integer, LinkedList<Integer>> history = new HashMap<>();
    transient Set<String> bought = new HashSet<>();
    transient List<Report> reports = new ArrayList<>();
    transient Map<String, Upload> uploads = new HashMap<>();
    transient int lastId = 1000;

    static Catalog load() {
        try (Reader reader = new InputStreamReader(Catalog.class.getResourceAsStream("/catalog.json"), StandardCharsets.UTF_8)) {
            Catalog catalog = new Gson().fromJson(reader, Catalog.class);
            for (User user : catalog.users) {
                if (user.password != null) user.hash = hashPassword(user.password);
                user.password = null;
            }
            return catalog;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read catalog.json", e);
        }
    }

    /** The app's password hash: md5, then sha-1, then sha-256, each as lower-case hex of the previous one. */
    static String hashPassword(String raw) {
        return hex("SHA-256", hex("SHA-1", hex("MD5", raw)));
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    int nextId() { return ++lastId; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    Title title(int id) { return titles.stream().filter(t -> t.id == id).findFirst().orElse(null); }

    User user(int id) { return users.stream().filter(u -> u.id == id).findFirst().orElse(null); }

    User userByPhone(String phone) { return users.stream().filter(u -> u.phone != null && u.phone.equals(phone)).findFirst().orElse(null); }

    Channel channel(int id) { return channels.stream().filter(c -> c.id == id).findFirst().orElse(null); }

    Request request(int id) { return requests.stream().filter(r -> r.id == id).findFirst().orElse(null); }

    Post post(int id) { return posts.stream().filter(p -> p.id == id).findFirst().orElse(null); }

    LinkedList<Integer> favourites(int user) { return favourites.computeIfAbsent(user, k -> new LinkedList<>()); }

    LinkedList<Integer> history(int user) { return history.computeIfAbsent(user, k -> new LinkedList<>()); }

    boolean follows(int follower, int followed) {
        return follows.stream().anyMatch(f -> f.follower == follower && f.followed == followed);
    }
}
