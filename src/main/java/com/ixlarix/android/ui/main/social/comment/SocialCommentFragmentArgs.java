/*
 * Typed wrapper for this screen's navigation argument: one required SocialPost stored under the
 * key "socialPost" in a map. fromBundle reads and validates it from the fragment's arguments, and
 * toBundle writes it back as Parcelable or Serializable. The Builder assembles a new set of
 * arguments from a post or from an existing instance. equals, hashCode and toString all depend on
 * the post alone.
 */
package com.ixlarix.android.ui.main.social.comment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlarix.android.networks.response.social.SocialPost;

import java.io.Serializable;
import java.util.HashMap;

public class SocialCommentFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "socialPost" is the only key this class ever writes.
   */
  private final HashMap arguments = new HashMap();

  private SocialCommentFragmentArgs() {
  }

  private SocialCommentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SocialCommentFragmentArgs fromBundle(Bundle bundle) {
    SocialCommentFragmentArgs __result = new SocialCommentFragmentArgs();
    // Sets the class loader before reading so the bundle can rebuild the app's SocialPost class
    // from its parcel.
    bundle.setClassLoader(SocialCommentFragmentArgs.class.getClassLoader());
    // A missing key or a null value both throw IllegalArgumentException, so a successful return
    // always holds a non-null post.
    if (bundle.containsKey("socialPost")) {
      // This checks the type, not the value; if SocialPost were neither Parcelable nor
      // Serializable, every call would throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SocialPost.class) || Serializable.class.isAssignableFrom(SocialPost.class)) {
        SocialPost socialPost = (SocialPost) bundle.get("socialPost");
        if (socialPost == null) {
          throw new IllegalArgumentException("Argument \"socialPost\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("socialPost", socialPost);
      } else {
        throw new UnsupportedOperationException(SocialPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"socialPost\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SocialPost getSocialPost() {
    return (SocialPost) arguments.get("socialPost");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("socialPost")) {
      SocialPost socialPost = (SocialPost) arguments.get("socialPost");
      // Parcelable wins whenever the type supports it; a null value also goes through
      // putParcelable, which stores null under the key.
      if (Parcelable.class.isAssignableFrom(SocialPost.class) || socialPost == null) {
        __result.putParcelable("socialPost", (Parcelable) Parcelable.class.cast(socialPost));
      } else if (Serializable.class.isAssignableFrom(SocialPost.class)) {
        __result.putSerializable("socialPost", (Serializable) Serializable.class.cast(socialPost));
      } else {
        throw new UnsupportedOperationException(SocialPost.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SocialCommentFragmentArgs that = (SocialCommentFragmentArgs) object;
    if (arguments.containsKey("socialPost") != that.arguments.containsKey("socialPost")) {
      return false;
    }
    // Two instances are equal when both have or both lack the key and their posts are equal by
    // SocialPost.equals or are both null.
    if (getSocialPost() != null ? !getSocialPost().equals(that.getSocialPost()) : that.getSocialPost() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a post hashing to 5 gives 31 * 1 + 5 = 36, and no post gives 31.
    result = 31 * result + (getSocialPost() != null ? getSocialPost().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SocialCommentFragmentArgs{"
        + "socialPost=" + getSocialPost()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SocialCommentFragmentArgs original) {
      // Copies the map entries, not the post itself, so later setter calls on the builder leave
      // the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(SocialPost socialPost) {
      if (socialPost == null) {
        throw new IllegalArgumentException("Argument \"socialPost\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("socialPost", socialPost);
    }

    @SuppressWarnings("unchecked")
    public SocialCommentFragmentArgs build() {
      // The private constructor copies the builder's map, so further builder changes do not reach
      // the built args.
      SocialCommentFragmentArgs result = new SocialCommentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSocialPost(@NonNull SocialPost socialPost) {
      if (socialPost == null) {
        throw new IllegalArgumentException("Argument \"socialPost\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("socialPost", socialPost);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SocialPost getSocialPost() {
      return (SocialPost) arguments.get("socialPost");
    }
  }
}
