/*
 * Holds the eight navigation arguments of the download screen in a map keyed by argument name, and
 * converts them to and from an Android Bundle. fromBundle fills every key and uses a default for
 * any that is absent: 0 for the movie id and order number, -1 for the season id, and an empty
 * string for the five texts. That lets the getters unbox and cast without a missing entry.
 * toBundle writes the same keys back. Builder copies or edits a map before build() wraps it in a
 * new instance, and equals, hashCode and toString read values through the getters.
 */
package com.ixlarix.android.ui.main.download;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DownloadFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to a boxed Integer or a String. It is only filled in the
   * constructors and in fromBundle, so an instance does not change after it is returned.
   */
  private final HashMap arguments = new HashMap();

  private DownloadFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later setter calls on the same Builder do not change an instance
   * that was already built.
   */
  @SuppressWarnings("unchecked")
  private DownloadFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each key on its own. An int key that is present is read with getInt, and a missing one
   * gets its default. A String key that is present but null throws IllegalArgumentException
   * instead of being stored. For example, a bundle holding only movieId 42 gives movieId 42,
   * seasonId -1, orderNumber 0 and empty strings for episodeKey, movieName, seasonName,
   * episodeName and posterUrl.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static DownloadFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DownloadFragmentArgs __result = new DownloadFragmentArgs();
    // Sets the loader used to unmarshal the bundle's parcelled contents before any key is looked
    // up.
    bundle.setClassLoader(DownloadFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("movieId")) {
      int movieId;
      movieId = bundle.getInt("movieId");
      __result.arguments.put("movieId", movieId);
    } else {
      __result.arguments.put("movieId", 0);
    }
    if (bundle.containsKey("seasonId")) {
      int seasonId;
      seasonId = bundle.getInt("seasonId");
      __result.arguments.put("seasonId", seasonId);
    } else {
      // The season default is -1, unlike the 0 used for movieId and orderNumber.
      __result.arguments.put("seasonId", -1);
    }
    if (bundle.containsKey("episodeKey")) {
      String episodeKey;
      episodeKey = bundle.getString("episodeKey");
      // A key stored with a null String is rejected here, so every String getter returns a
      // non-null value for instances made by fromBundle.
      if (episodeKey == null) {
        throw new IllegalArgumentException("Argument \"episodeKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("episodeKey", episodeKey);
    } else {
      __result.arguments.put("episodeKey", "");
    }
    if (bundle.containsKey("movieName")) {
      String movieName;
      movieName = bundle.getString("movieName");
      if (movieName == null) {
        throw new IllegalArgumentException("Argument \"movieName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("movieName", movieName);
    } else {
      __result.arguments.put("movieName", "");
    }
    if (bundle.containsKey("seasonName")) {
      String seasonName;
      seasonName = bundle.getString("seasonName");
      if (seasonName == null) {
        throw new IllegalArgumentException("Argument \"seasonName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("seasonName", seasonName);
    } else {
      __result.arguments.put("seasonName", "");
    }
    if (bundle.containsKey("episodeName")) {
      String episodeName;
      episodeName = bundle.getString("episodeName");
      if (episodeName == null) {
        throw new IllegalArgumentException("Argument \"episodeName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("episodeName", episodeName);
    } else {
      __result.arguments.put("episodeName", "");
    }
    if (bundle.containsKey("posterUrl")) {
      String posterUrl;
      posterUrl = bundle.getString("posterUrl");
      if (posterUrl == null) {
        throw new IllegalArgumentException("Argument \"posterUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("posterUrl", posterUrl);
    } else {
      __result.arguments.put("posterUrl", "");
    }
    if (bundle.containsKey("orderNumber")) {
      int orderNumber;
      orderNumber = bundle.getInt("orderNumber");
      __result.arguments.put("orderNumber", orderNumber);
    } else {
      __result.arguments.put("orderNumber", 0);
    }
    return __result;
  }

  /**
   * Casts the boxed Integer back to int. This relies on the key being in the map, which fromBundle
   * guarantees for all eight keys.
   */
  @SuppressWarnings("unchecked")
  public int getMovieId() {
    return (int) arguments.get("movieId");
  }

  @SuppressWarnings("unchecked")
  public int getSeasonId() {
    return (int) arguments.get("seasonId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEpisodeKey() {
    return (String) arguments.get("episodeKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMovieName() {
    return (String) arguments.get("movieName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSeasonName() {
    return (String) arguments.get("seasonName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEpisodeName() {
    return (String) arguments.get("episodeName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPosterUrl() {
    return (String) arguments.get("posterUrl");
  }

  @SuppressWarnings("unchecked")
  public int getOrderNumber() {
    return (int) arguments.get("orderNumber");
  }

  /**
   * Writes all eight keys, so the bundle carries a full set. A key missing from the map, which can
   * happen for an instance built from a Builder whose setter was never called, is written with the
   * same default that fromBundle uses.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("movieId")) {
      int movieId = (int) arguments.get("movieId");
      __result.putInt("movieId", movieId);
    } else {
      __result.putInt("movieId", 0);
    }
    if (arguments.containsKey("seasonId")) {
      int seasonId = (int) arguments.get("seasonId");
      __result.putInt("seasonId", seasonId);
    } else {
      __result.putInt("seasonId", -1);
    }
    if (arguments.containsKey("episodeKey")) {
      String episodeKey = (String) arguments.get("episodeKey");
      __result.putString("episodeKey", episodeKey);
    } else {
      __result.putString("episodeKey", "");
    }
    if (arguments.containsKey("movieName")) {
      String movieName = (String) arguments.get("movieName");
      __result.putString("movieName", movieName);
    } else {
      __result.putString("movieName", "");
    }
    if (arguments.containsKey("seasonName")) {
      String seasonName = (String) arguments.get("seasonName");
      __result.putString("seasonName", seasonName);
    } else {
      __result.putString("seasonName", "");
    }
    if (arguments.containsKey("episodeName")) {
      String episodeName = (String) arguments.get("episodeName");
      __result.putString("episodeName", episodeName);
    } else {
      __result.putString("episodeName", "");
    }
    if (arguments.containsKey("posterUrl")) {
      String posterUrl = (String) arguments.get("posterUrl");
      __result.putString("posterUrl", posterUrl);
    } else {
      __result.putString("posterUrl", "");
    }
    if (arguments.containsKey("orderNumber")) {
      int orderNumber = (int) arguments.get("orderNumber");
      __result.putInt("orderNumber", orderNumber);
    } else {
      __result.putInt("orderNumber", 0);
    }
    return __result;
  }

  /**
   * Two instances are equal when, for each key in turn, both maps either hold it or lack it and
   * the values match. Ints are compared with != and Strings with equals behind a null check. The
   * first mismatch returns false.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DownloadFragmentArgs that = (DownloadFragmentArgs) object;
    if (arguments.containsKey("movieId") != that.arguments.containsKey("movieId")) {
      return false;
    }
    if (getMovieId() != that.getMovieId()) {
      return false;
    }
    if (arguments.containsKey("seasonId") != that.arguments.containsKey("seasonId")) {
      return false;
    }
    if (getSeasonId() != that.getSeasonId()) {
      return false;
    }
    if (arguments.containsKey("episodeKey") != that.arguments.containsKey("episodeKey")) {
      return false;
    }
    if (getEpisodeKey() != null ? !getEpisodeKey().equals(that.getEpisodeKey()) : that.getEpisodeKey() != null) {
      return false;
    }
    if (arguments.containsKey("movieName") != that.arguments.containsKey("movieName")) {
      return false;
    }
    if (getMovieName() != null ? !getMovieName().equals(that.getMovieName()) : that.getMovieName() != null) {
      return false;
    }
    if (arguments.containsKey("seasonName") != that.arguments.containsKey("seasonName")) {
      return false;
    }
    if (getSeasonName() != null ? !getSeasonName().equals(that.getSeasonName()) : that.getSeasonName() != null) {
      return false;
    }
    if (arguments.containsKey("episodeName") != that.arguments.containsKey("episodeName")) {
      return false;
    }
    if (getEpisodeName() != null ? !getEpisodeName().equals(that.getEpisodeName()) : that.getEpisodeName() != null) {
      return false;
    }
    if (arguments.containsKey("posterUrl") != that.arguments.containsKey("posterUrl")) {
      return false;
    }
    if (getPosterUrl() != null ? !getPosterUrl().equals(that.getPosterUrl()) : that.getPosterUrl() != null) {
      return false;
    }
    if (arguments.containsKey("orderNumber") != that.arguments.containsKey("orderNumber")) {
      return false;
    }
    if (getOrderNumber() != that.getOrderNumber()) {
      return false;
    }
    return true;
  }

  /**
   * Folds the eight values with the usual 31 multiplier, in the same order that equals checks
   * them, so equal instances give equal hashes. For movieId 5 and seasonId -1, the first two steps
   * give 31*1+5 = 36 and then 31*36-1 = 1115.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getMovieId();
    result = 31 * result + getSeasonId();
    result = 31 * result + (getEpisodeKey() != null ? getEpisodeKey().hashCode() : 0);
    result = 31 * result + (getMovieName() != null ? getMovieName().hashCode() : 0);
    result = 31 * result + (getSeasonName() != null ? getSeasonName().hashCode() : 0);
    result = 31 * result + (getEpisodeName() != null ? getEpisodeName().hashCode() : 0);
    result = 31 * result + (getPosterUrl() != null ? getPosterUrl().hashCode() : 0);
    result = 31 * result + getOrderNumber();
    return result;
  }

  /**
   * Lists every value through the getters, in the same order as the bundle keys.
   */
  @Override
  public String toString() {
    return "DownloadFragmentArgs{"
        + "movieId=" + getMovieId()
        + ", seasonId=" + getSeasonId()
        + ", episodeKey=" + getEpisodeKey()
        + ", movieName=" + getMovieName()
        + ", seasonName=" + getSeasonName()
        + ", episodeName=" + getEpisodeName()
        + ", posterUrl=" + getPosterUrl()
        + ", orderNumber=" + getOrderNumber()
        + "}";
  }

  /**
   * Mutable counterpart used to create or modify arguments. Each setter puts one entry and returns
   * the same Builder, so calls can be chained.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so only the values set afterwards differ
     * from the original.
     */
    public Builder(DownloadFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts empty. Keys whose setter is not called are absent from the map of the instance that
     * build() returns.
     */
    public Builder() {
    }

    /**
     * Each call copies the current map into a new instance, so one Builder can produce several
     * independent instances.
     */
    @NonNull
    public DownloadFragmentArgs build() {
      DownloadFragmentArgs result = new DownloadFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMovieId(int movieId) {
      this.arguments.put("movieId", movieId);
      return this;
    }

    @NonNull
    public Builder setSeasonId(int seasonId) {
      this.arguments.put("seasonId", seasonId);
      return this;
    }

    @NonNull
    public Builder setEpisodeKey(@NonNull String episodeKey) {
      // Rejects null at run time as well as through the annotation, matching the check that
      // fromBundle applies.
      if (episodeKey == null) {
        throw new IllegalArgumentException("Argument \"episodeKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("episodeKey", episodeKey);
      return this;
    }

    @NonNull
    public Builder setMovieName(@NonNull String movieName) {
      if (movieName == null) {
        throw new IllegalArgumentException("Argument \"movieName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("movieName", movieName);
      return this;
    }

    @NonNull
    public Builder setSeasonName(@NonNull String seasonName) {
      if (seasonName == null) {
        throw new IllegalArgumentException("Argument \"seasonName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("seasonName", seasonName);
      return this;
    }

    @NonNull
    public Builder setEpisodeName(@NonNull String episodeName) {
      if (episodeName == null) {
        throw new IllegalArgumentException("Argument \"episodeName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("episodeName", episodeName);
      return this;
    }

    @NonNull
    public Builder setPosterUrl(@NonNull String posterUrl) {
      if (posterUrl == null) {
        throw new IllegalArgumentException("Argument \"posterUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("posterUrl", posterUrl);
      return this;
    }

    @NonNull
    public Builder setOrderNumber(int orderNumber) {
      this.arguments.put("orderNumber", orderNumber);
      return this;
    }

    /**
     * Reads from the builder's own map, so it reflects the setter calls made so far.
     */
    @SuppressWarnings("unchecked")
    public int getMovieId() {
      return (int) arguments.get("movieId");
    }

    @SuppressWarnings("unchecked")
    public int getSeasonId() {
      return (int) arguments.get("seasonId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEpisodeKey() {
      return (String) arguments.get("episodeKey");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMovieName() {
      return (String) arguments.get("movieName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSeasonName() {
      return (String) arguments.get("seasonName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEpisodeName() {
      return (String) arguments.get("episodeName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPosterUrl() {
      return (String) arguments.get("posterUrl");
    }

    @SuppressWarnings("unchecked")
    public int getOrderNumber() {
      return (int) arguments.get("orderNumber");
    }
  }
}
