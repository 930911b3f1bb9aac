/*
 * Nested JSON shape for a connectivity check: the root holds one nested object, which holds a
 * message and a data object with a title; all three classes are Serializable so the whole tree
 * serialises together.
 */
package com.ixlarix.android.networks.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckNetworkResponse implements Serializable {

    @Expose
    @SerializedName("vodu")
    private Vodu vodu;

    /**
     * Any level is null when the reply omits that key, so reading getVodu().getData().getTitle()
     * needs a check at each step.
     */
    public Vodu getVodu() {
        return vodu;
    }

    public static class Vodu implements Serializable {
        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("data")
        private Data data;

        public String getMessage() {
            return message;
        }

        public Data getData() {
            return data;
        }
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
