/*
 * Immutable value pairing a page load status with an optional message; instances come only from
 * the four static factories, and only error stores a message, so every other status returns a null
 * message.
 */
package com.ixlarix.android.ui.main;

public class PageResource {

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING,
        /**
         * A separate state from LOADING, which lets callers tell a first load from a later one.
         */
        INITIAL_LOADING
    }

    private final Status status;
    private final String message;

    private PageResource(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public static PageResource initialLoading() {
        return new PageResource(Status.INITIAL_LOADING, null);
    }

    public static PageResource success() {
        return new PageResource(Status.SUCCESS, null);
    }

    public static PageResource error(String msg) {
        return new PageResource(Status.ERROR, msg);
    }

    public static PageResource loading() {
        return new PageResource(Status.LOADING, null);
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
