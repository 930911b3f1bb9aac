/*
 * Describes the navigation from the movies screen to the more screen as a NavDirections value
 * carrying a required title and an optional category id. actionMoviesFragmentToMoreFragment
 * creates it with a title, and setCategoryId and setTitle chain further arguments into one map.
 * getArguments copies that map into the Bundle that the navigation library reads together with
 * getActionId.
 */
package com.ixlarix.android.ui.main.movies;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixlarix.android.R;

import java.util.HashMap;

public class MoviesFragmentDirections {
  private MoviesFragmentDirections() {
  }

  public static ActionMoviesFragmentToMoreFragment actionMoviesFragmentToMoreFragment(String title) {
    return new ActionMoviesFragmentToMoreFragment(title);
  }

  public static class ActionMoviesFragmentToMoreFragment implements NavDirections {
    /**
     * Keys are present only for arguments that were set, which is what getArguments and equals
     * check.
     */
    private final HashMap arguments = new HashMap();

    private ActionMoviesFragmentToMoreFragment(String title) {
      // A null title is rejected at once, here and in setTitle, so the map never holds a null
      // title.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    public ActionMoviesFragmentToMoreFragment setCategoryId(int categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    public ActionMoviesFragmentToMoreFragment setTitle(String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset category id still reaches the bundle as 0. For example, a direction built with
      // only a title gives categoryId 0 plus that title.
      if (arguments.containsKey("categoryId")) {
        int categoryId = (int) arguments.get("categoryId");
        __result.putInt("categoryId", categoryId);
      } else {
        __result.putInt("categoryId", 0);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_moviesFragment_to_moreFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      return (int) arguments.get("categoryId");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Two directions are equal only when the same keys are set with equal values and they use
      // the same action.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMoviesFragmentToMoreFragment that = (ActionMoviesFragmentToMoreFragment) object;
      if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (getCategoryId() != that.getCategoryId()) {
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
      // Combines the category id, the title hash and the action id with the usual multiply-by-31
      // scheme, using the same three values that equals compares.
      int result = 1;
      result = 31 * result + getCategoryId();
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMoviesFragmentToMoreFragment(actionId=" + getActionId() + "){"
          + "categoryId=" + getCategoryId()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
