/*
 * Reads, holds and writes the arguments of the more screen: an int categoryId that defaults to 0
 * and a required non-null String title. Values live in an untyped HashMap keyed by argument name.
 * fromBundle fills it from a Bundle, the getters cast values back out and toBundle writes them
 * again. The Builder fills its own map the same way, and build copies that map into a new
 * instance.
 */
package com.ixlarix.android.ui.main.more;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MoreFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names; a key exists only once its value was read or set.
   */
  private final HashMap arguments = new HashMap();

  private MoreFragmentArgs() {
  }

  private MoreFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MoreFragmentArgs fromBundle(Bundle bundle) {
    MoreFragmentArgs __result = new MoreFragmentArgs();
    // Set before reading so the Bundle can unparcel values with this app's class loader.
    bundle.setClassLoader(MoreFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("categoryId")) {
      int categoryId;
      categoryId = bundle.getInt("categoryId");
      __result.arguments.put("categoryId", categoryId);
    } else {
      // An absent categoryId reads back as 0 rather than failing.
      __result.arguments.put("categoryId", 0);
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // A present key holding null is rejected just as a missing key is.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getCategoryId() {
    // Unboxes the stored Integer; fromBundle always stores one.
    return (int) arguments.get("categoryId");
  }

  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The default 0 is written when the key is absent, matching fromBundle, so a round trip keeps
    // categoryId.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MoreFragmentArgs that = (MoreFragmentArgs) object;
    // Instances are equal when both keys are present or absent alike and categoryId and title
    // match; title is compared null-safely.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Worked: categoryId 3 and a null title give 31 * (31 + 3) + 0 = 1054.
    int result = 1;
    result = 31 * result + getCategoryId();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MoreFragmentArgs{"
        + "categoryId=" + getCategoryId()
        + ", title=" + getTitle()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from the other instance's map, so its present keys carry over and the setters can
     * override them.
     */
    public Builder(MoreFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The required title is taken up front; categoryId is in the map only after setCategoryId.
     */
    public Builder(String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    public MoreFragmentArgs build() {
      // The constructor copies the map with putAll, so later Builder calls do not change an
      // instance already built.
      MoreFragmentArgs result = new MoreFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCategoryId(int categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    public Builder setTitle(String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      return (int) arguments.get("categoryId");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }
  }
}
