/*
 * Room entity for one downloaded episode, tied to its parent DownloadMovie row through movieUid.
 * DownloadMovieDao inserts it, changes progress, status and fileSize through updateEpisode, and
 * lists it by movieUid. The constructor sets the identifying, naming and file-location fields, and
 * everything else starts at Java defaults (0, false, null) until a setter runs. Room builds rows
 * through that constructor and fills the remaining private fields through their setters, while uid
 * is set as a public field.
 */
package com.ixlarix.android.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DownloadEpisode {
    /**
     * Stays 0 until insert; with autoGenerate a value of 0 counts as unset, so the database
     * assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;

    /**
     * Holds the uid of the parent DownloadMovie row; getEpisodesBySeriesId selects episodes on
     * this column.
     */
    private long movieUid;
    private long downloadId;
    private int episodeId;
    private int seasonId;
    private int seriesId;
    private String seasonName;
    private String seriesName;
    private String key;
    private String title;
    private String filePath;
    private String fileName;
    /**
     * progress, fileSize and status are the three columns that updateEpisode overwrites together.
     */
    private int progress;
    private long fileSize;
    private int status;
    private int orderNumber;
    /**
     * These subtitle fields are not set by the constructor, so a new episode starts with
     * haveSubtitle false, no subtitle path, and a subtitle id and status of 0.
     */
    private boolean haveSubtitle;
    private String subtitleFilePath;
    private long subtitleDownloadId;
    private int subtitleStatus;
    private String skipList;

    /**
     * episodeId is not a parameter, so it stays 0 unless setEpisodeId is called; Room matches
     * these parameter names to the column names when it reads a row back.
     */
    public DownloadEpisode(long movieUid, long downloadId, int seasonId, int seriesId, String seasonName, String seriesName, String key, String title, String filePath, String fileName, int orderNumber) {
        this.movieUid = movieUid;
        this.downloadId = downloadId;
        this.seasonId = seasonId;
        this.seriesId = seriesId;
        this.seasonName = seasonName;
        this.seriesName = seriesName;
        this.key = key;
        this.title = title;
        this.filePath = filePath;
        this.fileName = fileName;
        this.orderNumber = orderNumber;
    }

    /**
     * There is no setter; Room and callers write the public field directly.
     */
    public long getUid() {
        return uid;
    }

    public long getMovieUid() {
        return movieUid;
    }

    public void setMovieUid(long movieUid) {
        this.movieUid = movieUid;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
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

    public String getSkipList() {
        return skipList;
    }

    public void setSkipList(String skipList) {
        this.skipList = skipList;
    }
}
