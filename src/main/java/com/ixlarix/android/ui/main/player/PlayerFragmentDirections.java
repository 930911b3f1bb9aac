/*
 * Supplies the navigation action from the player screen to the resolution screen, carrying one
 * VideoParams argument. The static factory creates an action object that keeps the argument in a
 * HashMap. The Navigation component reads the destination through getActionId and the payload
 * through getArguments, which packs the map into a Bundle under the key "VideoParams".
 */
package com.ixlarix.android.ui.main.player;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixlarix.android.R;
import com.ixlarix.android.models.VideoParams;

import java.io.Serializable;
import java.util.HashMap;

public class PlayerFragmentDirections {
  private PlayerFragmentDirections() {
  }

  @NonNull
  public static ActionPlayerFragmentToResolutionFragment actionPlayerFragmentToResolutionFragment(
      @NonNull VideoParams VideoParams) {
    return new ActionPlayerFragmentToResolutionFragment(VideoParams);
  }

  public static class ActionPlayerFragmentToResolutionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPlayerFragmentToResolutionFragment(@NonNull VideoParams VideoParams) {
      if (VideoParams == null) {
        throw new IllegalArgumentException("Argument \"VideoParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("VideoParams", VideoParams);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPlayerFragmentToResolutionFragment setVideoParams(
        @NonNull VideoParams VideoParams) {
      if (VideoParams == null) {
        throw new IllegalArgumentException("Argument \"VideoParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("VideoParams", VideoParams);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This test always passes in practice, because the constructor stores the key.
      if (arguments.containsKey("VideoParams")) {
        VideoParams VideoParams = (VideoParams) arguments.get("VideoParams");
        // VideoParams.class names the type, while the bare VideoParams is the local variable of
        // the same name. Parcelable is tried first, then Serializable; a type implementing neither
        // makes this call throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(VideoParams.class) || VideoParams == null) {
          __result.putParcelable("VideoParams", (Parcelable) Parcelable.class.cast(VideoParams));
        } else if (Serializable.class.isAssignableFrom(VideoParams.class)) {
          __result.putSerializable("VideoParams", (Serializable) Serializable.class.cast(VideoParams));
        } else {
          throw new UnsupportedOperationException(VideoParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VideoParams getVideoParams() {
      return (VideoParams) arguments.get("VideoParams");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPlayerFragmentToResolutionFragment that = (ActionPlayerFragmentToResolutionFragment) object;
      if (arguments.containsKey("VideoParams") != that.arguments.containsKey("VideoParams")) {
        return false;
      }
      if (getVideoParams() != null ? !getVideoParams().equals(that.getVideoParams()) : that.getVideoParams() != null) {
        return false;
      }
      // Two actions are equal only when both the VideoParams and the destination id match.
      // hashCode mixes the same two values in the same order.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getVideoParams() != null ? getVideoParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPlayerFragmentToResolutionFragment(actionId=" + getActionId() + "){"
          + "VideoParams=" + getVideoParams()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; the Navigation component uses it to find the
      // resolution destination.
      return R.id.action_playerFragment_to_resolutionFragment;
    }
  }
}
