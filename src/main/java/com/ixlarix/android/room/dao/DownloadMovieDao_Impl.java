/*
 * Stores downloaded movies and their episodes in two SQLite tables through Room and reads them
 * back as entity objects. Each write runs in its own transaction. Inserts go through insertion
 * adapters that bind entity fields to positional parameters. Progress updates and deletes reuse
 * shared prepared statements, which must be acquired, bound, executed and then released in that
 * order. Single-row reads map the first matching row or return null, and list reads map every row.
 * getDownloadMovies joins the two tables in memory: it collects the movie uids, loads the episodes
 * whose movieUid is among them in batches of keys, and pairs each movie with its list.
 */
package com.ixlarix.android.room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlarix.android.room.entity.DownloadEpisode;
import com.ixlarix.android.room.entity.DownloadMovie;
import com.ixlarix.android.room.entity.MovieWithEpisodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DownloadMovieDao over one RoomDatabase. Every method uses the same database handle,
 * and the shared statements can be reused because each method gives its statement back in a
 * finally block.
 */
@SuppressWarnings("unchecked")
public final class DownloadMovieDao_Impl implements DownloadMovieDao {
  /**
   * Database handle behind every query, transaction and statement in this class. The caller
   * supplies it and it is never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writes one DownloadMovie row per call. Its bind method maps the entity's fields onto the
   * sixteen placeholders of its INSERT.
   */
  private final EntityInsertionAdapter<DownloadMovie> __insertionAdapterOfDownloadMovie;

  /**
   * Writes one DownloadEpisode row per call. Its bind method maps the entity's fields onto the
   * twenty-one placeholders of its INSERT.
   */
  private final EntityInsertionAdapter<DownloadEpisode> __insertionAdapterOfDownloadEpisode;

