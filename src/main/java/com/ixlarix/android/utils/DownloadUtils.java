/*
 * Queues video and subtitle files with the system DownloadManager into the app's external files
 * Movies folder, and returns the id, path and name needed to track each download later. Pause and
 * resume write straight to the download provider's table, matching rows by the file name that was
 * also used as the download title. Removal drops the download and deletes the file at the given
 * path.
 */
package com.ixlarix.android.utils;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import com.ixlarix.android.models.DownloadResponseModel;

import java.io.File;

public class DownloadUtils {
    // The download provider's own table, where the "control" column pauses (1) or runs (0) a download
    private static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");
    private static final String COLUMN_CONTROL = "control";

    public static DownloadResponseModel startDownloading(String title, String url, Context context) {
        // For example, title "Trip" with a URL ending in "clip.mkv" gives "Trip.mkv", while a URL
        // with no readable extension gives "Trip.mp4".
        String fileName = title + "." + extension(url, "mp4");
        return enqueue(context, url, fileName, Environment.DIRECTORY_MOVIES);
    }

    public static DownloadResponseModel startDownloadingSubtitle(String url, Context context) {
        // Subtitle file names are guessed from the URL alone.
        String fileName = URLUtil.guessFileName(url, null, null);
        return enqueue(context, url, fileName, Environment.DIRECTORY_MOVIES);
    }

    public static void removeDownload(Context context, long downloadId, String filePath) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.remove(downloadId);
        // A null path skips deleting the file.
        if (filePath != null) {
            new File(filePath).delete();
        }
    }

    public static boolean pauseDownload(Context context, String fileName) {
        // Rows are matched by title, so fileName has to be the name returned in
        // DownloadResponseModel, which enqueue also sets as the title.
        return setControl(context, fileName, 1);
    }

    public static boolean resumeDownload(Context context, String fileName) {
        return setControl(context, fileName, 0);
    }

    private static DownloadResponseModel enqueue(Context context, String url, String fileName, String directory) {
        // getExternalFilesDir is app-specific storage: writing there needs no storage permission,
        // and the files are removed with the app.
        File file = new File(context.getExternalFilesDir(directory), fileName);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(file));
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = downloadManager.enqueue(request);
        return new DownloadResponseModel(downloadId, file.getAbsolutePath(), fileName);
    }

    private static boolean setControl(Context context, String fileName, int control) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_CONTROL, control);
        try {
            // Returns true only if at least one row with this title changed, and every download
            // sharing the title is changed. Any RuntimeException from the provider, such as a
            // SecurityException, gives false.
            return context.getContentResolver().update(DOWNLOADS_URI, values, "title=?", new String[]{fileName}) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String extension(String url, String fallback) {
        String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(url);
        // getFileExtensionFromUrl returns an empty string when the URL has no extension, and that
        // case falls back too.
        return extension == null || extension.isEmpty() ? fallback : extension;
    }
}
