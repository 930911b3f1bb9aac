/*
 * Room entity for one downloaded title, stored in a table named after the class, holding download
 * ids, file path and name, poster and title, progress and status counters, and optional subtitle
 * download details. Room can build rows only through the constructor not marked @Ignore; the two
 * ignored constructors let application code create records with their download details filled in.
 * isSeries is true after the Room constructor and false after either ignored one, and every other
 * column can be changed later through its setter.
 */
package com.ixlarix.android.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class DownloadMovie {
    @PrimaryKey(autoGenerate = true)
    public long uid;

    /**
     * Download id passed in by the ignored constructors; separate from the row uid.
     */
    private long downloadId;
    private int movieId;
    private String title;
    private String posterUrl;
    private String filePath;

    /**
     * Status and progress are plain integers with no range enforced here; both start at 0.
     */
    private int status;
    private int progress;

    /**
     * Stays 0 unless set by the third constructor or the setter.
     */
    private long fileSize;

    /**
     * Subtitle fields are independent of the main file's path, id and status; haveSubtitle
     * defaults to false.
     */
    private boolean haveSubtitle;
    private String subtitleFilePath;

    private long subtitleDownloadId;
    private int subtitleStatus;

    private String fileName;
    /**
     * Package-private unlike the other columns, with a getter and setter below; stored as a single
     * string.
     */
    String skipList;

    private boolean isSeries;

    /**
     * The only constructor Room can use; sets isSeries to true and leaves ids, paths and counters
     * at 0, false or null.
     */
    public DownloadMovie(int movieId, String title, String posterUrl) {
        this.movieId = movieId;
        this.title = title;
        this.posterUrl = posterUrl;
        this.isSeries = true;
    }

    /**
     * Non-series record with main file path and name; progress, size, status and all subtitle
     * fields stay 0, false or null.
     */
    @Ignore
    public DownloadMovie(long downloadId, int movieId, String title, String posterUrl, String filePath, String fileName) {
        this.downloadId = downloadId;
        this.movieId = movieId;
        this.title = title;
        this.posterUrl = posterUrl;
        this.filePath = filePath;
        this.fileName = fileName;
        this.isSeries = false;
    }

    /**
     * Non-series record that also carries progress, size and subtitle details; fileName, status,
     * subtitleStatus and skipList stay unset.
     */
    @Ignore
    public DownloadMovie(long downloadId, int movieId, String title, String posterUrl, String filePath, int progress, long fileSize, boolean haveSubtitle, String subtitleFilePath, long subtitleDownloadId) {
        this.downloadId = downloadId;
        this.movieId = movieId;
        this.title = title;
        this.posterUrl = posterUrl;
        this.filePath = filePath;
        this.progress = progress;
        this.fileSize = fileSize;
        this.haveSubtitle = haveSubtitle;
        this.subtitleFilePath = subtitleFilePath;
        this.subtitleDownloadId = subtitleDownloadId;
        this.isSeries = false;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isSeries() {
        return isSeries;
    }

    public void setSeries(boolean series) {
        isSeries = series;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHaveSubtitle() {
        return haveSubtitle;
    }

    public void setHaveSubtitle(boolean haveSubtitle) {
        this.haveSubtitle = haveSubtitle;
    }

    public String getSubtitleFilePath() {
        return subtitleFilePath;
    }

    public void setSubtitleFilePath(String subtitleFilePath) {
        this.subtitleFilePath = subtitleFilePath;
    }

    public long getSubtitleDownloadId() {
        return subtitleDownloadId;
    }

    public void setSubtitleDownloadId(long subtitleDownloadId) {
        this.subtitleDownloadId = subtitleDownloadId;
    }

    public int getSubtitleStatus() {
        return subtitleStatus;
    }

    public void setSubtitleStatus(int subtitleStatus) {
        this.subtitleStatus = subtitleStatus;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSkipList() {
        return skipList;
    }

    public void setSkipList(String skipList) {
        this.skipList = skipList;
    }
}
