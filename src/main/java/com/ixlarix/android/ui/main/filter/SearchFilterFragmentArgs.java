/*
 * A typed holder for SearchFilterFragment's single required navigation argument, a SearchParams
 * stored under the key "SearchParams". fromBundle reads and checks it from a Bundle, toBundle
 * writes it back as Parcelable or Serializable depending on what SearchParams implements, and
 * Builder creates instances for navigation. The value sits in an untyped HashMap keyed by argument
 * name, so equals, hashCode and toString all derive from that one entry.
 */
package com.ixlarix.android.ui.main.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixlarix.android.models.SearchParams;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFilterFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SearchFilterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SearchFilterFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so changes made to a Builder after build() do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SearchFilterFragmentArgs fromBundle(Bundle bundle) {
    SearchFilterFragmentArgs __result = new SearchFilterFragmentArgs();
    // The app's class loader lets the Bundle unmarshal the SearchParams class.
    bundle.setClassLoader(SearchFilterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("SearchParams")) {
      SearchParams searchParams;
      // If SearchParams is neither Parcelable nor Serializable, reading fails with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SearchParams.class) || Serializable.class.isAssignableFrom(SearchParams.class)) {
        searchParams = (SearchParams) bundle.get("SearchParams");
      } else {
        throw new UnsupportedOperationException(SearchParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present but null entry is rejected, as is a missing key below, so getSearchParams on a
      // fromBundle result is never null.
      if (searchParams == null) {
        throw new IllegalArgumentException("Argument \"SearchParams\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("SearchParams", searchParams);
    } else {
      throw new IllegalArgumentException("Required argument \"SearchParams\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SearchParams getSearchParams() {
    return (SearchParams) arguments.get("SearchParams");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("SearchParams")) {
      SearchParams searchParams = (SearchParams) arguments.get("SearchParams");
      // Parcelable wins when both interfaces apply; a null value also goes through putParcelable,
      // since casting null succeeds.
      if (Parcelable.class.isAssignableFrom(SearchParams.class) || searchParams == null) {
        __result.putParcelable("SearchParams", (Parcelable) Parcelable.class.cast(searchParams));
      } else if (Serializable.class.isAssignableFrom(SearchParams.class)) {
        __result.putSerializable("SearchParams", (Serializable) Serializable.class.cast(searchParams));
      } else {
        throw new UnsupportedOperationException(SearchParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SearchFilterFragmentArgs that = (SearchFilterFragmentArgs) object;
    if (arguments.containsKey("SearchParams") != that.arguments.containsKey("SearchParams")) {
      return false;
    }
    // Null-safe comparison: two null values are equal, and a null never equals a non-null value.
    if (getSearchParams() != null ? !getSearchParams().equals(that.getSearchParams()) : that.getSearchParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a single argument the hash is 31 plus the params' hash, e.g. 31 when it is null.
    result = 31 * result + (getSearchParams() != null ? getSearchParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchFilterFragmentArgs{"
        + "SearchParams=" + getSearchParams()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Both constructors leave the builder holding an entry: a new one rejects null, and the copy
     * constructor takes the original's map.
     */
    public Builder(SearchParams SearchParams) {
      if (SearchParams == null) {
        throw new IllegalArgumentException("Argument \"SearchParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SearchParams", SearchParams);
    }

    public Builder(SearchFilterFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public SearchFilterFragmentArgs build() {
      SearchFilterFragmentArgs result = new SearchFilterFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSearchParams(SearchParams SearchParams) {
      // Null is rejected here too, so a built instance always holds a non-null SearchParams.
      if (SearchParams == null) {
        throw new IllegalArgumentException("Argument \"SearchParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SearchParams", SearchParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SearchParams getSearchParams() {
      return (SearchParams) arguments.get("SearchParams");
    }
  }
}
