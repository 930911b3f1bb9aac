/*
 * Builds the four navigation actions that leave the details screen, one per destination. Each
 * static factory returns an action object that keeps its arguments in a map, next to the action's
 * resource id. When navigation runs, getArguments turns that map into a Bundle: a
 * MovieDetailsResponse for the season and comment routes, an int movieId for the report route and
 * a String actor for the actor route. The constructors and setters of the response and actor
 * actions reject null. equals and hashCode compare both the argument and the action id.
 */
package com.ixlarix.android.ui.main.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixlarix.android.R;
import com.ixlarix.android.networks.response.moviedetails.MovieDetailsResponse;

import java.io.Serializable;
import java.util.HashMap;

public class DetailsFragmentDirections {
  /**
   * Private constructor, so the class is reached only through its static factory methods.
   */
  private DetailsFragmentDirections() {
  }

  /**
   * Factory for the season route; a null response makes the private constructor throw
   * IllegalArgumentException.
   */
  public static ActionDetailsFragmentToSeasonFragment actionDetailsFragmentToSeasonFragment(
      MovieDetailsResponse movieDetailsResponse) {
    return new ActionDetailsFragmentToSeasonFragment(movieDetailsResponse);
  }

  public static ActionDetailsFragmentToCommentFragment actionDetailsFragmentToCommentFragment(
      MovieDetailsResponse movieDetailsResponse) {
    return new ActionDetailsFragmentToCommentFragment(movieDetailsResponse);
  }

  /**
   * Takes a primitive int, so unlike the other three factories it has no null to reject.
   */
  public static ActionDetailsFragmentToMovieReportFragment actionDetailsFragmentToMovieReportFragment(
      int movieId) {
    return new ActionDetailsFragmentToMovieReportFragment(movieId);
  }

  public static ActionDetailsFragmentToActorFragment actionDetailsFragmentToActorFragment(String actor) {
    return new ActionDetailsFragmentToActorFragment(actor);
  }

