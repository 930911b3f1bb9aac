/*
 * Describes the navigation from the more screen to the filter screen: an action id plus one
 * non-null FilterParams argument. actionMoreFragmentToFilterFragment builds the action. The
 * navigation component reads getActionId and getArguments when navigating, and getArguments turns
 * the stored FilterParams into a Bundle entry.
 */
package com.ixlarix.android.ui.main.more;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.ixlarix.android.R;
import com.ixlarix.android.models.FilterParams;

import java.io.Serializable;
import java.util.HashMap;

public class MoreFragmentDirections {
  /**
   * Holds only the static factory method; no instances are made.
   */
  private MoreFragmentDirections() {
  }

  @NonNull
  public static ActionMoreFragmentToFilterFragment actionMoreFragmentToFilterFragment(
      FilterParams filterParams) {
    return new ActionMoreFragmentToFilterFragment(filterParams);
  }

  public static class ActionMoreFragmentToFilterFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Null is rejected here and in setFilterParams, so the map never holds a null filterParams.
     */
    private ActionMoreFragmentToFilterFragment(FilterParams filterParams) {
      if (filterParams == null) {
        throw new IllegalArgumentException("Argument \"filterParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filterParams", filterParams);
    }

    @NonNull
    public ActionMoreFragmentToFilterFragment setFilterParams(FilterParams filterParams) {
      if (filterParams == null) {
        throw new IllegalArgumentException("Argument \"filterParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filterParams", filterParams);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("filterParams")) {
        FilterParams filterParams = (FilterParams) arguments.get("filterParams");
        // The choice depends on the FilterParams class, not the instance: a Parcelable class goes
        // in with putParcelable, a Serializable one with putSerializable, and a class with neither
        // throws UnsupportedOperationException when the arguments are built.
        if (Parcelable.class.isAssignableFrom(FilterParams.class) || filterParams == null) {
          __result.putParcelable("filterParams", Parcelable.class.cast(filterParams));
        } else if (Serializable.class.isAssignableFrom(FilterParams.class)) {
          __result.putSerializable("filterParams", Serializable.class.cast(filterParams));
        } else {
          throw new UnsupportedOperationException(FilterParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Id of the navigation graph action to the filter screen; NavController.navigate resolves
      // the destination from it.
      return R.id.action_moreFragment_to_filterFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public FilterParams getFilterParams() {
      return (FilterParams) arguments.get("filterParams");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMoreFragmentToFilterFragment that = (ActionMoreFragmentToFilterFragment) object;
      if (arguments.containsKey("filterParams") != that.arguments.containsKey("filterParams")) {
        return false;
      }
      // Equal when both hold equal FilterParams, compared null-safely through FilterParams.equals,
      // and the same action id.
      if (getFilterParams() != null ? !getFilterParams().equals(that.getFilterParams()) : that.getFilterParams() != null) {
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
      // Worked: null params would give 31 * (31 * 1 + 0) + actionId, that is 961 + actionId.
      result = 31 * result + (getFilterParams() != null ? getFilterParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMoreFragmentToFilterFragment(actionId=" + getActionId() + "){"
          + "filterParams=" + getFilterParams()
          + "}";
    }
  }
}
