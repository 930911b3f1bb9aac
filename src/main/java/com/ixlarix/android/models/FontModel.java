/*
 * Pairs a display name with an int resource id; toString returns the name, so lists that render
 * items through toString show the name.
 */
package com.ixlarix.android.models;

public class FontModel {
    private String name;
    private int resourceId;

    public FontModel(String name, int resourceId) {
        this.name = name;
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    @Override
    public String toString() {
        return name;
    }
}
