/*
 * Room entity for search_history_table that pairs a generated uid with the searched text; toString
 * returns the text so the object can be shown as-is wherever its string form is used.
 */
package com.ixlarix.android.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "search_history_table")
public class SearchHistory {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    /**
     * There is no setter, so Room fills this field through the constructor when it reads a row.
     */
    private String text;

    public SearchHistory(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @NonNull
    @Override
    public String toString() {
        return text;
    }
}
