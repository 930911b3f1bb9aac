/*
 * Serializable carrier for a list of videos and an index into it, both set once in the
 * constructor; no range check is done, so callers must keep the index within the list.
 */
package com.ixlarix.android.models;

import com.ixlarix.android.networks.response.video.Video;

import java.io.Serializable;
import java.util.List;

public class VideoParams implements Serializable {
    private List<Video> video;
    private int index;

    public VideoParams(List<Video> video, int index) {
        this.video = video;
        this.index = index;
    }

    public List<Video> getVideo() {
        return video;
    }

    public int getIndex() {
        return index;
    }
}
