/*
 * Carries the single required navigation argument "filterParams" in a map. fromBundle reads it
 * from a Bundle and throws if it is missing or null; toBundle writes it back, as a Parcelable if
 * FilterParams implements that interface and as a Serializable otherwise. The Builder creates or
 * changes args, and equals, hashCode and toString depend only on that one value.
 */
package com.ixlarix.android.ui.main.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ixlarix.android.models.FilterParams;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class FilterFragmentArgs implements NavArgs {
    /**
     * The only key stored is "filterParams"; the no-argument constructor leaves the map empty.
     */
    private final HashMap arguments = new HashMap();

    private FilterFragmentArgs() {
    }

    private FilterFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static FilterFragmentArgs fromBundle(Bundle bundle) {
        FilterFragmentArgs __result = new FilterFragmentArgs();
        // Uses this class's loader so the FilterParams stored in the bundle can be rebuilt when it
        // is read.
        bundle.setClassLoader(FilterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("filterParams")) {
            FilterParams filterParams;
            // Reading is allowed only when FilterParams is Parcelable or Serializable; any other
            // type fails fast with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(FilterParams.class) || Serializable.class.isAssignableFrom(FilterParams.class)) {
                filterParams = (FilterParams) bundle.get("filterParams");
            } else {
                throw new UnsupportedOperationException(FilterParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (filterParams == null) {
                throw new IllegalArgumentException("Argument \"filterParams\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("filterParams", filterParams);
        } else {
            // A missing key is an error rather than a default, so any instance returned by
            // fromBundle holds a non-null FilterParams.
            throw new IllegalArgumentException("Required argument \"filterParams\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public FilterParams getFilterParams() {
        return (FilterParams) arguments.get("filterParams");
    }
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An empty map gives an empty Bundle.
        if (arguments.containsKey("filterParams")) {
            FilterParams filterParams = (FilterParams) arguments.get("filterParams");
            // The Parcelable path is tried first; a null value also goes this way and is stored as
            // a null Parcelable.
            if (Parcelable.class.isAssignableFrom(FilterParams.class) || filterParams == null) {
                __result.putParcelable("filterParams", (Parcelable) Parcelable.class.cast(filterParams));
            } else if (Serializable.class.isAssignableFrom(FilterParams.class)) {
                __result.putSerializable("filterParams", (Serializable) Serializable.class.cast(filterParams));
            } else {
                throw new UnsupportedOperationException(FilterParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        FilterFragmentArgs that = (FilterFragmentArgs) object;
        // Two instances differ if only one of them has the key at all.
        if (arguments.containsKey("filterParams") != that.arguments.containsKey("filterParams")) {
            return false;
        }
        // Both values null counts as equal; otherwise FilterParams.equals decides.
        if (getFilterParams() != null ? !getFilterParams().equals(that.getFilterParams()) : that.getFilterParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Works out to 31 plus the params' hash, for example 36 for a hash of 5, and 31 when the
        // value is null.
        result = 31 * result + (getFilterParams() != null ? getFilterParams().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FilterFragmentArgs{"
                + "filterParams=" + getFilterParams()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(FilterParams filterParams) {
            if (filterParams == null) {
                throw new IllegalArgumentException("Argument \"filterParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("filterParams", filterParams);
        }

        public Builder(FilterFragmentArgs original) {
            // Copies the original's entries into a new map, so later setters on the builder do not
            // change the original's map; the FilterParams object itself is shared.
            this.arguments.putAll(original.arguments);
        }

        public FilterFragmentArgs build() {
            // The private constructor copies the builder's map, so later changes to the builder do
            // not alter the built args.
            FilterFragmentArgs result = new FilterFragmentArgs(arguments);
            return result;
        }

        public Builder setFilterParams( FilterParams filterParams) {
            if (filterParams == null) {
                throw new IllegalArgumentException("Argument \"filterParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("filterParams", filterParams);
            return this;
        }

        public FilterParams getFilterParams() {
            return (FilterParams) arguments.get("filterParams");
        }
    }
}
