/*
 * Carries the integer movieId argument for the details screen in one map, which fromBundle fills,
 * toBundle writes back out and the Builder copies. fromBundle and toBundle both fall back to 0
 * when the key is absent, so a round trip through a Bundle either keeps the value or yields 0.
 * equals, hashCode and toString all read the value through getMovieId.
 */
package com.ixlarix.android.ui.main.details;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DetailsFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the only key used here is "movieId", stored as a boxed Integer.
   */
  private final HashMap arguments = new HashMap();

  private DetailsFragmentArgs() {
  }

  private DetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static DetailsFragmentArgs fromBundle(Bundle bundle) {
    DetailsFragmentArgs __result = new DetailsFragmentArgs();
    // Points the bundle at this class's loader before any read, so classes stored in it can be
    // resolved when it unparcels its contents.
    bundle.setClassLoader(DetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("movieId")) {
      int movieId = bundle.getInt("movieId");
      __result.arguments.put("movieId", Integer.valueOf(movieId));
    } else {
      // A missing key is stored as 0, so getMovieId on an object from this method always finds a
      // value to unbox.
      __result.arguments.put("movieId", Integer.valueOf(0));
    }
    return __result;
  }

  public int getMovieId() {
    return (int) this.arguments.get("movieId");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (this.arguments.containsKey("movieId")) {
      int movieId = (int) this.arguments.get("movieId");
      __result.putInt("movieId", movieId);
    } else {
      __result.putInt("movieId", 0);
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
    DetailsFragmentArgs that = (DetailsFragmentArgs) object;
    if (this.arguments.containsKey("movieId") != that.arguments.containsKey("movieId")) {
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
    // Only movieId feeds the hash; for movieId 42 the result is 31 * 1 + 42 = 73.
    result = 31 * result + getMovieId();
    return result;
  }

  @Override
  public String toString() {
    return "DetailsFragmentArgs{"
        + "movieId=" + getMovieId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(DetailsFragmentArgs original) {
      // Copies the original's entries into this builder's own map, so later setMovieId calls
      // change only the builder and not the original args.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public DetailsFragmentArgs build() {
      // The private constructor copies this map with putAll, so setter calls made on the builder
      // after build do not reach the built args.
      DetailsFragmentArgs result = new DetailsFragmentArgs((HashMap) this.arguments);
      return result;
    }


    public Builder setMovieId(int movieId) {
      this.arguments.put("movieId", Integer.valueOf(movieId));
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getMovieId() {
      return (int) this.arguments.get("movieId");
    }
  }
}
