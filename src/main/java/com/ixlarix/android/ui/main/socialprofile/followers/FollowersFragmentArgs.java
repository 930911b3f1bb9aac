/*
 * Carries the three navigation arguments for the followers screen (a title, a social profile and a
 * follow mode) in a private key-to-value map, and moves them in and out of an Android Bundle.
 * fromBundle reads and checks a Bundle into an instance, the getters read the map, and toBundle
 * writes the map back under the same keys. Builder lets a caller assemble a new argument set or
 * copy an existing one. Its constructor demands title and socialProfile, while profileFollow falls
 * back to ProfileFollow.None when it is read from or written to a Bundle without that key. equals,
 * hashCode and toString all work from the same three keys.
 */
package com.ixlarix.android.ui.main.socialprofile.followers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlarix.android.models.ProfileFollow;
import com.ixlarix.android.networks.response.social.SocialProfileResponse;

import java.io.Serializable;
import java.util.HashMap;

public class FollowersFragmentArgs implements NavArgs {
    /**
     * Holds each argument under its string key. The same keys title, socialProfile and
     * profileFollow are used by fromBundle, toBundle, the getters and Builder, so a renamed key
     * must change in all of them.
     */
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    /**
     * Only fromBundle uses this, and it fills the map afterwards.
     */
    @SuppressWarnings("unused")
    private FollowersFragmentArgs() {
    }

