/*
 * Stores and reads Content rows of the content table through Room: one insert-or-replace adapter,
 * three updates that each change one column of the row with a given name, two one-shot lookups and
 * one observed lookup. Every write runs through CoroutinesRoom.execute inside its own transaction,
 * so an exception rolls it back. Each read binds a pooled RoomSQLiteQuery before it suspends and
 * releases it once its cursor closes. All three lookups decode through readContent, and the state
 * column goes through the same ContentStateConverters instance on writes and reads.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrefen.common.model.ContentState;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.ContentStateConverters;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.entities.Content;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The Room implementation of ContentStateDao, over the content table of DorrefenDatabase. The state
 * column holds the name ContentStateConverters gives the state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentStateDao_Impl implements ContentStateDao {
  // The database that every statement compiles against and whose transactions the writes open.
  private final RoomDatabase __db;

  // Because name is the entity's primary key, inserting a Content whose name already exists
  // replaces that whole row.
  private final EntityInsertionAdapter<Content> __insertionAdapterOfContent;

  // The single converter instance used both when binding a state and in readContent, so a stored
  // state name decodes with the same mapping that wrote it.
  private final ContentStateConverters __contentStateConverters = new ContentStateConverters();

  // Each of the three update statements changes one column of the row whose name matches; an
  // unknown name changes no row and raises no error.
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateContentFilepath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateContentDownloadReference;

  public ContentStateDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `content` (`name`,`filepath`,`url`,`state`,`downloadReference`) VALUES (?,?,?,?,?)";
      }

      // Placeholder indexes follow the column list in createQuery: 1 name, 2 filepath, 3 url, 4
      // state, 5 downloadReference.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Content value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getFilepath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilepath());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        // The state is stored as the converter's string; if the converter gives null, the column
        // is set to NULL.
        final String _tmp = __contentStateConverters.fromContentState(value.getState());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getDownloadReference() == null) {
          stmt.bindNull(5);
        } else {
          // Content.downloadReference is a Long, bound as a 64-bit integer.
          stmt.bindLong(5, value.getDownloadReference());
        }
      }
    };
    this.__preparedStmtOfUpdateContentState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE content SET state = ? WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContentFilepath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE content SET filepath = ? WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContentDownloadReference = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE content SET downloadReference = ? WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Content content, final Continuation<? super Unit> continuation) {
    // Passing true marks the work as a write, run inside a transaction; the caller suspends until
    // the callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert did not throw, so on an exception
        // endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfContent.insert(content);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateContentState(final String name, final ContentState state,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire gives the shared compiled statement, or a new one while another call holds it.
        // Binding must come between acquire and executeUpdateDelete, and release in finally hands
        // it back even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentState.acquire();
        int _argIndex = 1;
        // The same conversion as on insert, so the stored value matches what readContent decodes.
        final String _tmp = __contentStateConverters.fromContentState(state);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // With a null name the WHERE clause compares name = NULL. That is never true in SQL, so no
        // row is updated.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded, so a caller cannot tell whether the name
          // existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateContentState.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateContentFilepath(final String name, final String filepath,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentFilepath.acquire();
        int _argIndex = 1;
        // A null filepath clears the column for that row.
        if (filepath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filepath);
        }
        _argIndex = 2;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateContentFilepath.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateContentDownloadReference(final String name, final int downloadReference,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentDownloadReference.acquire();
        int _argIndex = 1;
        // The int parameter is widened to a long. An id such as 42 is stored the same way as
        // through insert and is matched by getContentByDownloadReference.
        _stmt.bindLong(_argIndex, downloadReference);
        _argIndex = 2;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateContentDownloadReference.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getContentByName(final String name,
      final Continuation<? super Content> continuation) {
    final String _sql = "SELECT * FROM content WHERE name = ?";
    // The query is taken from Room's pool with one argument slot. It is bound here, before the
    // callable runs later on a database thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false marks this as a read, with no transaction opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Content>() {
      @Override
      public Content call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readContent(_cursor);
        } finally {
          // Both happen in finally, so the cursor is closed and the pooled query returned even if
          // readContent throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getContentByDownloadReference(final long downloadReference,
      final Continuation<? super Content> continuation) {
    // downloadReference is not a key, so several rows may match. readContent reads only the first
    // row the cursor returns.
    final String _sql = "SELECT * FROM content WHERE downloadReference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A row whose downloadReference is NULL never matches.
    _statement.bindLong(_argIndex, downloadReference);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Content>() {
      @Override
      public Content call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readContent(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<Content> observeContentByName(final String name) {
    final String _sql = "SELECT * FROM content WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The flow re-runs the query whenever the content table changes; the statement serves every
    // re-run and is released when the flow's collection ends.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"content"}, new Callable<Content>() {
      @Override
      public Content call() throws Exception {
        // Each re-run queries afresh. If the row has been deleted, this run's result is null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readContent(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // Release is left to finalization because every re-run of call reuses the same bound
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The first row of the cursor as a Content, or null when there is none.
   */
  private Content readContent(final Cursor _cursor) {
    // Column indexes are looked up before moveToFirst, so a result lacking one of these columns
    // throws even when it has no rows.
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "filepath");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _cursorIndexOfDownloadReference = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadReference");
    // moveToFirst is false on an empty cursor, for example a name with no row, so the lookup
    // returns null.
    if (!_cursor.moveToFirst()) {
      return null;
    }
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final String _tmpFilepath;
    if (_cursor.isNull(_cursorIndexOfFilepath)) {
      _tmpFilepath = null;
    } else {
      _tmpFilepath = _cursor.getString(_cursorIndexOfFilepath);
    }
    final String _tmpUrl;
    if (_cursor.isNull(_cursorIndexOfUrl)) {
      _tmpUrl = null;
    } else {
      _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
    }
    final String _tmpStateName;
    if (_cursor.isNull(_cursorIndexOfState)) {
      _tmpStateName = null;
    } else {
      _tmpStateName = _cursor.getString(_cursorIndexOfState);
    }
    // The raw state string, possibly null, is decoded only after the string column has been read.
    final ContentState _tmpState = __contentStateConverters.toContentState(_tmpStateName);
    final Long _tmpDownloadReference;
    if (_cursor.isNull(_cursorIndexOfDownloadReference)) {
      _tmpDownloadReference = null;
    } else {
      _tmpDownloadReference = _cursor.getLong(_cursorIndexOfDownloadReference);
    }
    // The arguments follow the entity's constructor order: name, filepath, url, state,
    // downloadReference.
    return new Content(_tmpName, _tmpFilepath, _tmpUrl, _tmpState, _tmpDownloadReference);
  }

  // Lists no converters that must be supplied from outside; ContentStateConverters is created
  // directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
