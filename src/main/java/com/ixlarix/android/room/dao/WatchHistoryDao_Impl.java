/*
 * Implements WatchHistoryDao by running fixed SQL against watch_history_table through the
 * RoomDatabase given at construction. One insert adapter and one shared update statement are built
 * once in the constructor and reused on every call, while the two lookups build a fresh
 * parameterized query each time. The insert and the update each run inside a transaction that is
 * marked successful only after the statement completes, so an exception ends the transaction
 * without committing. Each lookup maps at most one row back into a WatchHistory and returns null
 * when none matches. All four methods first assert they are not called inside a suspending
 * transaction.
 */
package com.ixlarix.android.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlarix.android.room.entity.WatchHistory;

public final class WatchHistoryDao_Impl implements WatchHistoryDao {
  /**
   * Database that owns the connection, transactions and statement pools used by every method.
   */
  private final RoomDatabase __db;

  /**
   * Built once; binds a WatchHistory into the INSERT statement below.
   */
  private final EntityInsertionAdapter<WatchHistory> __insertionAdapterOfWatchHistory;

  /**
   * Update statement shared across calls; it is acquired before binding and released afterwards so
   * the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public WatchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchHistory = new EntityInsertionAdapter<WatchHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns a fresh row id: an object
        // with uid 0 gets the next id, while one with uid 5 is stored under 5. OR ABORT makes a
        // duplicate uid fail the statement with a constraint exception instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `watch_history_table` (`uid`,`isSeries`,`moviesId`,`seasonId`,`episodeKey`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchHistory value) {
        // Binding positions follow the column list: 1 uid, 2 isSeries, 3 moviesId, 4 seasonId, 5
        // episodeKey, 6 timeStamp.
        stmt.bindLong(1, value.uid);
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, matching how the lookups
        // bind and read it.
        _tmp = value.isSeries() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getMoviesId());
        stmt.bindLong(4, value.getSeasonId());
        // A null key is bound explicitly as SQL NULL rather than passed to bindString.
        if (value.getEpisodeKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEpisodeKey());
        }
        stmt.bindLong(6, value.getTimeStamp());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the timestamp; the row is picked by its uid.
        final String _query = "update watch_history_table set timeStamp=? where uid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WatchHistory watchHistory) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful before endTransaction the insert would be rolled back.
    __db.beginTransaction();
    try {
      // The new row id is not returned to the caller.
      __insertionAdapterOfWatchHistory.insert(watchHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final long uid, final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Parameters are bound in SQL order: timeStamp fills the first placeholder, uid the second.
    _stmt.bindLong(_argIndex, timeStamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an unknown uid updates nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is never
      // left held.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public WatchHistory getLastPositionMovies(final int moviesId, final boolean isSeries) {
    // Matches on movie id and the series flag only, ignoring season and episode; with limit 1 and
    // no ORDER BY, the first row SQLite finds is returned when several match.
    final String _sql = "select * from watch_history_table where moviesId =? And isSeries=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, moviesId);
    _argIndex = 2;
    final int _tmp;
    _tmp = isSeries ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name and throw if a column is absent from the result.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeries");
      final int _cursorIndexOfMoviesId = CursorUtil.getColumnIndexOrThrow(_cursor, "moviesId");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfEpisodeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeKey");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final WatchHistory _result;
      // moveToFirst is false on an empty result, which makes the method return null.
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsSeries;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeries);
        // Any non-zero stored value reads back as true.
        _tmpIsSeries = _tmp_1 != 0;
        final int _tmpMoviesId;
        _tmpMoviesId = _cursor.getInt(_cursorIndexOfMoviesId);
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        final String _tmpEpisodeKey;
        _tmpEpisodeKey = _cursor.getString(_cursorIndexOfEpisodeKey);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result = new WatchHistory(_tmpIsSeries,_tmpMoviesId,_tmpSeasonId,_tmpEpisodeKey,_tmpTimeStamp);
        // uid is not a constructor argument, so it is assigned after the object is built.
        _result.uid = _cursor.getLong(_cursorIndexOfUid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WatchHistory getLastPositionEpisode(final int moviesId, final int seasonId,
      final String episodeKey, final boolean isSeries) {
    // A row is returned only when movie id, season id, episode key and series flag all match.
    final String _sql = "select * from watch_history_table where moviesId =? And seasonId =? And episodeKey =? And isSeries=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, moviesId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, seasonId);
    _argIndex = 3;
    if (episodeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeKey);
    }
    _argIndex = 4;
    final int _tmp;
    _tmp = isSeries ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIsSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeries");
      final int _cursorIndexOfMoviesId = CursorUtil.getColumnIndexOrThrow(_cursor, "moviesId");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfEpisodeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeKey");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final WatchHistory _result;
      // Mapping mirrors getLastPositionMovies: null when no row, uid set after construction.
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsSeries;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeries);
        _tmpIsSeries = _tmp_1 != 0;
        final int _tmpMoviesId;
        _tmpMoviesId = _cursor.getInt(_cursorIndexOfMoviesId);
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        final String _tmpEpisodeKey;
        _tmpEpisodeKey = _cursor.getString(_cursorIndexOfEpisodeKey);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result = new WatchHistory(_tmpIsSeries,_tmpMoviesId,_tmpSeasonId,_tmpEpisodeKey,_tmpTimeStamp);
        _result.uid = _cursor.getLong(_cursorIndexOfUid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
