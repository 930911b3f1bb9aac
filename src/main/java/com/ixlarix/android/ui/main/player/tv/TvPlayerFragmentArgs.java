/*
 * Holds the TV player screen's two optional string arguments, a video URL and a title, in a map
 * keyed by argument name. fromBundle reads them from a Bundle and toBundle writes them back. The
 * nested Builder fills its own map, and build hands that map to the private constructor, which
 * copies it. Because of that copy, later builder calls never change an instance that was already
 * built. equals, hashCode and toString all work through the two getters.
 */
package com.ixlarix.android.ui.main.player.tv;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TvPlayerFragmentArgs implements NavArgs {
    /**
     * Raw map holding a String or null for each key. A key stored with a null value and a key that
     * is absent are told apart by equals, toBundle and the Builder.
     */
    private final HashMap arguments = new HashMap();

    private TvPlayerFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private TvPlayerFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TvPlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TvPlayerFragmentArgs __result = new TvPlayerFragmentArgs();
        // The class loader is set before any read, so parcelled values in the bundle unpack with
        // this app's loader.
        bundle.setClassLoader(TvPlayerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tvVideoUrl")) {
            String tvVideoUrl;
            tvVideoUrl = bundle.getString("tvVideoUrl");
            __result.arguments.put("tvVideoUrl", tvVideoUrl);
        } else {
            // A missing key is stored as null rather than left out, so an instance from fromBundle
            // always contains both keys and the getters return null.
            __result.arguments.put("tvVideoUrl", null);
        }
        if (bundle.containsKey("tvTitle")) {
            String tvTitle;
            tvTitle = bundle.getString("tvTitle");
            __result.arguments.put("tvTitle", tvTitle);
        } else {
            __result.arguments.put("tvTitle", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTvVideoUrl() {
        return (String) arguments.get("tvVideoUrl");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTvTitle() {
        return (String) arguments.get("tvTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Both keys are written even when the map lacks them, so the output Bundle always has
        // tvVideoUrl and tvTitle, possibly null.
        if (arguments.containsKey("tvVideoUrl")) {
            String tvVideoUrl = (String) arguments.get("tvVideoUrl");
            __result.putString("tvVideoUrl", tvVideoUrl);
        } else {
            __result.putString("tvVideoUrl", null);
        }
        if (arguments.containsKey("tvTitle")) {
            String tvTitle = (String) arguments.get("tvTitle");
            __result.putString("tvTitle", tvTitle);
        } else {
            __result.putString("tvTitle", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TvPlayerFragmentArgs that = (TvPlayerFragmentArgs) object;
        // Key presence is compared before values. A Builder result that never called setTvVideoUrl
        // is not equal to a fromBundle result whose URL was missing, even though both getters
        // return null.
        if (arguments.containsKey("tvVideoUrl") != that.arguments.containsKey("tvVideoUrl")) {
            return false;
        }
        if (getTvVideoUrl() != null ? !getTvVideoUrl().equals(that.getTvVideoUrl()) : that.getTvVideoUrl() != null) {
            return false;
        }
        if (arguments.containsKey("tvTitle") != that.arguments.containsKey("tvTitle")) {
            return false;
        }
        if (getTvTitle() != null ? !getTvTitle().equals(that.getTvTitle()) : that.getTvTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each getter's hash is folded in with factor 31, and null counts as 0. With both values
        // null the result is 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (getTvVideoUrl() != null ? getTvVideoUrl().hashCode() : 0);
        result = 31 * result + (getTvTitle() != null ? getTvTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TvPlayerFragmentArgs{"
                + "tvVideoUrl=" + getTvVideoUrl()
                + ", tvTitle=" + getTvTitle()
                + "}";
    }

    /**
     * Builds instances either from scratch or starting from an existing one's values.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(TvPlayerFragmentArgs original) {
            // Copies the original's entries, so setters on this builder leave the original
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public TvPlayerFragmentArgs build() {
            // The constructor copies this map, so the same builder can keep being changed and
            // built again.
            TvPlayerFragmentArgs result = new TvPlayerFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTvVideoUrl(@Nullable String tvVideoUrl) {
            this.arguments.put("tvVideoUrl", tvVideoUrl);
            return this;
        }

        @NonNull
        public Builder setTvTitle(@Nullable String tvTitle) {
            this.arguments.put("tvTitle", tvTitle);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getTvVideoUrl() {
            return (String) arguments.get("tvVideoUrl");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getTvTitle() {
            return (String) arguments.get("tvTitle");
        }
    }
}
