/*
 * Typed reader for the four navigation arguments of the comment-update screen. fromBundle checks
 * that each required key is present and that the object arguments are not null, throwing
 * IllegalArgumentException otherwise. It copies the values into a map that the getters cast back.
 * The constructor is private, so fromBundle is the only way to get an instance.
 */
package com.ixlarix.android.ui.main.comment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class UpdateCommentFragmentArgs implements NavArgs {
    /**
     * The raw map holds the values boxed; each getter casts back to the type stored for its key.
     */
    private final HashMap arguments = new HashMap();

    private UpdateCommentFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static UpdateCommentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        UpdateCommentFragmentArgs __result = new UpdateCommentFragmentArgs();
        // The bundle must unmarshal UpdateComment, an app class, so it is given this class's
        // loader before any value is read.
        bundle.setClassLoader(UpdateCommentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("updateComment")) {
            // The test depends only on the class, so for a given UpdateComment it always takes the
            // same branch; otherwise the method throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(UpdateComment.class) || Serializable.class.isAssignableFrom(UpdateComment.class)) {
                UpdateComment updateComment = (UpdateComment) bundle.get("updateComment");
                if (updateComment == null) {
                    // A key that is present but holds null is rejected just like a missing key.
                    throw new IllegalArgumentException("Argument \"updateComment\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("updateComment", updateComment);
            } else {
                throw new UnsupportedOperationException(UpdateComment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"updateComment\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("body")) {
            String body;
            body = bundle.getString("body");
            if (body == null) {
                throw new IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("body", body);
        } else {
            throw new IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("id")) {
            int id;
            // getInt returns 0 if the stored value is not an int, so a mistyped id reads as 0
            // rather than failing.
            id = bundle.getInt("id");
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("position")) {
            int position;
            position = bundle.getInt("position");
            __result.arguments.put("position", position);
        } else {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public UpdateComment getUpdateComment() {
        return (UpdateComment) arguments.get("updateComment");
    }

    @NonNull
    public String getBody() {
        return (String) arguments.get("body");
    }

    /**
     * Unboxing cannot meet null here, because fromBundle either stores id or throws before any
     * instance exists.
     */
    public int getId() {
        return (int) arguments.get("id");
    }

    public int getPosition() {
        return (int) arguments.get("position");
    }
}
