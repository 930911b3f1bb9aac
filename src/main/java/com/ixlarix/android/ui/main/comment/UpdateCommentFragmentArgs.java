package com.ixlarix.android.ui.main.comment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class UpdateCommentFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private UpdateCommentFragmentArgs() {
    }

    private UpdateCommentFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static UpdateCommentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        UpdateCommentFragmentArgs __result = new UpdateCommentFragmentArgs();
        bundle.setClassLoader(UpdateCommentFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("updateComment")) {
            if (Parcelable.class.isAssignableFrom(UpdateComment.class) || Serializable.class.isAssignableFrom(UpdateComment.class)) {
                UpdateComment updateComment = (UpdateComment) bundle.get("updateComment");
                if (updateComment == null) {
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

    public int getId() {
        return (int) arguments.get("id");
    }

    public int getPosition() {
        return (int) arguments.get("position");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("updateComment")) {
            UpdateComment updateComment = (UpdateComment) arguments.get("updateComment");
            if (Parcelable.class.isAssignableFrom(UpdateComment.class) || updateComment == null) {
                __result.putParcelable("updateComment", Parcelable.class.cast(updateComment));
            } else if (Serializable.class.isAssignableFrom(UpdateComment.class)) {
                __result.putSerializable("updateComment", Serializable.class.cast(updateComment));
            } else {
                throw new UnsupportedOperationException(UpdateComment.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("body")) {
            String body = (String) arguments.get("body");
            __result.putString("body", body);
        }
        if (arguments.containsKey("id")) {
            int id = (int) arguments.get("id");
            __result.putInt("id", id);
        }
        if (arguments.containsKey("position")) {
            int position = (int) arguments.get("position");
            __result.putInt("position", position);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UpdateCommentFragmentArgs that = (UpdateCommentFragmentArgs) object;
        if (arguments.containsKey("updateComment") != that.arguments.containsKey("updateComment")) {
            return false;
        }
        if (getUpdateComment() != null ? !getUpdateComment().equals(that.getUpdateComment()) : that.getUpdateComment() != null) {
            return false;
        }
        if (arguments.containsKey("body") != that.arguments.containsKey("body")) {
            return false;
        }
        if (getBody() != null ? !getBody().equals(that.getBody()) : that.getBody() != null) {
            return false;
        }
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
            return false;
        }
        if (getPosition() != that.getPosition()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getUpdateComment() != null ? getUpdateComment().hashCode() : 0);
        result = 31 * result + (getBody() != null ? getBody().hashCode() : 0);
        result = 31 * result + getId();
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    public String toString() {
        return "UpdateCommentFragmentArgs{"
                + "updateComment=" + getUpdateComment()
                + ", body=" + getBody()
                + ", id=" + getId()
                + ", position=" + getPosition()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull UpdateComment updateComment, @NonNull String body, int id, int position) {
            if (updateComment == null) {
                throw new IllegalArgumentException("Argument \"updateComment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("updateComment", updateComment);
            if (body == null) {
                throw new IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("body", body);
            this.arguments.put("id", id);
            this.arguments.put("position", position);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull UpdateCommentFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public UpdateCommentFragmentArgs build() {
            UpdateCommentFragmentArgs result = new UpdateCommentFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setUpdateComment(@NonNull UpdateComment updateComment) {
            if (updateComment == null) {
                throw new IllegalArgumentException("Argument \"updateComment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("updateComment", updateComment);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setBody(@NonNull String body) {
            if (body == null) {
                throw new IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("body", body);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setId(int id) {
            this.arguments.put("id", id);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setPosition(int position) {
            this.arguments.put("position", position);
            return this;
        }

        @NonNull
        public UpdateComment getUpdateComment() {
            return (UpdateComment) arguments.get("updateComment");
        }

        @NonNull
        public String getBody() {
            return (String) arguments.get("body");
        }

        public int getId() {
            return (int) arguments.get("id");
        }

        public int getPosition() {
            return (int) arguments.get("position");
        }
    }
}
