/*
 * Carries GridMoviesFragment's two required String navigation arguments, tag and title, in a raw
 * HashMap under the keys "tag" and "title". fromBundle reads and checks them from a Bundle,
 * toBundle writes them back, and the nested Builder creates or copies an instance with the same
 * null checks. equals and hashCode compare both values, so two instances with the same tag and
 * title are equal.
 */
package com.ixlarix.android.ui.main.grid;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GridMoviesFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private GridMoviesFragmentArgs() {
  }

  private GridMoviesFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on a Builder don't reach an instance it already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GridMoviesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GridMoviesFragmentArgs __result = new GridMoviesFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its contents.
    bundle.setClassLoader(GridMoviesFragmentArgs.class.getClassLoader());
    // A missing key and a present-but-null value both throw IllegalArgumentException, since
    // neither argument has a default.
    if (bundle.containsKey("tag")) {
      String tag;
      tag = bundle.getString("tag");
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tag", tag);
    } else {
      throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTag() {
    return (String) arguments.get("tag");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey checks mean only keys present in the map are written to the bundle.
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.putString("tag", tag);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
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
    GridMoviesFragmentArgs that = (GridMoviesFragmentArgs) object;
    // Key presence is compared before values, so a missing key and a key holding null count as
    // different.
    if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
      return false;
    }
    if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hash built with a multiplier of 31 over tag, then title, with null adding 0; for example,
    // null tag and null title give 31*(31*1+0)+0 = 961.
    result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GridMoviesFragmentArgs{"
        + "tag=" + getTag()
        + ", title=" + getTitle()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this builder never change the original.
     */
    public Builder(@NonNull GridMoviesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both values are required; a null tag throws before title is even checked.
     */
    public Builder(@Nullable String tag, @Nullable String title) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @NonNull
    public GridMoviesFragmentArgs build() {
      // The private constructor copies the map, so this builder can keep changing and build again
      // without affecting earlier results.
      GridMoviesFragmentArgs result = new GridMoviesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTag(@Nullable String tag) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      return this;
    }

    @NonNull
    public Builder setTitle(@Nullable String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTag() {
      return (String) arguments.get("tag");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }
  }
}
