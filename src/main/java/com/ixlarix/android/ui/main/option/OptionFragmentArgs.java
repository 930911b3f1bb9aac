/*
 * Carries the option sheet's navigation arguments as a typed wrapper around a HashMap keyed by
 * argument name. fromBundle checks a Bundle and copies it into the map, filling defaults (false
 * for the flags, 0 for state). It throws when optionClick, id or position is missing. toBundle
 * writes the map back out, and the getters unbox the stored values. Builder assembles the same map
 * from code, and equals, hashCode and toString cover all seven arguments.
 */
package com.ixlarix.android.ui.main.option;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class OptionFragmentArgs implements NavArgs {
    /**
     * Values are stored boxed (Boolean, Long, Integer, OptionClick). The primitive getters cast
     * and unbox them, so reading a key that was never put throws NullPointerException.
     */
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();
    /**
     * Used by fromBundle, which then fills the map key by key.
     */
    @SuppressWarnings("unused")
    private OptionFragmentArgs() {
    }

    @SuppressWarnings("unused")
    private OptionFragmentArgs(HashMap argumentsMap) {
        // The builder's map is copied, so changing the Builder after build does not alter the
        // built arguments.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static OptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OptionFragmentArgs __result = new OptionFragmentArgs();
        // Gives the Bundle this class's loader so a Serializable OptionClick can be restored with
        // the app's own classes.
        bundle.setClassLoader(OptionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("optionClick")) {
            // OptionClick extends Serializable, so this condition is false and the exception
            // cannot be reached with the interface as shown.
            if (!Parcelable.class.isAssignableFrom(OptionClick.class) && !Serializable.class.isAssignableFrom(OptionClick.class)) {
                throw new UnsupportedOperationException(OptionClick.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            OptionClick optionClick;
            // bundle.get returns whatever object sits under the key. A value of another type fails
            // this cast with ClassCastException.
            optionClick = (OptionClick) bundle.get("optionClick");
            if (optionClick == null) {
                throw new IllegalArgumentException("Argument \"optionClick\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("optionClick", optionClick);
        } else {
            throw new IllegalArgumentException("Required argument \"optionClick\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isRemove")) {
            // The three boolean flags are optional and default to false when their key is absent.
            boolean isRemove = bundle.getBoolean("isRemove");
            __result.arguments.put("isRemove", isRemove);
        } else {
            __result.arguments.put("isRemove", false);
        }
        if (bundle.containsKey("isEdit")) {
            boolean isEdit = bundle.getBoolean("isEdit");
            __result.arguments.put("isEdit", isEdit);
        } else {
            __result.arguments.put("isEdit", false);
        }
        if (bundle.containsKey("isReport")) {
            boolean isReport = bundle.getBoolean("isReport");
            __result.arguments.put("isReport", isReport);
        } else {
            __result.arguments.put("isReport", false);
        }
        if (bundle.containsKey("id")) {
            long id;
            // id has no default, so a Bundle without it is rejected below.
            id = bundle.getLong("id");
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("state")) {
            int state;
            state = bundle.getInt("state");
            __result.arguments.put("state", state);
        } else {
            // state is optional and falls back to 0.
            __result.arguments.put("state", 0);
        }
        if (bundle.containsKey("position")) {
            int position;
            // position is required like id, so a Bundle without it throws.
            position = bundle.getInt("position");
            __result.arguments.put("position", position);
        } else {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public OptionClick getOptionClick() {
        // Non-null for instances from fromBundle, because that method rejects a null or missing
        // callback.
        return (OptionClick) arguments.get("optionClick");
    }

    @SuppressWarnings("unused")
    @NonNull
    public boolean getIsRemove() {
        return (boolean) arguments.get("isRemove");
    }

    @SuppressWarnings("unused")
    @NonNull
    public boolean getIsEdit() {
        return (boolean) arguments.get("isEdit");
    }

    @SuppressWarnings("unused")
    @NonNull
    public boolean getIsReport() {
        return (boolean) arguments.get("isReport");
    }

    @SuppressWarnings("unused")
    public long getId() {
        // Unboxes the stored Long. It throws NullPointerException if the map has no id, which only
        // a Builder-built map without the key could cause.
        return (long) arguments.get("id");
    }

    @SuppressWarnings("unused")
    public int getState() {
        return (int) arguments.get("state");
    }

    @SuppressWarnings("unused")
    public int getPosition() {
        return (int) arguments.get("position");
    }

    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        // Mirrors fromBundle. Missing flags and state are written with their defaults, while
        // missing optionClick, id or position are simply left out.
        Bundle __result = new Bundle();
        if (arguments.containsKey("optionClick")) {
            OptionClick optionClick = (OptionClick) arguments.get("optionClick");
            // OptionClick is not Parcelable, so this branch runs only when optionClick is null,
            // storing a null Parcelable. A non-null callback goes through putSerializable.
            if (Parcelable.class.isAssignableFrom(OptionClick.class) || optionClick == null) {
                __result.putParcelable("optionClick", (Parcelable) Parcelable.class.cast(optionClick));
            } else if (Serializable.class.isAssignableFrom(OptionClick.class)) {
                __result.putSerializable("optionClick", (Serializable) Serializable.class.cast(optionClick));
            } else {
                throw new UnsupportedOperationException(OptionClick.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("isRemove")) {
            boolean isRemove = (boolean) arguments.get("isRemove");
            __result.putBoolean("isRemove", isRemove);
        } else {
            __result.putBoolean("isRemove", false);
        }
        if (arguments.containsKey("isEdit")) {
            boolean isEdit = (boolean) arguments.get("isEdit");
            __result.putBoolean("isEdit", isEdit);
        } else {
            __result.putBoolean("isEdit", false);
        }
        if (arguments.containsKey("isReport")) {
            boolean isReport = (boolean) arguments.get("isReport");
            __result.putBoolean("isReport", isReport);
        } else {
            __result.putBoolean("isReport", false);
        }
        // The Builder constructor always puts id and position, so arguments built that way always
        // carry both keys into the Bundle.
        if (arguments.containsKey("id")) {
            long id = (long) arguments.get("id");
            __result.putLong("id", id);
        }
        if (arguments.containsKey("state")) {
            int state = (int) arguments.get("state");
            __result.putInt("state", state);
        } else {
            __result.putInt("state", 0);
        }
        if (arguments.containsKey("position")) {
            int position = (int) arguments.get("position");
            __result.putInt("position", position);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unused")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OptionFragmentArgs that = (OptionFragmentArgs) object;
        // For each argument, key presence is compared first, then the value. optionClick is
        // compared with equals, so two distinct callback objects make the arguments unequal unless
        // the implementation overrides equals.
        if (arguments.containsKey("optionClick") != that.arguments.containsKey("optionClick")) {
            return false;
        }
        if (getOptionClick() != null ? !getOptionClick().equals(that.getOptionClick()) : that.getOptionClick() != null) {
            return false;
        }
        if (arguments.containsKey("isRemove") != that.arguments.containsKey("isRemove")) {
            return false;
        }
        if (getIsRemove() != that.getIsRemove()) {
            return false;
        }
        if (arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
            return false;
        }
        if (getIsEdit() != that.getIsEdit()) {
            return false;
        }
        if (arguments.containsKey("isReport") != that.arguments.containsKey("isReport")) {
            return false;
        }
        if (getIsReport() != that.getIsReport()) {
            return false;
        }
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("state") != that.arguments.containsKey("state")) {
            return false;
        }
        if (getState() != that.getState()) {
            return false;
        }
        if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
            return false;
        }
        if (getPosition() != that.getPosition()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unused")
    public int hashCode() {
        int result = 1;
        // Folds all seven arguments with the usual multiply-by-31 chain, so equal arguments give
        // equal hashes.
        result = 31 * result + (getOptionClick() != null ? getOptionClick().hashCode() : 0);
        result = 31 * result + (getIsRemove() ? 1 : 0);
        result = 31 * result + (getIsEdit() ? 1 : 0);
        result = 31 * result + (getIsReport() ? 1 : 0);
        // Folds the long into an int by XORing its halves. For id = (1L << 32) | 5, id >>> 32 is
        // 1, the XOR gives (1L << 32) | 4, and the cast keeps 4.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + getState();
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    @SuppressWarnings("unused")
    public String toString() {
        // Reads every value through the getters, so it throws just like they do if a primitive key
        // is absent.
        return "OptionFragmentArgs{"
                + "optionClick=" + getOptionClick()
                + ", isRemove=" + getIsRemove()
                + ", isEdit=" + getIsEdit()
                + ", isReport=" + getIsReport()
                + ", id=" + getId()
                + ", state=" + getState()
                + ", position=" + getPosition()
                + "}";
    }

    /**
     * Builds arguments from code. Only optionClick, id and position are put up front; the flags
     * and state stay absent until their setters run.
     */
    @SuppressWarnings("unused")
    public static class Builder {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        public Builder(@NonNull OptionClick optionClick, long id, int position) {
            if (optionClick == null) {
                throw new IllegalArgumentException("Argument \"optionClick\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("optionClick", optionClick);
            this.arguments.put("id", id);
            this.arguments.put("position", position);
        }

        @SuppressWarnings("unused")
        public Builder(@NonNull OptionFragmentArgs original) {
            // Copies every key, including absent ones staying absent, so the new builder starts
            // exactly where the original arguments were.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unused")
        @NonNull
        public OptionFragmentArgs build() {
            // Each build copies the current map, so one Builder can produce several independent
            // argument sets.
            OptionFragmentArgs result = new OptionFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setOptionClick(@NonNull OptionClick optionClick) {
            // Same runtime null check as the constructor, so a null callback never enters the map.
            if (optionClick == null) {
                throw new IllegalArgumentException("Argument \"optionClick\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("optionClick", optionClick);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setIsRemove(boolean isRemove) {
            // Each setter overwrites any earlier value for its key and returns this for chaining.
            this.arguments.put("isRemove", isRemove);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setIsEdit(boolean isEdit) {
            this.arguments.put("isEdit", isEdit);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setIsReport(boolean isReport) {
            this.arguments.put("isReport", isReport);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setId(long id) {
            this.arguments.put("id", id);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setState(int state) {
            this.arguments.put("state", state);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setPosition(int position) {
            this.arguments.put("position", position);
            return this;
        }

        @SuppressWarnings({"unused", "GetterOnBuilder"})
        @NonNull
        public OptionClick getOptionClick() {
            // Returns the callback currently in the builder's map, which the constructor
            // guarantees is non-null.
            return (OptionClick) arguments.get("optionClick");
        }

        @SuppressWarnings({"unused", "GetterOnBuilder"})
        @NonNull
        public boolean getIsRemove() {
            return (boolean) arguments.get("isRemove");
        }

        @SuppressWarnings({"unused", "GetterOnBuilder"})
        @NonNull
        public boolean getIsEdit() {
            return (boolean) arguments.get("isEdit");
        }

        @SuppressWarnings({"unused", "GetterOnBuilder"})
        @NonNull
        public boolean getIsReport() {
            return (boolean) arguments.get("isReport");
        }

        @SuppressWarnings({"unused", "GetterOnBuilder"})
        public long getId() {
            // id and position are always present here, since the constructor puts them.
            return (long) arguments.get("id");
        }

        @SuppressWarnings({"unused", "GetterOnBuilder"})
        public int getState() {
            // Throws NullPointerException until setState is called or the builder is copied from
            // arguments that already hold a state.
            return (int) arguments.get("state");
        }

        @SuppressWarnings({"unused", "GetterOnBuilder"})
        public int getPosition() {
            return (int) arguments.get("position");
        }
    }
}
