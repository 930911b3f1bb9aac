/*
 * Carries the single required genre string passed to GenreFragment, reading it from and writing it
 * to a Bundle under the key "genre". fromBundle and the Builder both reject a missing or null
 * genre with IllegalArgumentException, so any instance they produce holds a non-null genre. The
 * arguments live in a raw HashMap keyed by name, which the Builder copies in and out.
 */
package com.ixlarix.android.ui.main.genre;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GenreFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private GenreFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private GenreFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static GenreFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GenreFragmentArgs __result = new GenreFragmentArgs();
        // The class loader is set before any value is read so the bundle resolves stored values
        // with this app's classes.
        bundle.setClassLoader(GenreFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("genre")) {
            String genre;
            genre = bundle.getString("genre");
            if (genre == null) {
                throw new IllegalArgumentException("Argument \"genre\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("genre", genre);
        } else {
            // There is no default value, so a bundle without "genre" fails here instead of
            // producing empty arguments.
            throw new IllegalArgumentException("Required argument \"genre\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getGenre() {
        return (String) arguments.get("genre");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only if present, so an instance with no genre yields an empty Bundle.
        if (arguments.containsKey("genre")) {
            String genre = (String) arguments.get("genre");
            __result.putString("genre", genre);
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
        GenreFragmentArgs that = (GenreFragmentArgs) object;
        // Two instances are equal when both hold or both lack a genre and the genres compare equal
        // with equals.
        if (arguments.containsKey("genre") != that.arguments.containsKey("genre")) {
            return false;
        }
        if (getGenre() != null ? !getGenre().equals(that.getGenre()) : that.getGenre() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, a null genre gives 31, and any other genre gives 31 plus that string's hash
        // code.
        result = 31 * result + (getGenre() != null ? getGenre().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GenreFragmentArgs{"
                + "genre=" + getGenre()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull GenreFragmentArgs original) {
            // Copies the map, so changes made through this Builder do not alter the original
            // instance.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String genre) {
            // The @NonNull annotation is not enforced at run time, so null is checked here
            // explicitly.
            if (genre == null) {
                throw new IllegalArgumentException("Argument \"genre\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("genre", genre);
        }

        @NonNull
        public GenreFragmentArgs build() {
            // The constructor copies the map, so later setGenre calls on this Builder do not
            // change an instance already built.
            GenreFragmentArgs result = new GenreFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setGenre(@NonNull String genre) {
            if (genre == null) {
                throw new IllegalArgumentException("Argument \"genre\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("genre", genre);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getGenre() {
            return (String) arguments.get("genre");
        }
    }
}