  /**
   * Reusable statement that overwrites progress, status and fileSize of the single DownloadMovie
   * row matched by uid.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Reusable statement that overwrites progress, status and fileSize of the single DownloadEpisode
   * row matched by uid.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEpisode;

  /**
   * Reusable statement that deletes the DownloadMovie row matched by uid.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  /**
   * Reusable statement that deletes the DownloadEpisode row matched by uid.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveEpisode;

  /**
   * Builds the two insertion adapters and the four shared statements against the given database.
   * Here they only supply their SQL text and binding logic; no SQL runs until a DAO method is
   * called.
   */
  public DownloadMovieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadMovie = new EntityInsertionAdapter<DownloadMovie>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so an entity whose uid is still 0 is not
        // inserted with the literal key 0. With OR ABORT, any constraint conflict aborts the
        // statement and raises an exception.
        return "INSERT OR ABORT INTO `DownloadMovie` (`uid`,`downloadId`,`movieId`,`title`,`posterUrl`,`filePath`,`progress`,`fileSize`,`status`,`fileName`,`isSeries`,`haveSubtitle`,`subtitleFilePath`,`subtitleDownloadId`,`subtitleStatus`,`skipList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadMovie value) {
        // Bind positions follow the column list in createQuery one to one. Reordering either side
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.getDownloadId());
        stmt.bindLong(3, value.getMovieId());
        // Each nullable string goes through bindNull when it is null, because bindString rejects a
        // null value.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getPosterUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPosterUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilePath());
        }
        stmt.bindLong(7, value.getProgress());
        stmt.bindLong(8, value.getFileSize());
        stmt.bindLong(9, value.getStatus());
        if (value.getFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileName());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false. The read methods turn
        // any non-zero value back into true.
        _tmp = value.isSeries() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHaveSubtitle() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getSubtitleFilePath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubtitleFilePath());
        }
        stmt.bindLong(14, value.getSubtitleDownloadId());
        stmt.bindLong(15, value.getSubtitleStatus());
        if (value.getSkipList() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSkipList());
        }
      }
    };
    this.__insertionAdapterOfDownloadEpisode = new EntityInsertionAdapter<DownloadEpisode>(__db) {
      @Override
      public String createQuery() {
        // The uid uses the same nullif handling as the movie insert. movieUid, at position 2,
        // links an episode to its DownloadMovie row, and the relation fetch later matches rows on
        // it.
        return "INSERT OR ABORT INTO `DownloadEpisode` (`uid`,`movieUid`,`downloadId`,`episodeId`,`seasonId`,`seriesId`,`seasonName`,`seriesName`,`key`,`title`,`filePath`,`fileName`,`progress`,`fileSize`,`status`,`orderNumber`,`haveSubtitle`,`subtitleFilePath`,`subtitleDownloadId`,`subtitleStatus`,`skipList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEpisode value) {
        // Positions 1 to 21 follow the column order in createQuery exactly. For example, key is
        // position 9 and title is position 10.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.getMovieUid());
        stmt.bindLong(3, value.getDownloadId());
        stmt.bindLong(4, value.getEpisodeId());
        stmt.bindLong(5, value.getSeasonId());
        stmt.bindLong(6, value.getSeriesId());
        if (value.getSeasonName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSeasonName());
        }
        if (value.getSeriesName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSeriesName());
        }
        if (value.getKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKey());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFilePath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileName());
        }
        stmt.bindLong(13, value.getProgress());
        stmt.bindLong(14, value.getFileSize());
        stmt.bindLong(15, value.getStatus());
        stmt.bindLong(16, value.getOrderNumber());
        final int _tmp;
        // haveSubtitle is stored as 1 or 0, the same convention as the movie table.
        _tmp = value.isHaveSubtitle() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.getSubtitleFilePath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSubtitleFilePath());
        }
        stmt.bindLong(19, value.getSubtitleDownloadId());
        stmt.bindLong(20, value.getSubtitleStatus());
        if (value.getSkipList() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSkipList());
        }
      }
    };
    // update() binds the parameters in the SQL's order: 1 progress, 2 status, 3 fileSize, 4 uid.
    // That is not the order of the method's arguments, where uid comes first.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update DownloadMovie Set progress=? , status=? , fileSize=? Where uid=?";
        return _query;
      }
    };
    // Uses the same four-parameter layout as the movie update, so updateEpisode binds in the same
    // order.
    this.__preparedStmtOfUpdateEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update DownloadEpisode Set progress=? , status=? , fileSize=? Where uid=?";
        return _query;
      }
    };
    // Removes only the movie row. This statement does not touch episode rows whose movieUid points
    // at it.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From DownloadMovie Where uid=?";
        return _query;
      }
    };
    // Removes one episode row by its own uid. The parent movie row stays in place.
    this.__preparedStmtOfRemoveEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From DownloadEpisode Where uid=?";
        return _query;
      }
    };
  }

  /**
   * Inserts inside a transaction and returns the row id SQLite assigned. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the insert back, so nothing is
   * returned.
   */
  @Override
  public long insert(final DownloadMovie downloadMovie) {
    // Room's check on blocking DAO calls when a suspending transaction is in progress. Every
    // public method here performs it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDownloadMovie.insertAndReturnId(downloadMovie);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, but the assigned row id is discarded. A caller that needs
   * the new episode's uid has to find it through another query.
   */
  @Override
  public void insertEpisode(final DownloadEpisode downloadEpisode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadEpisode.insert(downloadEpisode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds all four values before opening the transaction. The finally block releases the statement
   * even when execution throws, so the next call can reuse it.
   */
  @Override
  public void update(final long uid, final int progress, final int status, final long fileSize) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement when it is free, or a new one if another
    // caller holds it. Either way, release below must be called with the same object.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, fileSize);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so an update for a uid that does not exist completes
      // without any signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Mirrors update for the DownloadEpisode table, with the same bind order: progress, status,
   * fileSize, then uid in the WHERE clause.
   */
  @Override
  public void updateEpisode(final long uid, final int progress, final int status,
      final long fileSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEpisode.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, progress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, fileSize);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      // A uid with no matching episode changes zero rows, and nothing reports it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEpisode.release(_stmt);
    }
  }

  /**
   * Deletes one movie row inside a transaction and releases the shared statement in finally.
   * Deleting a uid that does not exist is a silent no-op.
   */
  @Override
  public void remove(final long uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  /**
   * Deletes one episode row by uid, using the same acquire, transaction and release sequence as
   * remove.
   */
  @Override
  public void removeEpisode(final long uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveEpisode.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveEpisode.release(_stmt);
    }
  }

  /**
   * Filters on both movieId and isSeries, so a movie row and a series row that share a movieId are
   * told apart. Only the first row the cursor yields is returned, since there is no ORDER BY, and
   * null comes back when nothing matches.
   */
  @Override
  public DownloadMovie getDownloadMovie(final int movieId, final boolean isSeries) {
    final String _sql = "Select * From DownloadMovie Where movieId=? AND isSeries=?";
    // Takes a query object from Room's pool sized for two arguments. The finally block returns it
    // to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, movieId);
    _argIndex = 2;
    final int _tmp;
    // isSeries is compared as 1 or 0 because that is how insert stores the boolean.
    _tmp = isSeries ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs directly, without a transaction, because a single SELECT is already consistent on its
    // own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query. getColumnIndexOrThrow throws if a
      // column is absent, rather than reading the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeries");
      final int _cursorIndexOfHaveSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "haveSubtitle");
      final int _cursorIndexOfSubtitleFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFilePath");
      final int _cursorIndexOfSubtitleDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleDownloadId");
      final int _cursorIndexOfSubtitleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleStatus");
      final int _cursorIndexOfSkipList = CursorUtil.getColumnIndexOrThrow(_cursor, "skipList");
      final DownloadMovie _result;
      if(_cursor.moveToFirst()) {
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        final int _tmpMovieId;
        _tmpMovieId = _cursor.getInt(_cursorIndexOfMovieId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpPosterUrl;
        _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final boolean _tmpHaveSubtitle;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHaveSubtitle);
        _tmpHaveSubtitle = _tmp_1 != 0;
        final String _tmpSubtitleFilePath;
        _tmpSubtitleFilePath = _cursor.getString(_cursorIndexOfSubtitleFilePath);
        final long _tmpSubtitleDownloadId;
        _tmpSubtitleDownloadId = _cursor.getLong(_cursorIndexOfSubtitleDownloadId);
        // Only ten fields go through the constructor. uid, status, fileName, isSeries,
        // subtitleStatus and skipList are applied through setters afterwards, so a new entity
        // field must be read in one of those two places.
        _result = new DownloadMovie(_tmpDownloadId,_tmpMovieId,_tmpTitle,_tmpPosterUrl,_tmpFilePath,_tmpProgress,_tmpFileSize,_tmpHaveSubtitle,_tmpSubtitleFilePath,_tmpSubtitleDownloadId);
        _result.uid = _cursor.getLong(_cursorIndexOfUid);
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        final boolean _tmpIsSeries;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSeries);
        _tmpIsSeries = _tmp_2 != 0;
        _result.setSeries(_tmpIsSeries);
        _result.setSubtitleStatus(_cursor.getInt(_cursorIndexOfSubtitleStatus));
        _result.setSkipList(_cursor.getString(_cursorIndexOfSkipList));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one MovieWithEpisodes per DownloadMovie row, each holding the episodes whose movieUid
   * equals that movie's uid. The movie query and the episode query run in one transaction so the
   * episodes match the movie rows read. An empty table gives an empty list, and the episode fetch
   * then returns without querying.
   */
  @Override
  public List<MovieWithEpisodes> getDownloadMovies() {
    final String _sql = "Select * From DownloadMovie";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is walked twice, first to collect keys and then to build results, so it stays
      // open until the finally block.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUrl");
        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfIsSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeries");
        final int _cursorIndexOfHaveSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "haveSubtitle");
        final int _cursorIndexOfSubtitleFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFilePath");
        final int _cursorIndexOfSubtitleDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleDownloadId");
        final int _cursorIndexOfSubtitleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleStatus");
        final int _cursorIndexOfSkipList = CursorUtil.getColumnIndexOrThrow(_cursor, "skipList");
        // Keys are movie uids. Each value starts as an empty list that the relation fetch fills in
        // place, and a uid seen more than once reuses the list already stored.
        final LongSparseArray<ArrayList<DownloadEpisode>> _collectionEpisodes = new LongSparseArray<ArrayList<DownloadEpisode>>();
        while (_cursor.moveToNext()) {
          // A NULL uid cannot match any movieUid, so such a row contributes no key.
          if (!_cursor.isNull(_cursorIndexOfUid)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
            ArrayList<DownloadEpisode> _tmpEpisodesCollection = _collectionEpisodes.get(_tmpKey);
            if (_tmpEpisodesCollection == null) {
              _tmpEpisodesCollection = new ArrayList<DownloadEpisode>();
              _collectionEpisodes.put(_tmpKey, _tmpEpisodesCollection);
            }
          }
        }
        // Rewinds to before the first row so that the second loop's moveToNext starts again at row
        // one.
        _cursor.moveToPosition(-1);
        // Fills the episode lists before any result object is built. The lists handed to
        // MovieWithEpisodes below are therefore already complete.
        __fetchRelationshipDownloadEpisodeAscomVudoAndroidRoomEntityDownloadEpisode(_collectionEpisodes);
        // Sized to the cursor's row count, because exactly one MovieWithEpisodes is added per
        // movie row.
        final List<MovieWithEpisodes> _result = new ArrayList<MovieWithEpisodes>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final DownloadMovie _item;
          // _item is null only when every column of the row is NULL. Otherwise a DownloadMovie is
          // built the same way as in getDownloadMovie.
          if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfDownloadId) && _cursor.isNull(_cursorIndexOfMovieId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPosterUrl) && _cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfFileSize) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfIsSeries) && _cursor.isNull(_cursorIndexOfHaveSubtitle) && _cursor.isNull(_cursorIndexOfSubtitleFilePath) && _cursor.isNull(_cursorIndexOfSubtitleDownloadId) && _cursor.isNull(_cursorIndexOfSubtitleStatus) && _cursor.isNull(_cursorIndexOfSkipList))) {
            final long _tmpDownloadId;
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            final int _tmpMovieId;
            _tmpMovieId = _cursor.getInt(_cursorIndexOfMovieId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPosterUrl;
            _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final boolean _tmpHaveSubtitle;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHaveSubtitle);
            _tmpHaveSubtitle = _tmp != 0;
            final String _tmpSubtitleFilePath;
            _tmpSubtitleFilePath = _cursor.getString(_cursorIndexOfSubtitleFilePath);
            final long _tmpSubtitleDownloadId;
            _tmpSubtitleDownloadId = _cursor.getLong(_cursorIndexOfSubtitleDownloadId);
            _item = new DownloadMovie(_tmpDownloadId,_tmpMovieId,_tmpTitle,_tmpPosterUrl,_tmpFilePath,_tmpProgress,_tmpFileSize,_tmpHaveSubtitle,_tmpSubtitleFilePath,_tmpSubtitleDownloadId);
            _item.uid = _cursor.getLong(_cursorIndexOfUid);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
            final boolean _tmpIsSeries;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeries);
            _tmpIsSeries = _tmp_1 != 0;
            _item.setSeries(_tmpIsSeries);
            _item.setSubtitleStatus(_cursor.getInt(_cursorIndexOfSubtitleStatus));
            _item.setSkipList(_cursor.getString(_cursorIndexOfSkipList));
          }  else  {
            _item = null;
          }
          // Looks up the list the fetch filled. A movie without episodes keeps the empty list from
          // the first pass, and a row with a NULL uid gets a fresh empty list, so setEpisodes
          // never receives null. For example, movie uids 1 and 2 with episode movieUids 1, 1, 2
          // and 5 give uid 1 two episodes and uid 2 one, and the row with movieUid 5 is not
          // attached to either.
          ArrayList<DownloadEpisode> _tmpEpisodesCollection_1 = null;
          final long _tmpKey_1;
          if (!_cursor.isNull(_cursorIndexOfUid)) {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
            _tmpEpisodesCollection_1 = _collectionEpisodes.get(_tmpKey_1);
          }
          if (_tmpEpisodesCollection_1 == null) {
            _tmpEpisodesCollection_1 = new ArrayList<DownloadEpisode>();
          }
          final MovieWithEpisodes _tmpItem = new MovieWithEpisodes();
          _tmpItem.setDownloadMovie(_item);
          _tmpItem.setEpisodes(_tmpEpisodesCollection_1);
          _result.add(_tmpItem);
        }
        // Marked successful only after every row is mapped. If mapping throws, the transaction
        // ends without this call.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Primary-key lookup. It returns the mapped row, or null when no row has this uid.
   */
  @Override
  public DownloadMovie get(final long uid) {
    final String _sql = "Select * From DownloadMovie Where uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // Reads the same sixteen columns as getDownloadMovie and maps them the same way: ten
    // constructor values, then the remaining fields through setters.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeries");
      final int _cursorIndexOfHaveSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "haveSubtitle");
      final int _cursorIndexOfSubtitleFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFilePath");
      final int _cursorIndexOfSubtitleDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleDownloadId");
      final int _cursorIndexOfSubtitleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleStatus");
      final int _cursorIndexOfSkipList = CursorUtil.getColumnIndexOrThrow(_cursor, "skipList");
      final DownloadMovie _result;
      if(_cursor.moveToFirst()) {
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        final int _tmpMovieId;
        _tmpMovieId = _cursor.getInt(_cursorIndexOfMovieId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpPosterUrl;
        _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final boolean _tmpHaveSubtitle;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveSubtitle);
        _tmpHaveSubtitle = _tmp != 0;
        final String _tmpSubtitleFilePath;
        _tmpSubtitleFilePath = _cursor.getString(_cursorIndexOfSubtitleFilePath);
        final long _tmpSubtitleDownloadId;
        _tmpSubtitleDownloadId = _cursor.getLong(_cursorIndexOfSubtitleDownloadId);
        // Same split as in getDownloadMovie: the constructor takes ten values, and uid, status,
        // fileName, isSeries, subtitleStatus and skipList follow as setters.
        _result = new DownloadMovie(_tmpDownloadId,_tmpMovieId,_tmpTitle,_tmpPosterUrl,_tmpFilePath,_tmpProgress,_tmpFileSize,_tmpHaveSubtitle,_tmpSubtitleFilePath,_tmpSubtitleDownloadId);
        _result.uid = _cursor.getLong(_cursorIndexOfUid);
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        final boolean _tmpIsSeries;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeries);
        _tmpIsSeries = _tmp_1 != 0;
        _result.setSeries(_tmpIsSeries);
        _result.setSubtitleStatus(_cursor.getInt(_cursorIndexOfSubtitleStatus));
        _result.setSkipList(_cursor.getString(_cursorIndexOfSkipList));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one episode by its own uid. It returns null when nothing matches and maps only the first
   * row otherwise.
   */
  @Override
  public DownloadEpisode getEpisode(final long uid) {
    final String _sql = "Select * From DownloadEpisode Where uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMovieUid = CursorUtil.getColumnIndexOrThrow(_cursor, "movieUid");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonName");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesName");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfHaveSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "haveSubtitle");
      final int _cursorIndexOfSubtitleFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFilePath");
      final int _cursorIndexOfSubtitleDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleDownloadId");
      final int _cursorIndexOfSubtitleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleStatus");
      final int _cursorIndexOfSkipList = CursorUtil.getColumnIndexOrThrow(_cursor, "skipList");
      final DownloadEpisode _result;
      if(_cursor.moveToFirst()) {
        final long _tmpMovieUid;
        _tmpMovieUid = _cursor.getLong(_cursorIndexOfMovieUid);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        final int _tmpSeriesId;
        _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        final String _tmpSeasonName;
        _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        final String _tmpSeriesName;
        _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        // The constructor covers eleven fields. episodeId is not among them and is set afterwards,
        // together with uid, progress, fileSize, status, the subtitle fields and skipList.
        _result = new DownloadEpisode(_tmpMovieUid,_tmpDownloadId,_tmpSeasonId,_tmpSeriesId,_tmpSeasonName,_tmpSeriesName,_tmpKey,_tmpTitle,_tmpFilePath,_tmpFileName,_tmpOrderNumber);
        _result.uid = _cursor.getLong(_cursorIndexOfUid);
        _result.setEpisodeId(_cursor.getInt(_cursorIndexOfEpisodeId));
        _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _result.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final boolean _tmpHaveSubtitle;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveSubtitle);
        _tmpHaveSubtitle = _tmp != 0;
        _result.setHaveSubtitle(_tmpHaveSubtitle);
        _result.setSubtitleFilePath(_cursor.getString(_cursorIndexOfSubtitleFilePath));
        _result.setSubtitleDownloadId(_cursor.getLong(_cursorIndexOfSubtitleDownloadId));
        _result.setSubtitleStatus(_cursor.getInt(_cursorIndexOfSubtitleStatus));
        _result.setSkipList(_cursor.getString(_cursorIndexOfSkipList));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The argument named uid is bound to movieUid, so this returns every episode row linked to that
   * DownloadMovie. With no ORDER BY, rows come back in the order SQLite yields them, and an empty
   * list is returned when none match.
   */
  @Override
  public List<DownloadEpisode> getEpisodesBySeriesId(final long uid) {
    final String _sql = "Select * From DownloadEpisode Where movieUid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMovieUid = CursorUtil.getColumnIndexOrThrow(_cursor, "movieUid");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonName");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesName");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfHaveSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "haveSubtitle");
      final int _cursorIndexOfSubtitleFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleFilePath");
      final int _cursorIndexOfSubtitleDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleDownloadId");
      final int _cursorIndexOfSubtitleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitleStatus");
      final int _cursorIndexOfSkipList = CursorUtil.getColumnIndexOrThrow(_cursor, "skipList");
      // Sized to the row count, because one DownloadEpisode is added per row and no row is
      // filtered out.
      final List<DownloadEpisode> _result = new ArrayList<DownloadEpisode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadEpisode _item;
        final long _tmpMovieUid;
        _tmpMovieUid = _cursor.getLong(_cursorIndexOfMovieUid);
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        final int _tmpSeriesId;
        _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        final String _tmpSeasonName;
        _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        final String _tmpSeriesName;
        _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        // Uses the same mapping as getEpisode: eleven constructor values, then uid, episodeId,
        // progress, fileSize, status, subtitle fields and skipList through setters.
        _item = new DownloadEpisode(_tmpMovieUid,_tmpDownloadId,_tmpSeasonId,_tmpSeriesId,_tmpSeasonName,_tmpSeriesName,_tmpKey,_tmpTitle,_tmpFilePath,_tmpFileName,_tmpOrderNumber);
        _item.uid = _cursor.getLong(_cursorIndexOfUid);
        _item.setEpisodeId(_cursor.getInt(_cursorIndexOfEpisodeId));
        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _item.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final boolean _tmpHaveSubtitle;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveSubtitle);
        _tmpHaveSubtitle = _tmp != 0;
        _item.setHaveSubtitle(_tmpHaveSubtitle);
        _item.setSubtitleFilePath(_cursor.getString(_cursorIndexOfSubtitleFilePath));
        _item.setSubtitleDownloadId(_cursor.getLong(_cursorIndexOfSubtitleDownloadId));
        _item.setSubtitleStatus(_cursor.getInt(_cursorIndexOfSubtitleStatus));
        _item.setSkipList(_cursor.getString(_cursorIndexOfSkipList));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds DownloadEpisode rows to the lists already stored in _map, each under the key equal to the
   * row's movieUid, and returns nothing. Callers see the results through those shared list
   * objects. It opens no transaction, so it relies on the one the caller holds.
   */
  private void __fetchRelationshipDownloadEpisodeAscomVudoAndroidRoomEntityDownloadEpisode(
      final LongSparseArray<ArrayList<DownloadEpisode>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of at most 999 keys
    if (_map.size() > 999) {
      // For example, 2100 keys are queried as batches of 999, 999 and 102. The last batch goes
      // through the leftover check after the loop.
      LongSparseArray<ArrayList<DownloadEpisode>> _tmpInnerMap = new LongSparseArray<ArrayList<DownloadEpisode>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as _map, so filling a batch also fills the
        // caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a batch holds 999 keys it is queried at once. A new map then starts the next batch
        // and _tmpIndex counts again from zero.
        if (_tmpIndex == 999) {
          __fetchRelationshipDownloadEpisodeAscomVudoAndroidRoomEntityDownloadEpisode(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DownloadEpisode>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the final partial batch, if any keys are left after the last full one.
      if (_tmpIndex > 0) {
        __fetchRelationshipDownloadEpisodeAscomVudoAndroidRoomEntityDownloadEpisode(_tmpInnerMap);
      }
      // Returning here stops the full, oversized map from also being queried directly below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds an IN clause with one placeholder per key. For example, keys 3 and 8 yield "IN
    // (?,?)", bound to 3 and 8 in keyAt order, which LongSparseArray keeps sorted ascending.
    _stringBuilder.append("SELECT `uid`,`movieUid`,`downloadId`,`episodeId`,`seasonId`,`seriesId`,`seasonName`,`seriesName`,`key`,`title`,`filePath`,`fileName`,`progress`,`fileSize`,`status`,`orderNumber`,`haveSubtitle`,`subtitleFilePath`,`subtitleDownloadId`,`subtitleStatus`,`skipList` FROM `DownloadEpisode` WHERE `movieUid` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, since the IN list holds the only parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing. Each read below checks
      // for -1 and falls back to 0, null or the constructor's value.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "movieUid");
      // Without the key column no row can be matched to a movie, so the lists are left as they
      // are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfMovieUid = CursorUtil.getColumnIndex(_cursor, "movieUid");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndex(_cursor, "downloadId");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndex(_cursor, "episodeId");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndex(_cursor, "seasonId");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndex(_cursor, "seriesId");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndex(_cursor, "seasonName");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndex(_cursor, "seriesName");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndex(_cursor, "filePath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndex(_cursor, "progress");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_cursor, "fileSize");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndex(_cursor, "orderNumber");
      final int _cursorIndexOfHaveSubtitle = CursorUtil.getColumnIndex(_cursor, "haveSubtitle");
      final int _cursorIndexOfSubtitleFilePath = CursorUtil.getColumnIndex(_cursor, "subtitleFilePath");
      final int _cursorIndexOfSubtitleDownloadId = CursorUtil.getColumnIndex(_cursor, "subtitleDownloadId");
      final int _cursorIndexOfSubtitleStatus = CursorUtil.getColumnIndex(_cursor, "subtitleStatus");
      final int _cursorIndexOfSkipList = CursorUtil.getColumnIndex(_cursor, "skipList");
      while (_cursor.moveToNext()) {
        // A row with a NULL movieUid cannot belong to any movie and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<DownloadEpisode> _tmpRelation = _map.get(_tmpKey);
          // A row whose key is not in this batch's map is not added to any list.
          if (_tmpRelation != null) {
            final DownloadEpisode _item_1;
            final long _tmpMovieUid;
            if (_cursorIndexOfMovieUid == -1) {
              _tmpMovieUid = 0;
            } else {
              _tmpMovieUid = _cursor.getLong(_cursorIndexOfMovieUid);
            }
            final long _tmpDownloadId;
            if (_cursorIndexOfDownloadId == -1) {
              _tmpDownloadId = 0;
            } else {
              _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            }
            final int _tmpSeasonId;
            if (_cursorIndexOfSeasonId == -1) {
              _tmpSeasonId = 0;
            } else {
              _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            }
            final int _tmpSeriesId;
            if (_cursorIndexOfSeriesId == -1) {
              _tmpSeriesId = 0;
            } else {
              _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            }
            final String _tmpSeasonName;
            if (_cursorIndexOfSeasonName == -1) {
              _tmpSeasonName = null;
            } else {
              _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
            }
            final String _tmpSeriesName;
            if (_cursorIndexOfSeriesName == -1) {
              _tmpSeriesName = null;
            } else {
              _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
            }
            final String _tmpKey_1;
            if (_cursorIndexOfKey == -1) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFilePath;
            if (_cursorIndexOfFilePath == -1) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpFileName;
            if (_cursorIndexOfFileName == -1) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpOrderNumber;
            if (_cursorIndexOfOrderNumber == -1) {
              _tmpOrderNumber = 0;
            } else {
              _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            }
            // Builds each episode with the same constructor and setter split as getEpisode, except
            // that any absent column keeps its default.
            _item_1 = new DownloadEpisode(_tmpMovieUid,_tmpDownloadId,_tmpSeasonId,_tmpSeriesId,_tmpSeasonName,_tmpSeriesName,_tmpKey_1,_tmpTitle,_tmpFilePath,_tmpFileName,_tmpOrderNumber);
            if (_cursorIndexOfUid != -1) {
              _item_1.uid = _cursor.getLong(_cursorIndexOfUid);
            }
            if (_cursorIndexOfEpisodeId != -1) {
              _item_1.setEpisodeId(_cursor.getInt(_cursorIndexOfEpisodeId));
            }
            if (_cursorIndexOfProgress != -1) {
              _item_1.setProgress(_cursor.getInt(_cursorIndexOfProgress));
            }
            if (_cursorIndexOfFileSize != -1) {
              _item_1.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
            }
            if (_cursorIndexOfStatus != -1) {
              _item_1.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            }
            if (_cursorIndexOfHaveSubtitle != -1) {
              final boolean _tmpHaveSubtitle;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfHaveSubtitle);
              _tmpHaveSubtitle = _tmp != 0;
              _item_1.setHaveSubtitle(_tmpHaveSubtitle);
            }
            if (_cursorIndexOfSubtitleFilePath != -1) {
              _item_1.setSubtitleFilePath(_cursor.getString(_cursorIndexOfSubtitleFilePath));
            }
            if (_cursorIndexOfSubtitleDownloadId != -1) {
              _item_1.setSubtitleDownloadId(_cursor.getLong(_cursorIndexOfSubtitleDownloadId));
            }
            if (_cursorIndexOfSubtitleStatus != -1) {
              _item_1.setSubtitleStatus(_cursor.getInt(_cursorIndexOfSubtitleStatus));
            }
            if (_cursorIndexOfSkipList != -1) {
              _item_1.setSkipList(_cursor.getString(_cursorIndexOfSkipList));
            }
            // Appended in cursor order. With no ORDER BY, each movie's episodes follow SQLite's
            // row order, not orderNumber.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even when building an episode throws. The exception then reaches
      // getDownloadMovies, whose transaction ends unmarked.
      _cursor.close();
    }
  }
}
