/*
 * Builds the navigation actions that leave the request screen: one carries a request id to the
 * reply screen, and the other goes to the add-request screen with no arguments. Each action is a
 * NavDirections whose getActionId names the navigation action and whose getArguments supplies the
 * bundle for the destination. The reply action keeps its id in a map until getArguments copies it
 * into a fresh Bundle, so setRequestId can be called any number of times before navigating.
 */
package com.ixlarix.android.ui.main.request;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlarix.android.R;

import java.util.HashMap;

public class RequestFragmentDirections {
  /**
   * The private constructor limits the class to its static methods.
   */
  private RequestFragmentDirections() {
  }

  @NonNull
  public static ActionRequestFragmentToReplyFragment actionRequestFragmentToReplyFragment(
      int requestId) {
    // The constructor stores the id at once, so getRequestId and getArguments always find a value
    // for actions made here.
    return new ActionRequestFragmentToReplyFragment(requestId);
  }

  @NonNull
  public static NavDirections actionRequestFragmentToAddRequestFragment() {
    return new ActionOnlyNavDirections(R.id.action_requestFragment_to_addRequestFragment);
  }

  public static class ActionRequestFragmentToReplyFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; it holds the boxed request id under "requestId".
     */
    private final HashMap arguments = new HashMap();

    private ActionRequestFragmentToReplyFragment(int requestId) {
      this.arguments.put("requestId", requestId);
    }

    @NonNull
    public ActionRequestFragmentToReplyFragment setRequestId(int requestId) {
      // Overwrites the stored id and returns this, so calls can be chained before navigating.
      this.arguments.put("requestId", requestId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so an id changed through setRequestId after an earlier
      // call still shows up. The "requestId" key must match the key the destination reads.
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestId")) {
        int requestId = (int) arguments.get("requestId");
        __result.putInt("requestId", requestId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_requestFragment_to_replyFragment;
    }

    public int getRequestId() {
      return (int) arguments.get("requestId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRequestFragmentToReplyFragment that = (ActionRequestFragmentToReplyFragment) object;
      // Two actions are equal when both have or both lack the key, and their ids and action ids
      // match.
      if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
        return false;
      }
      if (getRequestId() != that.getRequestId()) {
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
      // The hash mixes the id and then the action id with the multiplier 31. For example, id 5
      // gives 31*(31+5) + actionId = 1116 + actionId.
      result = 31 * result + getRequestId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRequestFragmentToReplyFragment(actionId=" + getActionId() + "){"
          + "requestId=" + getRequestId()
          + "}";
    }
  }
}
