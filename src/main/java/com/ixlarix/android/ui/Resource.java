/*
 * Immutable wrapper that pairs a load status with optional data and an optional message. The three
 * factories set the status: success and loading leave the message null, while error requires one.
 */
package com.ixlarix.android.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Resource<T> {

    /**
     * Only these three states exist; a consumer switching on getStatus covers every case with
     * them.
     */
    public enum Status {SUCCESS, ERROR, LOADING}

    @NonNull
    private final Status status;

    @Nullable
    private final T data;

    @Nullable
    private final String message;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * Data may travel with the error, so a consumer can keep showing the last good value next to
     * the message.
     */
    public static <T> Resource<T> error(@NonNull String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    /**
     * Data is optional here; passing the previous value lets a screen keep it visible while the
     * new load runs.
     */
    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    @NonNull
    public Status getStatus() {
        return status;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public String getMessage() {
        return message;
    }
}
