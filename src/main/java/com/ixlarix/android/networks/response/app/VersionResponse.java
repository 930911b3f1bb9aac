/*
 * Version check result with a version string, message and url, plus a found flag sent as an int.
 */
package com.ixlarix.android.networks.response.app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponse {

    @Expose
    @SerializedName("found")
    private int found;

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Only the value 1 means found; 0, a missing key (which leaves 0) or any other number reads as
     * false.
     */
    public boolean isFound() {
        return found == 1;
    }

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
