/*
 * Holds the navigation argument "actor" in a map and converts it to and from a Bundle. fromBundle
 * and the Builder both reject a missing or null actor with IllegalArgumentException, so an
 * instance built through them carries a non-null actor. equals, hashCode and toString all work off
 * that one key.
 */
package com.ixlarix.android.ui.main.actor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ActorFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ActorFragmentArgs() {
  }

  private ActorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ActorFragmentArgs fromBundle(Bundle bundle) {
    ActorFragmentArgs __result = new ActorFragmentArgs();
    // Sets the class loader before any value is read, so the bundle unparcels its contents with
    // this app's classes.
    bundle.setClassLoader(ActorFragmentArgs.class.getClassLoader());
    // The argument has no default, so a missing key throws instead of falling back to some value.
    if (bundle.containsKey("actor")) {
      String actor;
      actor = bundle.getString("actor");
      if (actor == null) {
        throw new IllegalArgumentException("Argument \"actor\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("actor", actor);
    } else {
      throw new IllegalArgumentException("Required argument \"actor\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getActor() {
    return (String) arguments.get("actor");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when it is present; instances from fromBundle or a Builder always have
    // it.
    if (arguments.containsKey("actor")) {
      String actor = (String) arguments.get("actor");
      __result.putString("actor", actor);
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
    ActorFragmentArgs that = (ActorFragmentArgs) object;
    // Two instances differ if only one of them holds the key, even though getActor would return
    // null for both.
    if (arguments.containsKey("actor") != that.arguments.containsKey("actor")) {
      return false;
    }
    if (getActor() != null ? !getActor().equals(that.getActor()) : that.getActor() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A single-field hash: 31 plus the actor's hash, or 31 when there is no actor.
    result = 31 * result + (getActor() != null ? getActor().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActorFragmentArgs{"
        + "actor=" + getActor()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries, so later setActor calls on this builder leave the original
     * untouched.
     */
    public Builder(ActorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String actor) {
      if (actor == null) {
        throw new IllegalArgumentException("Argument \"actor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("actor", actor);
    }

    @NonNull
    public ActorFragmentArgs build() {
      // The constructor copies the map, so the builder can keep changing without affecting
      // instances it already returned.
      ActorFragmentArgs result = new ActorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setActor(String actor) {
      if (actor == null) {
        throw new IllegalArgumentException("Argument \"actor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("actor", actor);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getActor() {
      return (String) arguments.get("actor");
    }
  }
}
