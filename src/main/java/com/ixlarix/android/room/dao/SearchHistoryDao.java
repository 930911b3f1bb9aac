/*
 * Room DAO that stores search texts and reads them back from search_history_table, either one by
 * text or all at once.
 */
package com.ixlarix.android.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixlarix.android.room.entity.SearchHistory;

import java.util.List;

@Dao
public interface SearchHistoryDao {
    /**
     * Gives at most one row even if the same text was inserted more than once, and null when it is
     * absent.
     */
    @Query("select * from search_history_table where text =:text limit 1")
    SearchHistory get(String text);

    @Insert
    void insert(SearchHistory searchHistory);

    @Query("select * from search_history_table")
    List<SearchHistory> getList();
}