  public static class ActionDetailsFragmentToSeasonFragment implements NavDirections {
    /**
     * Holds the single "movieDetailsResponse" entry, which the constructor puts in non-null from
     * creation.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDetailsFragmentToSeasonFragment(MovieDetailsResponse movieDetailsResponse) {
      if (movieDetailsResponse == null) {
        throw new IllegalArgumentException("Argument \"movieDetailsResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("movieDetailsResponse", movieDetailsResponse);
    }

    /**
     * Replaces the stored response and returns this so calls can be chained; it keeps the same
     * non-null rule as the constructor.
     */
    public ActionDetailsFragmentToSeasonFragment setMovieDetailsResponse(
        MovieDetailsResponse movieDetailsResponse) {
      if (movieDetailsResponse == null) {
        throw new IllegalArgumentException("Argument \"movieDetailsResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("movieDetailsResponse", movieDetailsResponse);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("movieDetailsResponse")) {
        MovieDetailsResponse movieDetailsResponse = (MovieDetailsResponse) this.arguments.get("movieDetailsResponse");
        // Picks the Bundle method from the declared type: putParcelable when MovieDetailsResponse
        // implements Parcelable, otherwise putSerializable when it implements Serializable,
        // otherwise an exception.
        if (Parcelable.class.isAssignableFrom(MovieDetailsResponse.class) || movieDetailsResponse == null) {
          __result.putParcelable("movieDetailsResponse", (Parcelable) Parcelable.class.cast(movieDetailsResponse));
        } else if (Serializable.class.isAssignableFrom(MovieDetailsResponse.class)) {
          __result.putSerializable("movieDetailsResponse", (Serializable) Serializable.class.cast(movieDetailsResponse));
        } else {
          // Reached only when MovieDetailsResponse implements neither interface and the stored
          // value is non-null.
          throw new UnsupportedOperationException(MovieDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public MovieDetailsResponse getMovieDetailsResponse() {
      return (MovieDetailsResponse) this.arguments.get("movieDetailsResponse");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailsFragmentToSeasonFragment that = (ActionDetailsFragmentToSeasonFragment) object;
      // Two actions differ when only one of them holds the key, before any values are compared.
      if (this.arguments.containsKey("movieDetailsResponse") != that.arguments.containsKey("movieDetailsResponse")) {
        return false;
      }
      // Uses the response's own equals when one is present; otherwise the two match only if the
      // other side is also null.
      if (getMovieDetailsResponse() != null ? !getMovieDetailsResponse().equals(that.getMovieDetailsResponse()) : that.getMovieDetailsResponse() != null) {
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
      // With a response hash h and action id a, the result is 31 * (31 + h) + a.
      result = 31 * result + (getMovieDetailsResponse() != null ? getMovieDetailsResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailsFragmentToSeasonFragment(actionId=" + getActionId() + "){"
          + "movieDetailsResponse=" + getMovieDetailsResponse()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id that the navigation controller looks up to find this route's destination; it
      // is also folded into equals, hashCode and toString.
      return R.id.action_detailsFragment_to_seasonFragment;
    }
  }

  /**
   * Same shape as the season action, with the same "movieDetailsResponse" key and non-null rule;
   * only the action id differs.
   */
  public static class ActionDetailsFragmentToCommentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDetailsFragmentToCommentFragment(MovieDetailsResponse movieDetailsResponse) {
      if (movieDetailsResponse == null) {
        throw new IllegalArgumentException("Argument \"movieDetailsResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("movieDetailsResponse", movieDetailsResponse);
    }

    public ActionDetailsFragmentToCommentFragment setMovieDetailsResponse(
        MovieDetailsResponse movieDetailsResponse) {
      if (movieDetailsResponse == null) {
        throw new IllegalArgumentException("Argument \"movieDetailsResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("movieDetailsResponse", movieDetailsResponse);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("movieDetailsResponse")) {
        MovieDetailsResponse movieDetailsResponse = (MovieDetailsResponse) this.arguments.get("movieDetailsResponse");
        // Same Parcelable-then-Serializable choice as the season action, made from the declared
        // class.
        if (Parcelable.class.isAssignableFrom(MovieDetailsResponse.class) || movieDetailsResponse == null) {
          __result.putParcelable("movieDetailsResponse", (Parcelable) Parcelable.class.cast(movieDetailsResponse));
        } else if (Serializable.class.isAssignableFrom(MovieDetailsResponse.class)) {
          __result.putSerializable("movieDetailsResponse", (Serializable) Serializable.class.cast(movieDetailsResponse));
        } else {
          throw new UnsupportedOperationException(MovieDetailsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public MovieDetailsResponse getMovieDetailsResponse() {
      return (MovieDetailsResponse) this.arguments.get("movieDetailsResponse");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailsFragmentToCommentFragment that = (ActionDetailsFragmentToCommentFragment) object;
      if (this.arguments.containsKey("movieDetailsResponse") != that.arguments.containsKey("movieDetailsResponse")) {
        return false;
      }
      if (getMovieDetailsResponse() != null ? !getMovieDetailsResponse().equals(that.getMovieDetailsResponse()) : that.getMovieDetailsResponse() != null) {
        return false;
      }
      // Two actions of this class always share the same action id, so in practice this check never
      // decides the result on its own.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMovieDetailsResponse() != null ? getMovieDetailsResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailsFragmentToCommentFragment(actionId=" + getActionId() + "){"
          + "movieDetailsResponse=" + getMovieDetailsResponse()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the comment route; it is the only thing that separates this action's Bundle
      // handling from the season action's.
      return R.id.action_detailsFragment_to_commentFragment;
    }
  }

  /**
   * Carries an int movieId, which the constructor and setter autobox into the map.
   */
  public static class ActionDetailsFragmentToMovieReportFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDetailsFragmentToMovieReportFragment(int movieId) {
      // The int is autoboxed to an Integer here, and getMovieId unboxes it back.
      this.arguments.put("movieId", movieId);
    }

    public ActionDetailsFragmentToMovieReportFragment setMovieId(int movieId) {
      this.arguments.put("movieId", movieId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets the key, so the Bundle carries movieId under the same key that
      // DetailsFragmentArgs reads.
      if (this.arguments.containsKey("movieId")) {
        int movieId = (int) this.arguments.get("movieId");
        __result.putInt("movieId", movieId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getMovieId() {
      return (int) this.arguments.get("movieId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailsFragmentToMovieReportFragment that = (ActionDetailsFragmentToMovieReportFragment) object;
      if (this.arguments.containsKey("movieId") != that.arguments.containsKey("movieId")) {
        return false;
      }
      if (getMovieId() != that.getMovieId()) {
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
      // For movieId 5 the result is 31 * (31 + 5) + actionId = 1116 + actionId.
      result = 31 * result + getMovieId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailsFragmentToMovieReportFragment(actionId=" + getActionId() + "){"
          + "movieId=" + getMovieId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_detailsFragment_to_movieReportFragment;
    }
  }

  /**
   * Carries the actor name as a String, written with putString instead of the Parcelable or
   * Serializable choice.
   */
  public static class ActionDetailsFragmentToActorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDetailsFragmentToActorFragment(String actor) {
      // Rejects null here, so the map always holds a non-null actor from construction on.
      if (actor == null) {
        throw new IllegalArgumentException("Argument \"actor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("actor", actor);
    }

    public ActionDetailsFragmentToActorFragment setActor(String actor) {
      if (actor == null) {
        throw new IllegalArgumentException("Argument \"actor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("actor", actor);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("actor")) {
        String actor = (String) this.arguments.get("actor");
        __result.putString("actor", actor);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getActor() {
      return (String) this.arguments.get("actor");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailsFragmentToActorFragment that = (ActionDetailsFragmentToActorFragment) object;
      if (this.arguments.containsKey("actor") != that.arguments.containsKey("actor")) {
        return false;
      }
      // Compares names with String.equals, so two actions built from equal names are equal even
      // when they are different String objects.
      if (getActor() != null ? !getActor().equals(that.getActor()) : that.getActor() != null) {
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
      // Hashes the name and the action id with the same 31-multiplier scheme as the other actions,
      // so equal actions give equal hashes.
      result = 31 * result + (getActor() != null ? getActor().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailsFragmentToActorFragment(actionId=" + getActionId() + "){"
          + "actor=" + getActor()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the actor route, used by the navigation controller and by equals, hashCode
      // and toString.
      return R.id.action_detailsFragment_to_actorFragment;
    }
  }
}
