/*
 * Builds the NavDirections the home screen hands to NavController: each factory method returns an
 * object that holds one action id and its arguments. Arguments live in a raw HashMap and are
 * copied into a new Bundle each time getArguments is called, so setter calls made afterwards
 * affect only later bundles. String arguments are checked for null in both the constructor and the
 * setters, and a null throws IllegalArgumentException. The search action takes no arguments and
 * uses ActionOnlyNavDirections. equals and hashCode cover the action id and every argument, so two
 * directions with the same target and the same values compare equal.
 */
package com.ixlarix.android.ui.main.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlarix.android.R;

import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only way in.
   */
  private HomeFragmentDirections() {
  }

  public static ActionHomeFragmentToDetailsFragment actionHomeFragmentToDetailsFragment(
      int movieId) {
    return new ActionHomeFragmentToDetailsFragment(movieId);
  }

  public static ActionHomeFragmentToGridMoviesFragment actionHomeFragmentToGridMoviesFragment(
      @NonNull String tag, @NonNull String title) {
    return new ActionHomeFragmentToGridMoviesFragment(tag, title);
  }

  public static NavDirections actionHomeFragmentToSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_searchFragment);
  }

  public static ActionHomeFragmentToGenreFragment actionHomeFragmentToGenreFragment(
      @NonNull String genre) {
    return new ActionHomeFragmentToGenreFragment(genre);
  }

  public static class ActionHomeFragmentToDetailsFragment implements NavDirections {
    /**
     * A raw map keyed by argument name. Each key only ever holds the type its constructor and
     * setter store, which the unchecked casts below depend on.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToDetailsFragment(int movieId) {
      this.arguments.put("movieId", movieId);
    }

    /**
     * Returns this so that setter calls can be chained before navigating.
     */
    public ActionHomeFragmentToDetailsFragment setMovieId(int movieId) {
      this.arguments.put("movieId", movieId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always stores movieId, so in practice the bundle always carries it as an
      // int.
      if (arguments.containsKey("movieId")) {
        int movieId = (int) arguments.get("movieId");
        __outBundle.putInt("movieId", movieId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_detailsFragment;
    }

    public int getMovieId() {
      // The cast unboxes the stored Integer, which is present because the constructor always puts
      // it there.
      return (int) arguments.get("movieId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeFragmentToDetailsFragment that = (ActionHomeFragmentToDetailsFragment) object;
      // Compares key presence first, then the value, then the action id; any difference makes the
      // two unequal.
      if (arguments.containsKey("movieId") != that.arguments.containsKey("movieId")) {
        return false;
      }
      if (getMovieId() != that.getMovieId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The standard 31-multiplier hash. For movieId 5, the first step gives 31*1+5 = 36, and the
      // result is then 31*36 + action id = 1116 + action id.
      result = 31 * result + getMovieId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToDetailsFragment(actionId="
          + getActionId() + "){"
          + "movieId=" + getMovieId()
          + "}";
    }
  }

  public static class ActionHomeFragmentToGridMoviesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToGridMoviesFragment(@NonNull String tag, @NonNull String title) {
      // Each argument is checked before it is stored, so a null tag throws before the title is
      // even looked at.
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    /**
     * Uses the same null check as the constructor, so the map never holds a null tag.
     */
    public ActionHomeFragmentToGridMoviesFragment setTag(@NonNull String tag) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      return this;
    }

    public ActionHomeFragmentToGridMoviesFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      // Writing the same key again overwrites the earlier title, so the last setTitle call wins.
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Both keys are always present after construction, so the bundle carries tag and title as
      // strings.
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __outBundle.putString("tag", tag);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_gridMoviesFragment;
    }

    @NonNull
    public String getTag() {
      return (String) arguments.get("tag");
    }

    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeFragmentToGridMoviesFragment that = (ActionHomeFragmentToGridMoviesFragment) object;
      if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
        return false;
      }
      // The comparison allows for nulls, although the checks made on store mean both values here
      // are non-null.
      if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds in tag, then title, then the action id with the same multiplier, so equal objects
      // always hash the same.
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Builds a readable summary of the action id and both arguments, which is handy in log
      // output.
      return "ActionHomeFragmentToGridMoviesFragment(actionId="
          + getActionId() + "){"
          + "tag=" + getTag()
          + ", title=" + getTitle()
          + "}";
    }
  }

  public static class ActionHomeFragmentToGenreFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHomeFragmentToGenreFragment(@NonNull String genre) {
      // Rejects a null genre before it reaches the map; setGenre applies the same rule.
      if (genre == null) {
        throw new IllegalArgumentException("Argument \"genre\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genre", genre);
    }

    public ActionHomeFragmentToGenreFragment setGenre(@NonNull String genre) {
      if (genre == null) {
        throw new IllegalArgumentException("Argument \"genre\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("genre", genre);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("genre")) {
        String genre = (String) arguments.get("genre");
        // The genre is copied into the bundle under the same key it is stored under in the map.
        __outBundle.putString("genre", genre);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_genreFragment;
    }

    @NonNull
    public String getGenre() {
      return (String) arguments.get("genre");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeFragmentToGenreFragment that = (ActionHomeFragmentToGenreFragment) object;
      if (arguments.containsKey("genre") != that.arguments.containsKey("genre")) {
        return false;
      }
      // The genre is compared by value with equals, not by reference.
      if (getGenre() != null ? !getGenre().equals(that.getGenre()) : that.getGenre() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a genre string g, the hash is 31*(31 + g.hashCode()) + action id.
      result = 31 * result + (getGenre() != null ? getGenre().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToGenreFragment(actionId="
          + getActionId() + "){"
          + "genre=" + getGenre()
          + "}";
    }
  }
}