    /**
     * Used by Builder.build. It copies the builder's entries, so later setter calls on the builder
     * do not change an instance that has already been built, though the value objects themselves
     * are shared.
     */
    private FollowersFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static FollowersFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FollowersFragmentArgs __result = new FollowersFragmentArgs();
        // The class loader is set before any read so the Bundle can rebuild the app's own
        // SocialProfileResponse and ProfileFollow objects when it unparcels them.
        bundle.setClassLoader(FollowersFragmentArgs.class.getClassLoader());
        // title is required: a missing key and a null string both throw IllegalArgumentException,
        // so getTitle never sees an absent value on an instance made here.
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
        if (bundle.containsKey("socialProfile")) {
            SocialProfileResponse socialProfile;
            // The check is on the declared class, not on the value, so for a given
            // SocialProfileResponse the branch is always the same. The untyped get plus a cast
            // reads either a Parcelable entry or a Serializable entry.
            if (Parcelable.class.isAssignableFrom(SocialProfileResponse.class) || Serializable.class.isAssignableFrom(SocialProfileResponse.class)) {
                socialProfile = (SocialProfileResponse) bundle.get("socialProfile");
            } else {
                throw new UnsupportedOperationException(SocialProfileResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (socialProfile == null) {
                throw new IllegalArgumentException("Argument \"socialProfile\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("socialProfile", socialProfile);
        } else {
            throw new IllegalArgumentException("Required argument \"socialProfile\" is missing and does not have an android:defaultValue");
        }
        // profileFollow is optional: an absent key stores ProfileFollow.None, but a key that is
        // present with a null value still throws.
        if (bundle.containsKey("profileFollow")) {
            ProfileFollow profileFollow;
            if (Parcelable.class.isAssignableFrom(ProfileFollow.class) || Serializable.class.isAssignableFrom(ProfileFollow.class)) {
                profileFollow = (ProfileFollow) bundle.get("profileFollow");
            } else {
                throw new UnsupportedOperationException(ProfileFollow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (profileFollow == null) {
                throw new IllegalArgumentException("Argument \"profileFollow\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("profileFollow", profileFollow);
        } else {
            __result.arguments.put("profileFollow", ProfileFollow.None);
        }
        return __result;
    }

    /**
     * Casts the value out of the untyped map. fromBundle and both Builder constructors make sure
     * title is present.
     */
    @SuppressWarnings("unused")
    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unused")
    @NonNull
    public SocialProfileResponse getSocialProfile() {
        return (SocialProfileResponse) arguments.get("socialProfile");
    }

    @SuppressWarnings("unused")
    @NonNull
    public ProfileFollow getProfileFollow() {
        return (ProfileFollow) arguments.get("profileFollow");
    }

    /**
     * Writes each present entry under its own key. It picks putParcelable when the declared class
     * is Parcelable and putSerializable otherwise, and a type that is neither throws
     * UnsupportedOperationException.
     */
    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.putString("title", title);
        }
        if (arguments.containsKey("socialProfile")) {
            SocialProfileResponse socialProfile = (SocialProfileResponse) arguments.get("socialProfile");
            // A null value takes the Parcelable branch, because casting null succeeds whatever the
            // target type is.
            if (Parcelable.class.isAssignableFrom(SocialProfileResponse.class) || socialProfile == null) {
                __result.putParcelable("socialProfile", (Parcelable) Parcelable.class.cast(socialProfile));
            } else if (Serializable.class.isAssignableFrom(SocialProfileResponse.class)) {
                __result.putSerializable("socialProfile", (Serializable) Serializable.class.cast(socialProfile));
            } else {
                throw new UnsupportedOperationException(SocialProfileResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("profileFollow")) {
            ProfileFollow profileFollow = (ProfileFollow) arguments.get("profileFollow");
            if (Parcelable.class.isAssignableFrom(ProfileFollow.class) || profileFollow == null) {
                __result.putParcelable("profileFollow", (Parcelable) Parcelable.class.cast(profileFollow));
            } else if (Serializable.class.isAssignableFrom(ProfileFollow.class)) {
                __result.putSerializable("profileFollow", (Serializable) Serializable.class.cast(profileFollow));
            } else {
                throw new UnsupportedOperationException(ProfileFollow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing profileFollow is written as ProfileFollow.None, the same default
            // fromBundle applies, so a round trip through a Bundle gives back a set value.
            __result.putSerializable("profileFollow", ProfileFollow.None);
        }
        return __result;
    }

    /**
     * Two instances are equal only when the same keys are present and each pair of values is
     * equal. A key that holds null in one instance and is absent in the other fails the
     * containsKey check, even though both getters would return null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FollowersFragmentArgs that = (FollowersFragmentArgs) object;
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("socialProfile") != that.arguments.containsKey("socialProfile")) {
            return false;
        }
        if (getSocialProfile() != null ? !getSocialProfile().equals(that.getSocialProfile()) : that.getSocialProfile() != null) {
            return false;
        }
        if (arguments.containsKey("profileFollow") != that.arguments.containsKey("profileFollow")) {
            return false;
        }
        if (getProfileFollow() != null ? !getProfileFollow().equals(that.getProfileFollow()) : that.getProfileFollow() != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines the three values in a fixed order with the multiply-by-31 step, counting null as 0.
     * For example, with all three null the steps give 31, then 961, then 29791. Equal instances
     * have equal values, so their hashes match.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSocialProfile() != null ? getSocialProfile().hashCode() : 0);
        result = 31 * result + (getProfileFollow() != null ? getProfileFollow().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FollowersFragmentArgs{"
            + "title=" + getTitle()
            + ", socialProfile=" + getSocialProfile()
            + ", profileFollow=" + getProfileFollow()
            + "}";
    }

    /**
     * Accumulates arguments in its own map. Each build call takes a snapshot of that map, so one
     * builder can produce several independent instances.
     */
    @SuppressWarnings("unused")
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's entries, so the setters change only the
         * builder and never the original.
         */
        public Builder(FollowersFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Both required arguments must be supplied here, and null throws IllegalArgumentException.
         * profileFollow stays unset until setProfileFollow is called.
         */
        @SuppressWarnings("unused")
        public Builder(@NonNull String title, @NonNull SocialProfileResponse socialProfile) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            if (socialProfile == null) {
                throw new IllegalArgumentException("Argument \"socialProfile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("socialProfile", socialProfile);
        }

        @NonNull
        public FollowersFragmentArgs build() {
            FollowersFragmentArgs result = new FollowersFragmentArgs(arguments);
            return result;
        }

        /**
         * Like the other setters, this rejects null, overwrites any earlier value and returns this
         * so calls can be chained.
         */
        @NonNull
        public Builder setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public Builder setSocialProfile(@NonNull SocialProfileResponse socialProfile) {
            if (socialProfile == null) {
                throw new IllegalArgumentException("Argument \"socialProfile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("socialProfile", socialProfile);
            return this;
        }

        @NonNull
        public Builder setProfileFollow(@NonNull ProfileFollow profileFollow) {
            if (profileFollow == null) {
                throw new IllegalArgumentException("Argument \"profileFollow\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profileFollow", profileFollow);
            return this;
        }

        /**
         * Reads back the builder's current values as set so far. No default is filled in here.
         */
        @SuppressWarnings("unused")
        @NonNull
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unused")
        @NonNull
        public SocialProfileResponse getSocialProfile() {
            return (SocialProfileResponse) arguments.get("socialProfile");
        }

        @SuppressWarnings("unused")
        @NonNull
        public ProfileFollow getProfileFollow() {
            return (ProfileFollow) arguments.get("profileFollow");
        }
    }
}
