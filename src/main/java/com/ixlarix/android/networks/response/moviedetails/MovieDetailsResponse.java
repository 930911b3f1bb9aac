/*
 * Full movie details parsed from JSON: text fields, string lists for language, genre and actors,
 * counts, int flags read as booleans, a list of comments and a list of seasons. The two-argument
 * constructor fills only id and title and leaves every other field null or 0, so code showing such
 * an instance must cope with null lists and text.
 */
package com.ixlarix.android.networks.response.moviedetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MovieDetailsResponse implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("poster")
    private String poster;

    @Expose
    @SerializedName("year")
    private String year;

    /**
     * Year, runtime and imdbrate arrive as strings, so any numeric use needs parsing by the
     * caller.
     */
    @Expose
    @SerializedName("runtime")
    private String runtime;

    @Expose
    @SerializedName("imdbrate")
    private String imdbrate;

    @Expose
    @SerializedName("story")
    private String story;

    @Expose
    @SerializedName("trailer")
    private String trailer;

    @Expose
    @SerializedName("family_comment")
    private String familyComment;

    @Expose
    @SerializedName("language")
    private List<String> language;

    @Expose
    @SerializedName("genre")
    private List<String> genre;

    @Expose
    @SerializedName("actors")
    private List<String> actors;

    /**
     * Sent by the server rather than derived from comments.size(), so the two can differ, for
     * example when only some comments are included.
     */
    @Expose
    @SerializedName("comments_count")
    private int commentsCount;

    @Expose
    @SerializedName("views")
    private int views;

    @Expose
    @SerializedName("is_family")
    private int isFamily;

    @Expose
    @SerializedName("is_fav")
    private int isFav;

    @Expose
    @SerializedName("is_series")
    private int isSeries;

    @Expose
    @SerializedName("comment_closed")
    private int commentClosed;

    @Expose
    @SerializedName("comments")
    private List<Comment> comments;

    @Expose
    @SerializedName("seasons")
    private List<Season> seasons;

    public MovieDetailsResponse(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getYear() {
        return year;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getImdbrate() {
        return imdbrate;
    }

    public String getStory() {
        return story;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getFamilyComment() {
        return familyComment;
    }

    public List<String> getLanguage() {
        return language;
    }

    public List<String> getGenre() {
        return genre;
    }

    public List<String> getActors() {
        return actors;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public int getViews() {
        return views;
    }

    /**
     * Each of the four flag methods returns true only when its int is exactly 1; a missing key
     * leaves 0 and reads as false.
     */
    public boolean isFamily() {
        return isFamily == 1;
    }

    public boolean isFav() {
        return isFav == 1;
    }

    public boolean isSeries() {
        return isSeries == 1;
    }

    public boolean isCommentClosed() {
        return commentClosed == 1;
    }

    /**
     * Lists are returned as the very objects held here, so a change a caller makes to one is seen
     * by every holder of this response.
     */
    public List<Comment> getComments() {
        return comments;
    }

    public List<Season> getSeasons() {
        return seasons;
    }
}
