/*
 * Holds the navigation arguments of the movie report sheet in a map: a single required int under
 * the key "movieId". fromBundle builds an instance from a Bundle and throws when the key is
 * absent, and toBundle writes the value back. The nested Builder creates or copies instances
 * before build. equals, hashCode and toString all depend on that one value.
 */
package com.ixlarix.android.ui.main.report;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;
import java.util.Map;

public class MovieReportFragmentArgs implements NavArgs {
    /**
     * Values are stored boxed and unboxed by the int casts in the getters.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MovieReportFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private MovieReportFragmentArgs(HashMap argumentsMap) {
        // Copying the Builder's entries means later setMovieId calls on that Builder leave this
        // instance unchanged.
        this.arguments.putAll((Map<String, Object>) argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static com.ixlarix.android.ui.main.report.MovieReportFragmentArgs fromBundle(Bundle bundle) {
        com.ixlarix.android.ui.main.report.MovieReportFragmentArgs __result = new com.ixlarix.android.ui.main.report.MovieReportFragmentArgs();
        bundle.setClassLoader(com.ixlarix.android.ui.main.report.MovieReportFragmentArgs.class.getClassLoader());
        // The argument has no default, so an absent key raises IllegalArgumentException. For
        // example, a Bundle with movieId 12 yields getMovieId() == 12.
        if (bundle.containsKey("movieId")) {
            int movieId;
            movieId = bundle.getInt("movieId");
            __result.arguments.put("movieId", movieId);
        } else {
            throw new IllegalArgumentException("Required argument \"movieId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getMovieId() {
        return (int) arguments.get("movieId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the key only when it is present, so an instance read by fromBundle turns back
        // into a Bundle with the same movieId.
        if (arguments.containsKey("movieId")) {
            int movieId = (int) arguments.get("movieId");
            __result.putInt("movieId", movieId);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        com.ixlarix.android.ui.main.report.MovieReportFragmentArgs that = (com.ixlarix.android.ui.main.report.MovieReportFragmentArgs) object;
        // Presence of the key is compared first, then the int values. So new Builder(3).build()
        // equals fromBundle of a Bundle holding movieId 3.
        if (arguments.containsKey("movieId") != that.arguments.containsKey("movieId")) {
            return false;
        }
        if (getMovieId() != that.getMovieId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Computes 31 * 1 + movieId, e.g. 31 + 12 = 43; equal instances share the same id and so
        // the same hash.
        result = 31 * result + getMovieId();
        return result;
    }

    @Override
    public String toString() {
        return "MovieReportFragmentArgs{"
                + "movieId=" + getMovieId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(int movieId) {
            this.arguments.put("movieId", movieId);
        }

        @SuppressWarnings("unchecked")
        public Builder(com.ixlarix.android.ui.main.report.MovieReportFragmentArgs original) {
            // Copies the original's entries, so the new Builder can change movieId without
            // affecting the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public com.ixlarix.android.ui.main.report.MovieReportFragmentArgs build() {
            com.ixlarix.android.ui.main.report.MovieReportFragmentArgs result = new com.ixlarix.android.ui.main.report.MovieReportFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public com.ixlarix.android.ui.main.report.MovieReportFragmentArgs.Builder setMovieId(int movieId) {
            arguments.put("movieId", movieId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getMovieId() {
            return (int) arguments.get("movieId");
        }
    }
}
