/*
 * Holds the download identifier, file path and file name for one video download, as a mutable bean
 * with a getter and a setter for each field.
 */
package com.ixlarix.android.models;

public class DownloadResponseModel {
    /**
     * Stored as a primitive long, so it can never be null; an unset value reads as 0.
     */
    private long videoDownloadId;
    private String videoFilePath;
    private String fileName;

    public DownloadResponseModel(long videoDownloadId, String videoFilePath, String fileName) {
        this.videoDownloadId = videoDownloadId;
        this.videoFilePath = videoFilePath;
        this.fileName = fileName;
    }

    public long getVideoDownloadId() {
        return videoDownloadId;
    }

    public void setVideoDownloadId(long videoDownloadId) {
        this.videoDownloadId = videoDownloadId;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
