/*
 * Report reason with an id and title from JSON; toString returns the title, so lists that render
 * items through toString show it.
 */
package com.ixlarix.android.networks.response.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reason {

    @Expose
    @SerializedName("reason_id")
    private int reasonId;

    @Expose
    @SerializedName("reason_title")
    private String reasonTitle;

    public int getReasonId() {
        return reasonId;
    }

    @Override
    public String toString() {
        return reasonTitle;
    }
}
