/*
 * Carries the single integer argument "userId" for the social profile screen between a navigation
 * Bundle and typed Java access. fromBundle reads the Bundle into a private map and defaults to 0
 * when the key is absent; toBundle writes it back out the same way. The nested Builder fills its
 * own map, which build copies into a new instance. Equality and hashing both read getUserId, so
 * two instances compare by that integer alone.
 */
package com.ixlarix.android.ui.main.socialprofile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SocialProfileFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; values are boxed Integers, which the getters unbox with a
   * cast.
   */
  private final HashMap arguments = new HashMap();

  private SocialProfileFragmentArgs() {
  }

  private SocialProfileFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SocialProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SocialProfileFragmentArgs _result = new SocialProfileFragmentArgs();
    bundle.setClassLoader(SocialProfileFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userId")) {
      int userId;
      userId = bundle.getInt("userId");
      _result.arguments.put("userId", userId);
    } else {
      // A missing key still stores 0, so every instance made by fromBundle holds the key and
      // getUserId never unboxes null.
      _result.arguments.put("userId", 0);
    }
    return _result;
  }

  public int getUserId() {
    // Precondition: the key must be present, or the cast unboxes null and throws
    // NullPointerException.
    return (int) arguments.get("userId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle _outBundle = new Bundle();
    if (arguments.containsKey("userId")) {
      int userId = (int) arguments.get("userId");
      _outBundle.putInt("userId", userId);
    } else {
      // Mirrors the fromBundle default, so an instance without the key still round-trips as userId
      // 0.
      _outBundle.putInt("userId", 0);
    }
    return _outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SocialProfileFragmentArgs that = (SocialProfileFragmentArgs) object;
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
      return false;
    }
    if (getUserId() != that.getUserId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field, userId 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + getUserId();
    return result;
  }

  @Override
  public String toString() {
    return "SocialProfileFragmentArgs{"
        + "userId=" + getUserId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SocialProfileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SocialProfileFragmentArgs build() {
      // The private constructor copies this map with putAll, so later setUserId calls on the same
      // Builder leave an instance already built unchanged.
      SocialProfileFragmentArgs _result = new SocialProfileFragmentArgs(arguments);
      return _result;
    }

    @NonNull
    public Builder setUserId(int userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getUserId() {
      return (int) arguments.get("userId");
    }
  }
}
