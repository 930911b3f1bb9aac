/*
 * Describes the navigation action from the search screen to the filter screen, with one required
 * argument: a SearchParams stored under the key "SearchParams". SearchFragment gets an action from
 * the static factory and passes it to NavController.navigate, which reads the action id and the
 * argument Bundle. The argument waits in a map until getArguments packs it as Parcelable or
 * Serializable, whichever SearchParams implements. equals and hashCode both use the argument and
 * the action id, so two actions with equal params compare equal.
 */
package com.ixlarix.android.ui.main.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixlarix.android.R;
import com.ixlarix.android.models.SearchParams;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFragmentDirections {
  /**
   * The constructor is private because the class only offers a static factory.
   */
  private SearchFragmentDirections() {
  }

  @NonNull
  public static ActionSearchFragmentToFilterFragment actionSearchFragmentToFilterFragment(
      @NonNull SearchParams SearchParams) {
    return new ActionSearchFragmentToFilterFragment(SearchParams);
  }

  @SuppressWarnings("unused")
  public static class ActionSearchFragmentToFilterFragment implements NavDirections {
    /**
     * The raw map holds argument values by name, and containsKey tells whether an argument was
     * set.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToFilterFragment(@NonNull SearchParams SearchParams) {
      // @NonNull is not enforced at runtime, so the explicit check makes a null fail here instead
      // of later, when the Bundle is built.
      if (SearchParams == null) {
        throw new IllegalArgumentException("Argument \"SearchParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SearchParams", SearchParams);
    }

    @NonNull
    public ActionSearchFragmentToFilterFragment setSearchParams(@NonNull SearchParams SearchParams) {
      if (SearchParams == null) {
        throw new IllegalArgumentException("Argument \"SearchParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("SearchParams", SearchParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("SearchParams")) {
        SearchParams SearchParams = (SearchParams) arguments.get("SearchParams");
        // The check is on the declared class, so the branch is settled by the type, with the
        // Parcelable case tried first.
        if (Parcelable.class.isAssignableFrom(SearchParams.class) || SearchParams == null) {
          __outArguments.putParcelable("SearchParams", (Parcelable) Parcelable.class.cast(SearchParams));
        } else if (Serializable.class.isAssignableFrom(SearchParams.class)) {
          __outArguments.putSerializable("SearchParams", (Serializable) Serializable.class.cast(SearchParams));
        } else {
          // Reached only if SearchParams implements neither interface, which makes that a runtime
          // error at navigation time.
          throw new UnsupportedOperationException(SearchParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SearchParams getSearchParams() {
      return (SearchParams) arguments.get("SearchParams");
    }

    @Override
    public int getActionId() {
      // The navigation-graph action id, which navigate uses to find the destination.
      return R.id.action_searchFragment_to_filterFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToFilterFragment that = (ActionSearchFragmentToFilterFragment) object;
      // First checks that the argument is set on both sides, then compares the values.
      if (arguments.containsKey("SearchParams") != that.arguments.containsKey("SearchParams")) {
        return false;
      }
      if (getSearchParams() != null ? !getSearchParams().equals(that.getSearchParams()) : that.getSearchParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines hashes with the usual multiplier of 31 over the same two values equals uses,
      // which keeps the two methods consistent.
      result = 31 * result + (getSearchParams() != null ? getSearchParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToFilterFragment(actionId=" + getActionId() + "){"
          + "SearchParams=" + getSearchParams()
          + "}";
    }
  }
}
