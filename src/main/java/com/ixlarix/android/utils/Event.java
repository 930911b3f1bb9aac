/*
 * Wraps a value so that only its first reader receives it. This stops a LiveData value that is
 * delivered again, such as after a view is recreated, from being handled twice.
 */
package com.ixlarix.android.utils;

public class Event<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public boolean isHandled() {
        return hasBeenHandled;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        // Reading the content marks it handled; calling isHandled does not.
        hasBeenHandled = true;
        return content;
    }
}
