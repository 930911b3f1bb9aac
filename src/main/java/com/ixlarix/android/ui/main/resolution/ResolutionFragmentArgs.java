/*
 * Carries the one required argument of the resolution screen, a VideoParams object, between a
 * navigation Bundle and typed access. fromBundle reads and checks the value. toBundle writes it
 * back as Parcelable or Serializable, depending on what VideoParams implements. Builder creates a
 * new set of arguments or changes a copy of an existing one. Values sit in a map under the key
 * "VideoParams", which must match the key used by every writer of the Bundle.
 */
package com.ixlarix.android.ui.main.resolution;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlarix.android.models.VideoParams;

import java.io.Serializable;
import java.util.HashMap;

public class ResolutionFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; it holds at most the "VideoParams" entry.
   */
  private final HashMap arguments = new HashMap();

  private ResolutionFragmentArgs() {
  }

  private ResolutionFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's map do not affect this object.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ResolutionFragmentArgs fromBundle(Bundle bundle) {
    ResolutionFragmentArgs __result = new ResolutionFragmentArgs();
    // The class loader is set before reading so the VideoParams class can be found when the bundle
    // is unparceled.
    bundle.setClassLoader(ResolutionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("VideoParams")) {
      // Only Parcelable or Serializable types can travel in a Bundle; for any other type the read
      // fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(VideoParams.class) || Serializable.class.isAssignableFrom(VideoParams.class)) {
        VideoParams videoParams = (VideoParams) bundle.get("VideoParams");
        if (videoParams == null) {
            // The argument is non-null, so a key that is present with a null value is rejected
            // rather than stored.
            throw new IllegalArgumentException("Argument \"VideoParams\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("VideoParams", videoParams);
      } else {
        throw new UnsupportedOperationException(VideoParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default value, so a bundle without it cannot produce args.
      throw new IllegalArgumentException("Required argument \"VideoParams\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public VideoParams getVideoParams() {
    return (VideoParams) arguments.get("VideoParams");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("VideoParams")) {
      VideoParams videoParams = (VideoParams) arguments.get("VideoParams");
      // Parcelable is tried first. A null value also goes through putParcelable, so the key is
      // still written.
      if (Parcelable.class.isAssignableFrom(VideoParams.class) || videoParams == null) {
        __result.putParcelable("VideoParams", (Parcelable) Parcelable.class.cast(videoParams));
      } else if (Serializable.class.isAssignableFrom(VideoParams.class)) {
        __result.putSerializable("VideoParams", (Serializable) Serializable.class.cast(videoParams));
      } else {
        throw new UnsupportedOperationException(VideoParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ResolutionFragmentArgs that = (ResolutionFragmentArgs) object;
    if (arguments.containsKey("VideoParams") != that.arguments.containsKey("VideoParams")) {
      return false;
    }
    // Values are compared with VideoParams.equals, and two nulls count as equal.
    if (getVideoParams() != null ? !getVideoParams().equals(that.getVideoParams()) : that.getVideoParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a null VideoParams gives 31*1 + 0 = 31.
    result = 31 * result + (getVideoParams() != null ? getVideoParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ResolutionFragmentArgs{"
        + "VideoParams=" + getVideoParams()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Both this constructor and setVideoParams reject null, so a Builder made this way never holds
     * a null value.
     */
    public Builder(VideoParams videoParams) {
      if (videoParams == null) {
          throw new IllegalArgumentException("Argument \"VideoParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("VideoParams", videoParams);
    }

    public Builder(ResolutionFragmentArgs original) {
      // Copies the entries of an existing args object so they can be changed without touching the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ResolutionFragmentArgs build() {
      // The map is copied by the constructor, so the builder can be changed and reused after
      // building.
      ResolutionFragmentArgs result = new ResolutionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVideoParams(@NonNull VideoParams videoParams) {
      if (videoParams == null) {
          throw new IllegalArgumentException("Argument \"VideoParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("VideoParams", videoParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VideoParams getVideoParams() {
      return (VideoParams) arguments.get("VideoParams");
    }
  }
}
