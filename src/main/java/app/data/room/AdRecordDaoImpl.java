/*
 * Implements MessageDao on top of Room for Sample rows. Writes go through one insertion adapter,
 * one deletion adapter and one shared clear-all statement, all built once in the constructor.
 * Every DAO method hands a Callable to CoroutinesRoom.execute and returns its suspend-style
 * result. Writes run with the transaction flag set and wrap their work in begin/setSuccessful/end.
 * Reads open a cursor, map each row to a Sample and release the cursor and query in a finally
 * block.
 */
package app.data.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.util.crypto.StringDecoder;
import app.util.crypto.StringDecryptor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AdRecordDaoImpl implements MessageDao {
  /**
   * The database that every adapter, statement and query in this class runs against.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Sample> __insertionAdapterOfListViewModel;

  public final EntityDeletionOrUpdateAdapter<Sample> __deletionAdapterOfListViewModel;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Builds the adapters and the shared statement once, so their compiled statements can be reused
   * by every call.
   */
  public AdRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListViewModel = new EntityInsertionAdapter<Sample>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(new byte[] {}, 190);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final Sample value) {
        // Slot 1 takes the nullable result and binds SQL NULL when it is absent. For example,
        // result null, time 1000 and count 3 bind as NULL, 1000, 3.
        if (value.getResult() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getResult());
        }
        statement.bindLong(2, value.getTime());
        statement.bindLong(3, value.getCount());
      }
    };
    this.__deletionAdapterOfListViewModel = new EntityDeletionOrUpdateAdapter<Sample>(__db) {
      @Override
      public String createQuery() {
        return StringDecryptor.decrypt2(new byte[] {}, 138);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final Sample value) {
        // Only the result is bound for deletion, so rows are matched on that single value; time
        // and count play no part.
        if (value.getResult() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getResult());
        }
      }
    };
    // A shared statement is acquired and released per use, so concurrent callers do not reuse one
    // compiled statement at the same time.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecryptor.decrypt2(new byte[] {}, 149);
        return StringDecoder.decode(new byte[] {}, 25);
      }
    };
  }

  @Override
  public Object insertAll(final Sample[] viewModels, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its write path; the returned Object is either
    // the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Taking one transaction for the whole array means that if any row fails, endTransaction
        // runs without setTransactionSuccessful and no row in the batch is kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfListViewModel.insert(viewModels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Sample[] viewModels,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once for each element of the array.
          __deletionAdapterOfListViewModel.handleMultiple(viewModels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<Sample>> $completion) {
    final String _sql = StringDecryptor.decrypt2(new byte[] {}, 39);
    // Zero bind arguments, because this query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecryptor.decrypt2(new byte[] {}, 83), 0);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False here because this is a read; it runs without this method opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Sample>>() {
      @Override
      public List<Sample> call() throws Exception {
        // Passing false means the cursor is not copied into memory, so it must stay open until the
        // loop ends.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query, not per row, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 47));
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 255));
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt2(new byte[] {}, 227));
          // The capacity comes from the row count, so the list does not grow while it is filled.
          final List<Sample> _result = new ArrayList<Sample>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Sample _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            // The constructor takes only timestamp and value; the id is applied afterwards through
            // setResult.
            _item = new Sample(_tmpTimestamp,_tmpValue);
            final Integer _tmpId;
            // Cursor.getInt would return 0 for a NULL column, so the isNull check keeps a missing
            // id as null and distinct from 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setResult(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query is released back to Room's pool even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadSince(final long value, final Continuation<? super List<Sample>> $completion) {
    final String _sql = StringDecryptor.decrypt2(new byte[] {}, 121);
    // Acquired with one bind slot, which is filled with the given value before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[] {}, 82), 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, value);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Sample>>() {
      @Override
      public List<Sample> call() throws Exception {
        // Mapping works exactly as in getAll, except that rows are limited by the bound value.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 212));
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 179));
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 153));
          final List<Sample> _result = new ArrayList<Sample>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Sample _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item = new Sample(_tmpTimestamp,_tmpValue);
            final Integer _tmpId;
            // A NULL id becomes a null result rather than 0, matching getAll.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setResult(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released only after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
         // The row count that executeUpdateDelete returns is discarded, so callers cannot tell how
         // many rows were removed.
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
         return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the statement to the shared slot even if the delete
          // throws.
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed, so this returns an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
