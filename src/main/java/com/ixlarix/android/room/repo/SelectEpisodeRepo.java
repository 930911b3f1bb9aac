/*
 * Stores and reads the record of which episode is selected for a series, passing each call
 * straight to the DAO. It does not choose between insert and update; the caller must.
 */
package com.ixlarix.android.room.repo;

import android.app.Application;

import com.ixlarix.android.di.AppScope;
import com.ixlarix.android.room.DataBase;
import com.ixlarix.android.room.dao.SelectEpisodeDao;
import com.ixlarix.android.room.entity.SelectEpisode;

import javax.inject.Inject;

@AppScope
public class SelectEpisodeRepo {
    private final SelectEpisodeDao selectEpisodeDao;

    @Inject
    public SelectEpisodeRepo(Application application) {
        // The DAO comes from the shared database once, at construction.
        selectEpisodeDao = DataBase.getDatabase(application).selectEpisodeDao();
    }

    public void insert(SelectEpisode selectEpisode) {
        selectEpisodeDao.insert(selectEpisode);
    }

    public void update(SelectEpisode selectEpisode) {
        selectEpisodeDao.update(selectEpisode);
    }

    /**
     * The series id is an int here, matching the DAO lookup.
     */
    public SelectEpisode getBySeriesId(int seriesId) {
        return selectEpisodeDao.getBySeriesId(seriesId);
    }
}
