/*
 * Holds the navigation arguments of the reply screen in a map: a single required int under the key
 * "requestId". fromBundle reads the value from a Bundle and rejects a Bundle that lacks it, and
 * toBundle writes it back. Builder creates or copies an instance and lets the value change before
 * build. Equality, hash and text form all come from that one value.
 */
package com.ixlarix.android.ui.main.reply;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;
import java.util.Map;

public class ReplyFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; values are stored as boxed Integers, which the int casts in the
     * getters unbox.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ReplyFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ReplyFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to a Builder's map do not alter an instance it
        // already built.
        this.arguments.putAll((Map<String, Object>) argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static com.ixlarix.android.ui.main.reply.ReplyFragmentArgs fromBundle(Bundle bundle) {
        com.ixlarix.android.ui.main.reply.ReplyFragmentArgs __result = new com.ixlarix.android.ui.main.reply.ReplyFragmentArgs();
        // Sets the class loader before any lookup, so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(com.ixlarix.android.ui.main.reply.ReplyFragmentArgs.class.getClassLoader());
        // The argument has no default, so a missing key fails at once with
        // IllegalArgumentException. A present key is read with getInt; for example, requestId 42
        // is stored as 42.
        if (bundle.containsKey("requestId")) {
            int requestId;
            requestId = bundle.getInt("requestId");
            __result.arguments.put("requestId", requestId);
        } else {
            throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getRequestId() {
        return (int) arguments.get("requestId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("requestId")) {
            int requestId = (int) arguments.get("requestId");
            __result.putInt("requestId", requestId);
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
        com.ixlarix.android.ui.main.reply.ReplyFragmentArgs that = (com.ixlarix.android.ui.main.reply.ReplyFragmentArgs) object;
        // Two instances differ if only one of them holds the key. Otherwise their int values
        // decide, so two args built with requestId 7 are equal.
        if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
            return false;
        }
        if (getRequestId() != that.getRequestId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and mixes in the id, so requestId 5 hashes to 31 + 5 = 36. This stays
        // consistent with equals, which compares only that value.
        result = 31 * result + getRequestId();
        return result;
    }

    @Override
    public String toString() {
        return "ReplyFragmentArgs{"
                + "requestId=" + getRequestId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(int requestId) {
            this.arguments.put("requestId", requestId);
        }

        @SuppressWarnings("unchecked")
        public Builder(com.ixlarix.android.ui.main.reply.ReplyFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public com.ixlarix.android.ui.main.reply.ReplyFragmentArgs build() {
            com.ixlarix.android.ui.main.reply.ReplyFragmentArgs result = new com.ixlarix.android.ui.main.reply.ReplyFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public com.ixlarix.android.ui.main.reply.ReplyFragmentArgs.Builder setRequestId(int requestId) {
            arguments.put("requestId", requestId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getRequestId() {
            return (int) arguments.get("requestId");
        }
    }
}
