/*
 * Holds the navigation arguments for the post details screen: a required socialPosts value and an
 * optional index that defaults to 0. The arguments are kept in an untyped map keyed by name.
 * fromBundle fills the map from an incoming Bundle, and toBundle writes it back out using the same
 * keys. The nested Builder fills the same map for the sending side, and build copies that map into
 * a new instance.
 */
package com.ixlarix.android.ui.main.socialprofile.details;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlarix.android.networks.response.social.SocialPost;

import java.io.Serializable;
import java.util.HashMap;

public class PostDetailsFragmentArgs implements NavArgs {
  /**
   * Holds the values under the keys "index" and "socialPosts". Every getter casts on the way out,
   * so a value of the wrong type only fails when it is read.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private PostDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PostDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PostDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PostDetailsFragmentArgs __result = new PostDetailsFragmentArgs();
    // Points the bundle at this app's class loader before the get call below, so the bundle can
    // rebuild the app's own SocialPosts type when it unparcels it.
    bundle.setClassLoader(PostDetailsFragmentArgs.class.getClassLoader());
    // A missing "index" is stored as 0 instead of being left out, so getIndex on an instance built
    // by fromBundle always has a value to unbox.
    if (bundle.containsKey("index")) {
      int index;
      index = bundle.getInt("index");
      __result.arguments.put("index", index);
    } else {
      __result.arguments.put("index", 0);
    }
    if (bundle.containsKey("socialPosts")) {
      SocialPost.SocialPosts socialPosts;
      // The check looks at the declared type, not at the stored value, so every call takes the
      // same branch.
      if (Parcelable.class.isAssignableFrom(SocialPost.SocialPosts.class) || Serializable.class.isAssignableFrom(SocialPost.SocialPosts.class)) {
        socialPosts = (SocialPost.SocialPosts) bundle.get("socialPosts");
      } else {
        throw new UnsupportedOperationException(SocialPost.SocialPosts.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("socialPosts", socialPosts);
    } else {
      // socialPosts has no fallback value: a bundle without it is rejected here, before any
      // instance is returned.
      throw new IllegalArgumentException("Required argument \"socialPosts\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getIndex() {
    // Unboxes the stored Integer. An instance built from a Builder whose setIndex was never called
    // has no "index" entry, so this call needs setIndex to have run first.
    return (int) arguments.get("index");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("NewApi")
  @NonNull
  public SocialPost.SocialPosts getSocialPosts() {
    return (SocialPost.SocialPosts) arguments.get("socialPosts");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Mirrors fromBundle: a missing index is written as 0, so a bundle made here always carries
    // "index".
    if (arguments.containsKey("index")) {
      int index = (int) arguments.get("index");
      __result.putInt("index", index);
    } else {
      __result.putInt("index", 0);
    }
    if (arguments.containsKey("socialPosts")) {
      SocialPost.SocialPosts socialPosts = (SocialPost.SocialPosts) arguments.get("socialPosts");
      // A null socialPosts takes the Parcelable branch, because casting null succeeds, and is
      // stored as a null parcelable. If socialPosts is missing from the map, no key is written at
      // all.
      if (Parcelable.class.isAssignableFrom(SocialPost.SocialPosts.class) || socialPosts == null) {
        __result.putParcelable("socialPosts", (Parcelable) Parcelable.class.cast(socialPosts));
      } else if (Serializable.class.isAssignableFrom(SocialPost.SocialPosts.class)) {
        __result.putSerializable("socialPosts", (Serializable) Serializable.class.cast(socialPosts));
      } else {
        throw new UnsupportedOperationException(SocialPost.SocialPosts.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PostDetailsFragmentArgs that = (PostDetailsFragmentArgs) object;
    // Compares whether each key is present before comparing values. For example, two instances
    // with index 0, one stored and one missing, differ here before getIndex is called.
    if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
      return false;
    }
    if (getIndex() != that.getIndex()) {
      return false;
    }
    if (arguments.containsKey("socialPosts") != that.arguments.containsKey("socialPosts")) {
      return false;
    }
    if (getSocialPosts() != null ? !getSocialPosts().equals(that.getSocialPosts()) : that.getSocialPosts() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // Uses the usual multiply-by-31 mix. With index 2 and null posts, the steps are 31*1+2=33,
    // then 31*33+0=1023.
    int result = 1;
    result = 31 * result + getIndex();
    result = 31 * result + (getSocialPosts() != null ? getSocialPosts().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PostDetailsFragmentArgs{"
        + "index=" + getIndex()
        + ", socialPosts=" + getSocialPosts()
        + "}";
  }

  /**
   * Needs socialPosts up front. The index is only stored if setIndex is called.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SocialPost.SocialPosts socialPosts) {
      this.arguments.put("socialPosts", socialPosts);
    }

    /**
     * Copies the entries of another instance, so later setters change only this builder's map and
     * not the original.
     */
    public Builder(@NonNull PostDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PostDetailsFragmentArgs build() {
      // The constructor copies the map with putAll, so changing this builder after build does not
      // alter the result.
      PostDetailsFragmentArgs result = new PostDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIndex(int index) {
      this.arguments.put("index", index);
      return this;
    }

    @NonNull
    public Builder setSocialPosts(@NonNull SocialPost.SocialPosts socialPosts) {
      this.arguments.put("socialPosts", socialPosts);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getIndex() {
      return (int) arguments.get("index");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SocialPost.SocialPosts getSocialPosts() {
      return (SocialPost.SocialPosts) arguments.get("socialPosts");
    }
  }
}
