/*
 * Room query result pairing one DownloadMovie with every DownloadEpisode whose movieUid equals
 * that movie's uid, with episodes ordered by order number when read.
 */
package com.ixlarix.android.room.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.Collections;
import java.util.List;

public class MovieWithEpisodes {
    @Embedded
    private DownloadMovie downloadMovie;

    @Relation(parentColumn = "uid", entityColumn = "movieUid")
    private List<DownloadEpisode> episodes;

    public DownloadMovie getDownloadMovie() {
        return downloadMovie;
    }

    public void setDownloadMovie(DownloadMovie downloadMovie) {
        this.downloadMovie = downloadMovie;
    }


    public List<DownloadEpisode> getEpisodes() {
        // Sorts the stored list in place by ascending orderNumber on every call and returns that
        // same list, so all callers share the sorted order.
        Collections.sort(episodes, (o1, o2) -> (o1.getOrderNumber() - o2.getOrderNumber()));
        return episodes;
    }

    public void setEpisodes(List<DownloadEpisode> episodes) {
        this.episodes = episodes;
    }
}
