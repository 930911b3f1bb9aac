/*
 * Carries the one required argument, a MovieDetailsResponse, into the comment screen's navigation
 * arguments and back out. A caller builds an instance with Builder and turns it into a Bundle with
 * toBundle, and the receiving side rebuilds it with fromBundle. Both sides keep the value in a
 * private map under the key "movieDetailsResponse", so that key string must match in every method
 * for a round trip to work.
 */
package com.ixlarix.android.ui.main.comment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.ixlarix.android.networks.response.moviedetails.MovieDetailsResponse;

import java.io.Serializable;
import java.util.HashMap;

public class CommentFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. It holds at most the one key, and instances made
     * through fromBundle or Builder always have that key set to a non-null value.
     */
    private final HashMap arguments = new HashMap();

    private CommentFragmentArgs() {
    }

    /**
     * Copies the builder's map, so later setter calls on the same builder do not change this
     * instance.
     */
    private CommentFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static CommentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CommentFragmentArgs __result = new CommentFragmentArgs();
        // Sets this class's loader on the bundle so the stored MovieDetailsResponse can be
        // unpacked. Without it, reading a custom Parcelable may fail to find its class.
        bundle.setClassLoader(CommentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("movieDetailsResponse")) {
            // Runtime check that the declared type can live in a Bundle. If MovieDetailsResponse
            // implements neither interface, reading stops with UnsupportedOperationException even
            // when the key is present.
            if (Parcelable.class.isAssignableFrom(MovieDetailsResponse.class) || Serializable.class.isAssignableFrom(MovieDetailsResponse.class)) {
                MovieDetailsResponse movieDetailsResponse = (MovieDetailsResponse) bundle.get("movieDetailsResponse");
                if (movieDetailsResponse == null) {
                    throw new IllegalArgumentException("Argument \"movieDetailsResponse\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("movieDetailsResponse", movieDetailsResponse);
            } else {
                throw new UnsupportedOperationException(MovieDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A bundle without the key is rejected outright, because the argument has no default
            // value to fall back on.
            throw new IllegalArgumentException("Required argument \"movieDetailsResponse\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MovieDetailsResponse getMovieDetailsResponse() {
        return (MovieDetailsResponse) arguments.get("movieDetailsResponse");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("movieDetailsResponse")) {
            MovieDetailsResponse movieDetailsResponse = (MovieDetailsResponse) arguments.get("movieDetailsResponse");
            // Null values and Parcelable types go through putParcelable, and otherwise
            // Serializable is tried. The check looks at the declared class, not at the runtime
            // object.
            if (Parcelable.class.isAssignableFrom(MovieDetailsResponse.class) || movieDetailsResponse == null) {
                __result.putParcelable("movieDetailsResponse", Parcelable.class.cast(movieDetailsResponse));
            } else if (Serializable.class.isAssignableFrom(MovieDetailsResponse.class)) {
                __result.putSerializable("movieDetailsResponse", Serializable.class.cast(movieDetailsResponse));
            } else {
                throw new UnsupportedOperationException(MovieDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        CommentFragmentArgs that = (CommentFragmentArgs) object;
        // Two instances differ when only one of them has the key, before their values are
        // compared.
        if (arguments.containsKey("movieDetailsResponse") != that.arguments.containsKey("movieDetailsResponse")) {
            return false;
        }
        // Values are compared with MovieDetailsResponse.equals, and two nulls count as equal.
        if (getMovieDetailsResponse() != null ? !getMovieDetailsResponse().equals(that.getMovieDetailsResponse()) : that.getMovieDetailsResponse() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the 31-multiplier pattern seeded with 1. A missing value gives 31 * 1 + 0 = 31,
        // which matches equals treating two nulls as equal.
        result = 31 * result + (getMovieDetailsResponse() != null ? getMovieDetailsResponse().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CommentFragmentArgs{"
                + "movieDetailsResponse=" + getMovieDetailsResponse()
                + "}";
    }

    /**
     * Collects the argument before build. The required value must be given to a constructor, so a
     * Builder is never without it.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull MovieDetailsResponse movieDetailsResponse) {
            if (movieDetailsResponse == null) {
                throw new IllegalArgumentException("Argument \"movieDetailsResponse\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("movieDetailsResponse", movieDetailsResponse);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull CommentFragmentArgs original) {
            // Copies the other instance's map, so the builder can be changed without touching the
            // original.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public CommentFragmentArgs build() {
            // Each build copies the current map, so one builder can produce several independent
            // instances.
            CommentFragmentArgs result = new CommentFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setMovieDetailsResponse(@NonNull MovieDetailsResponse movieDetailsResponse) {
            // Same null rule as the constructor: null is rejected here at once rather than later
            // at toBundle time.
            if (movieDetailsResponse == null) {
                throw new IllegalArgumentException("Argument \"movieDetailsResponse\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("movieDetailsResponse", movieDetailsResponse);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public MovieDetailsResponse getMovieDetailsResponse() {
            return (MovieDetailsResponse) arguments.get("movieDetailsResponse");
        }
    }
}
