/*
 * Holds the typed arguments that the player screen receives through AndroidX Navigation, all kept
 * in one untyped HashMap keyed by argument name. fromBundle reads a Bundle into that map and fills
 * in defaults for absent keys. toBundle writes the map back out under the same keys and defaults,
 * so the two methods mirror each other. The typed getters cast map entries back to String, int,
 * Episode or SkipList, and equals, hashCode and toString all read through them. The nested Builder
 * fills its own map through setters, and build() copies that map into a new instance.
 */
package com.ixlarix.android.ui.main.player;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.ixlarix.android.networks.response.moviedetails.Episode;
import com.ixlarix.android.networks.response.video.SkipList;

import java.io.Serializable;
import java.util.HashMap;

/**
 * After an instance is returned, no code in this class writes to its map: both constructors are
 * private, and fromBundle fills only the instance it is creating.
 */
public class PlayerFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PlayerFragmentArgs() {
  }

  /**
   * Copies the entries so that a Builder can keep changing its own map after build() without
   * affecting this instance. Only the map is copied; Episode and SkipList objects are shared
   * references.
   */
  private PlayerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PlayerFragmentArgs fromBundle(Bundle bundle) {
    PlayerFragmentArgs __result = new PlayerFragmentArgs();
    // Sets this class's loader on the Bundle before any read. If the Bundle was parcelled, the
    // Episode and SkipList values can then be rebuilt as app classes; reading them with the
    // default loader may fail to find those classes.
    bundle.setClassLoader(PlayerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("movieName")) {
      String movieName;
      movieName = bundle.getString("movieName");
      // A key that is present but mapped to null is rejected with IllegalArgumentException, while
      // an absent key falls back to "". Absence and explicit null are therefore handled
      // differently for the four non-null strings.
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
    if (bundle.containsKey("movieId")) {
      int movieId;
      // getInt never yields null. If the key holds a value of another type, getInt returns 0.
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
      // seasonId's default is -1, while movieId's default is 0. Code testing whether an id was
      // supplied must compare against the matching default.
      __result.arguments.put("seasonId", -1);
    }
    if (bundle.containsKey("episodeKey")) {
      String episodeKey;
      episodeKey = bundle.getString("episodeKey");
      if (episodeKey == null) {
        throw new IllegalArgumentException("Argument \"episodeKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("episodeKey", episodeKey);
    } else {
      __result.arguments.put("episodeKey", "");
    }
    if (bundle.containsKey("videoUrl")) {
      String videoUrl;
      videoUrl = bundle.getString("videoUrl");
      // The nullable strings are not checked, so a key present with null and an absent key both
      // produce a null entry.
      __result.arguments.put("videoUrl", videoUrl);
    } else {
      __result.arguments.put("videoUrl", null);
    }
    if (bundle.containsKey("videoSubtitle")) {
      String videoSubtitle;
      videoSubtitle = bundle.getString("videoSubtitle");
      __result.arguments.put("videoSubtitle", videoSubtitle);
    } else {
      __result.arguments.put("videoSubtitle", null);
    }
    if (bundle.containsKey("tvVideoUrl")) {
      String tvVideoUrl;
      tvVideoUrl = bundle.getString("tvVideoUrl");
      __result.arguments.put("tvVideoUrl", tvVideoUrl);
    } else {
      __result.arguments.put("tvVideoUrl", null);
    }
    if (bundle.containsKey("tvTitle")) {
      String tvTitle;
      tvTitle = bundle.getString("tvTitle");
      __result.arguments.put("tvTitle", tvTitle);
    } else {
      __result.arguments.put("tvTitle", null);
    }
    if (bundle.containsKey("episode")) {
      Episode episode;
      // The test is made on the declared class, not on the stored value, so its outcome is fixed
      // for a given Episode type. bundle.get returns Object: a stored null casts to null, and a
      // value of another type throws ClassCastException.
      if (Parcelable.class.isAssignableFrom(Episode.class) || Serializable.class.isAssignableFrom(Episode.class)) {
        episode = (Episode) bundle.get("episode");
      } else {
        throw new UnsupportedOperationException(Episode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("episode", episode);
    } else {
      __result.arguments.put("episode", null);
    }
    if (bundle.containsKey("skipList")) {
      SkipList skipList;
      if (Parcelable.class.isAssignableFrom(SkipList.class) || Serializable.class.isAssignableFrom(SkipList.class)) {
        // Follows the same rules as the Episode read above: a null value is kept, and a wrong type
        // fails on the cast.
        skipList = (SkipList) bundle.get("skipList");
      } else {
        throw new UnsupportedOperationException(SkipList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("skipList", skipList);
    } else {
      __result.arguments.put("skipList", null);
    }
    return __result;
  }

  /**
   * Returns whatever fromBundle or the Builder stored under the key. The cast is unchecked, so a
   * value of another type stored under this key would throw ClassCastException here rather than at
   * storage time.
   */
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
  public int getMovieId() {
    // The cast unboxes the stored Integer to int.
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
  @Nullable
  public String getVideoUrl() {
    return (String) arguments.get("videoUrl");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getVideoSubtitle() {
    return (String) arguments.get("videoSubtitle");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTvVideoUrl() {
    return (String) arguments.get("tvVideoUrl");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTvTitle() {
    return (String) arguments.get("tvTitle");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Episode getEpisode() {
    return (Episode) arguments.get("episode");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SkipList getSkipList() {
    return (SkipList) arguments.get("skipList");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
    if (arguments.containsKey("videoUrl")) {
      String videoUrl = (String) arguments.get("videoUrl");
      __result.putString("videoUrl", videoUrl);
    } else {
      __result.putString("videoUrl", null);
    }
    if (arguments.containsKey("videoSubtitle")) {
      String videoSubtitle = (String) arguments.get("videoSubtitle");
      __result.putString("videoSubtitle", videoSubtitle);
    } else {
      __result.putString("videoSubtitle", null);
    }
    if (arguments.containsKey("tvVideoUrl")) {
      String tvVideoUrl = (String) arguments.get("tvVideoUrl");
      __result.putString("tvVideoUrl", tvVideoUrl);
    } else {
      __result.putString("tvVideoUrl", null);
    }
    if (arguments.containsKey("tvTitle")) {
      String tvTitle = (String) arguments.get("tvTitle");
      __result.putString("tvTitle", tvTitle);
    } else {
      __result.putString("tvTitle", null);
    }
    if (arguments.containsKey("episode")) {
      Episode episode = (Episode) arguments.get("episode");
      // Parcelable is preferred when the class implements it. A null value also takes this branch,
      // because Class.cast returns null for null and putParcelable accepts null.
      if (Parcelable.class.isAssignableFrom(Episode.class) || episode == null) {
        __result.putParcelable("episode", (Parcelable) Parcelable.class.cast(episode));
      } else if (Serializable.class.isAssignableFrom(Episode.class)) {
        __result.putSerializable("episode", (Serializable) Serializable.class.cast(episode));
      } else {
        throw new UnsupportedOperationException(Episode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing entry is written as an explicit null under the key. fromBundle then finds the
      // key present and reads null rather than taking its default branch; both paths give null.
      __result.putSerializable("episode", null);
    }
    if (arguments.containsKey("skipList")) {
      SkipList skipList = (SkipList) arguments.get("skipList");
      if (Parcelable.class.isAssignableFrom(SkipList.class) || skipList == null) {
        __result.putParcelable("skipList", (Parcelable) Parcelable.class.cast(skipList));
      } else if (Serializable.class.isAssignableFrom(SkipList.class)) {
        __result.putSerializable("skipList", (Serializable) Serializable.class.cast(skipList));
      } else {
        throw new UnsupportedOperationException(SkipList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("skipList", null);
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
    PlayerFragmentArgs that = (PlayerFragmentArgs) object;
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
    if (arguments.containsKey("videoUrl") != that.arguments.containsKey("videoUrl")) {
      return false;
    }
    if (getVideoUrl() != null ? !getVideoUrl().equals(that.getVideoUrl()) : that.getVideoUrl() != null) {
      return false;
    }
    if (arguments.containsKey("videoSubtitle") != that.arguments.containsKey("videoSubtitle")) {
      return false;
    }
    if (getVideoSubtitle() != null ? !getVideoSubtitle().equals(that.getVideoSubtitle()) : that.getVideoSubtitle() != null) {
      return false;
    }
    if (arguments.containsKey("tvVideoUrl") != that.arguments.containsKey("tvVideoUrl")) {
      return false;
    }
    if (getTvVideoUrl() != null ? !getTvVideoUrl().equals(that.getTvVideoUrl()) : that.getTvVideoUrl() != null) {
      return false;
    }
    if (arguments.containsKey("tvTitle") != that.arguments.containsKey("tvTitle")) {
      return false;
    }
    if (getTvTitle() != null ? !getTvTitle().equals(that.getTvTitle()) : that.getTvTitle() != null) {
      return false;
    }
    if (arguments.containsKey("episode") != that.arguments.containsKey("episode")) {
      return false;
    }
    if (getEpisode() != null ? !getEpisode().equals(that.getEpisode()) : that.getEpisode() != null) {
      return false;
    }
    if (arguments.containsKey("skipList") != that.arguments.containsKey("skipList")) {
      return false;
    }
    if (getSkipList() != null ? !getSkipList().equals(that.getSkipList()) : that.getSkipList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the twelve getter results in the same order as equals, using the usual 31 multiplier,
    // 0 for a null object and the raw int for the ids; overflow simply wraps. For an instance
    // built from an empty Bundle (where "" hashes to 0), the first five steps give 31, 961, 29791,
    // 923521, then 31*923521 - 1 = 28629150.
    int result = 1;
    result = 31 * result + (getMovieName() != null ? getMovieName().hashCode() : 0);
    result = 31 * result + (getSeasonName() != null ? getSeasonName().hashCode() : 0);
    result = 31 * result + (getEpisodeName() != null ? getEpisodeName().hashCode() : 0);
    result = 31 * result + getMovieId();
    result = 31 * result + getSeasonId();
    result = 31 * result + (getEpisodeKey() != null ? getEpisodeKey().hashCode() : 0);
    result = 31 * result + (getVideoUrl() != null ? getVideoUrl().hashCode() : 0);
    result = 31 * result + (getVideoSubtitle() != null ? getVideoSubtitle().hashCode() : 0);
    result = 31 * result + (getTvVideoUrl() != null ? getTvVideoUrl().hashCode() : 0);
    result = 31 * result + (getTvTitle() != null ? getTvTitle().hashCode() : 0);
    result = 31 * result + (getEpisode() != null ? getEpisode().hashCode() : 0);
    result = 31 * result + (getSkipList() != null ? getSkipList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Uses the getters, so null fields print as "null" and empty strings print as nothing after
    // the equals sign.
    return "PlayerFragmentArgs{"
        + "movieName=" + getMovieName()
        + ", seasonName=" + getSeasonName()
        + ", episodeName=" + getEpisodeName()
        + ", movieId=" + getMovieId()
        + ", seasonId=" + getSeasonId()
        + ", episodeKey=" + getEpisodeKey()
        + ", videoUrl=" + getVideoUrl()
        + ", videoSubtitle=" + getVideoSubtitle()
        + ", tvVideoUrl=" + getTvVideoUrl()
        + ", tvTitle=" + getTvTitle()
        + ", episode=" + getEpisode()
        + ", skipList=" + getSkipList()
        + "}";
  }

  /**
   * Collects arguments in its own map. No setter has to be called before build(), so a built
   * instance holds only the keys that were set or copied in.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from a copy of an existing instance's entries, so setters here change only the
     * builder. The copy is shallow: Episode and SkipList objects are shared.
     */
    public Builder(PlayerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public PlayerFragmentArgs build() {
      // The private constructor copies the map again. One builder can therefore build several
      // instances and still be changed after each build without affecting earlier ones.
      PlayerFragmentArgs result = new PlayerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMovieName(@NonNull String movieName) {
      // Rejects null at set time for the four non-null strings, matching fromBundle's check for a
      // present-but-null value. The nullable setters below accept null and store it as a present
      // key.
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
    public Builder setMovieId(int movieId) {
      // The int is boxed into an Integer in the map, which is the form the outer class's getters
      // unbox.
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
      if (episodeKey == null) {
        throw new IllegalArgumentException("Argument \"episodeKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("episodeKey", episodeKey);
      return this;
    }

    @NonNull
    public Builder setVideoUrl(@Nullable String videoUrl) {
      this.arguments.put("videoUrl", videoUrl);
      return this;
    }

    @NonNull
    public Builder setVideoSubtitle(@Nullable String videoSubtitle) {
      this.arguments.put("videoSubtitle", videoSubtitle);
      return this;
    }

    @NonNull
    public Builder setTvVideoUrl(@Nullable String tvVideoUrl) {
      this.arguments.put("tvVideoUrl", tvVideoUrl);
      return this;
    }

    @NonNull
    public Builder setTvTitle(@Nullable String tvTitle) {
      this.arguments.put("tvTitle", tvTitle);
      return this;
    }

    @NonNull
    public Builder setEpisode(@Nullable Episode episode) {
      this.arguments.put("episode", episode);
      return this;
    }

    @NonNull
    public Builder setSkipList(@Nullable SkipList skipList) {
      this.arguments.put("skipList", skipList);
      return this;
    }

    /**
     * The Builder's getters read its own map directly, so they reflect only the setters called so
     * far, plus any entries copied from an instance.
     */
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
    @Nullable
    public String getVideoUrl() {
      return (String) arguments.get("videoUrl");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getVideoSubtitle() {
      return (String) arguments.get("videoSubtitle");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTvVideoUrl() {
      return (String) arguments.get("tvVideoUrl");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTvTitle() {
      return (String) arguments.get("tvTitle");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Episode getEpisode() {
      return (Episode) arguments.get("episode");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SkipList getSkipList() {
      return (SkipList) arguments.get("skipList");
    }
  }
}
