/*
 * Keeps the login session, app-wide settings and player subtitle settings in three separate
 * private SharedPreferences files, opened by name through the injected Application on every call.
 * Each setter writes through an editor finished with apply(), which updates the in-memory copy at
 * once and writes to disk in the background, so a getter called right after sees the new value.
 * Getters fill in a default when a key is missing. Clearing one file (logout or
 * defaultPlayerSettings) leaves the other two as they were, so locale and base URL survive a
 * logout.
 */
package com.ixlarix.android.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixlarix.android.di.AppScope;
import com.ixlarix.android.models.FontModel;

import javax.inject.Inject;

@AppScope
public class SharedPrefManager {

    /**
     * Session file holding token, id, name and Firebase token; logout wipes every key in it, not
     * only the token.
     */
    private static final String SHARED_PREF_NAME = "userInfo";
    /**
     * Player file; defaultPlayerSettings empties it, after which every player getter falls back to
     * its default.
     */
    private static final String SHARED_PREF_Player = "playerInfo";
    /**
     * App-wide file for locale and base URL; nothing in this class clears it.
     */
    private static final String SHARED_PREF_APP = "appInfo";
    private static final String KEY_NAME = "name";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_FIREBASE_TOKEN = "firebaseToken";
    private static final String KEY_ID = "id";
    private static final String KEY_SUBTITLE_SIZE = "subtitleSize";
    private static final String KEY_FAMILY_CUT = "familyCut";
    private static final String KEY_SUBTITLE_FOREGROUND_COLOR = "subtitleForegroundColor";
    private static final String KEY_SUBTITLE_BACKGROUND_COLOR = "subtitleBackgroundColor";
    private static final String KEY_SUBTITLE_FONT = "subtitleFont";
    private static final String KEY_BASE_URL = "baseUrl";

    /**
     * Set by the constructor, so it can be used as soon as the object exists.
     */
    @Inject
    Application application;

    @Inject
    public SharedPrefManager(Application application) {
        this.application = application;
    }

    //this method will store the user token in shared preferences
    public boolean login(String token) {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(KEY_TOKEN, token);

        editor.apply();

        return true;
    }

    //this method will check whether user is already logged in or not
    public boolean isLoggedIn() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_TOKEN, null) != null;
    }

    /**
     * Returns null both before login and after logout.
     */
    public String getToken() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_TOKEN, null);
    }

    //this method will logout the user
    public void logout() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public void saveId(int id) {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_ID, id);
        editor.apply();
    }

    /**
     * Returns 0 when no id was saved, so a stored id of 0 cannot be told apart from no id.
     */
    public int getId() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY_ID, 0);
    }

    public void saveName(String name) {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_NAME, name);
        editor.apply();
    }

    /**
     * Returns null when no name was saved or after logout.
     */
    public String getName() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_NAME, null);
    }

    public void saveFirebaseToken(String firebaseToken) {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(KEY_FIREBASE_TOKEN, firebaseToken);

        editor.apply();
    }

    /**
     * Returns null until saveFirebaseToken has been called, and again after logout.
     */
    public String getFirebaseToken() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_FIREBASE_TOKEN, null);
    }

    /**
     * Stored in the app file rather than the session file, so the chosen language outlives logout.
     */
    public void saveLocale(String locale) {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_LANGUAGE, locale);
        editor.apply();
    }

    /**
     * Returns null when no locale was ever saved, so callers must supply their own fallback.
     */
    public String getLocale() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_APP, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_LANGUAGE, null);
    }

    /**
     * Expects the bare server root: the API path is appended here, e.g. "x" is stored as
     * "x/api2/api/", so passing a value read back from getBaseUrl would add the suffix a second
     * time.
     */
    public void saveBaseUrl(String baseUrl) {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BASE_URL, baseUrl + "/api2/api/");
        editor.apply();
    }

    /**
     * Without a saved value, returns a fixed address that already ends in the same API path that
     * saveBaseUrl adds.
     */
    public String getBaseUrl() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_APP, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_BASE_URL, "https://int.media-app.example/api2/api/");
    }

    /*############################################# Player Settings ############################################################*/

    public void saveSubtitleSize(int size) {
        // Stored as a plain int; no range check is made on the size.
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_SUBTITLE_SIZE, size);
        editor.apply();
    }

    public int getSubtitleSize() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE);
        // Defaults to 24 when unset or after defaultPlayerSettings.
        return sharedPreferences.getInt(KEY_SUBTITLE_SIZE, 24);
    }

    public void setFamilyCut(boolean isFamilyCut) {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_FAMILY_CUT, isFamilyCut);
        editor.apply();
    }

    public boolean getFamilyCut() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE);
        // Defaults to true when unset, including after defaultPlayerSettings.
        return sharedPreferences.getBoolean(KEY_FAMILY_CUT, true);
    }

    public void saveSubtitleForegroundColor(int colorCode) {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_SUBTITLE_FOREGROUND_COLOR, colorCode);
        editor.apply();
    }

    public int getSubtitleForegroundColor() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE);
        // Returns -1 when no foreground color has been saved.
        return sharedPreferences.getInt(KEY_SUBTITLE_FOREGROUND_COLOR, -1);
    }

    public void saveSubtitleBackgroundColor(int colorCode) {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_SUBTITLE_BACKGROUND_COLOR, colorCode);
        editor.apply();
    }

    public int getSubtitleBackgroundColor() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE);
        // Returns 0 when no background color has been saved.
        return sharedPreferences.getInt(KEY_SUBTITLE_BACKGROUND_COLOR, 0);
    }

    public void saveSubtitleFont(FontModel fontModel) {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The font object is turned into JSON with Gson and kept as a single string entry.
        Gson gson = new Gson();
        String fontModelJson = gson.toJson(fontModel);
        editor.putString(KEY_SUBTITLE_FONT, fontModelJson);
        editor.apply();
    }

    public FontModel getSubtitleFont() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        final String fontModelJson = sharedPreferences.getString(KEY_SUBTITLE_FONT, null);
        // With no saved font, the first entry of Constants.getFontList() is used, so that list
        // must not be empty.
        if (fontModelJson == null) {
            return Constants.getFontList().get(0);
        }
        // Otherwise the stored JSON is parsed into a new FontModel on every call.
        return gson.fromJson(fontModelJson, FontModel.class);
    }

    public void defaultPlayerSettings() {
        // Clears only the player file; session and app settings remain.
        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

}
