/*
 * Saves search terms without storing duplicate text, and reads the stored search list back from
 * the search history DAO.
 */
package com.ixlarix.android.room.repo;

import android.app.Application;
import android.util.Log;

import com.ixlarix.android.di.AppScope;
import com.ixlarix.android.room.DataBase;
import com.ixlarix.android.room.dao.SearchHistoryDao;
import com.ixlarix.android.room.entity.SearchHistory;

import java.util.List;

import javax.inject.Inject;

@AppScope
public class SearchHistoryRepo {
    private static final String TAG = "SearchHistoryRepo";
    private final SearchHistoryDao searchHistoryDao;

    @Inject
    public SearchHistoryRepo(Application application) {
        searchHistoryDao = DataBase.getDatabase(application).searchHistoryDao();
    }

    public void insert(SearchHistory searchHistory) {
        // Looks up an existing row by the entry's text before writing, so repeating a search
        // leaves the earlier row as it was.
        SearchHistory searchHistoryExist = searchHistoryDao.get(searchHistory.getText());
        // A null result means no row with this text exists yet, so only then is the new entry
        // inserted; otherwise the call just logs and returns.
        if (searchHistoryExist == null) {
            Log.d(TAG, "insert: " + searchHistory.getText());
            searchHistoryDao.insert(searchHistory);
        } else
            Log.d(TAG, "insert: " + searchHistory.getText() + " is exist");
    }

    public List<SearchHistory> getList() {
        Log.d(TAG, "getList: ");
        return searchHistoryDao.getList();
    }
}
