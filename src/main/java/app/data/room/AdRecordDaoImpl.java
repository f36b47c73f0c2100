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
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ListViewModel> __insertionAdapterOfListViewModel;

  public final EntityDeletionOrUpdateAdapter<ListViewModel> __deletionAdapterOfListViewModel;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public AdRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListViewModel = new EntityInsertionAdapter<ListViewModel>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(new byte[] {}, 190);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final ListViewModel value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindLong(2, value.getTimestamp());
        statement.bindLong(3, value.getValue());
      }
    };
    this.__deletionAdapterOfListViewModel = new EntityDeletionOrUpdateAdapter<ListViewModel>(__db) {
      @Override
      public String createQuery() {
        return StringDecryptor.decrypt2(new byte[] {}, 138);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, final ListViewModel value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecryptor.decrypt2(new byte[] {}, 149);
        return StringDecoder.decode(new byte[] {}, 25);
      }
    };
  }

  @Override
  public Object insertAll(final ListViewModel[] viewModels, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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
  public Object delete(final ListViewModel[] viewModels,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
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
  public Object getAll(final Continuation<? super List<ListViewModel>> $completion) {
    final String _sql = StringDecryptor.decrypt2(new byte[] {}, 39);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecryptor.decrypt2(new byte[] {}, 83), 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ListViewModel>>() {
      @Override
      public List<ListViewModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 47));
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 255));
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt2(new byte[] {}, 227));
          final List<ListViewModel> _result = new ArrayList<ListViewModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListViewModel _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item = new ListViewModel(_tmpTimestamp,_tmpValue);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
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
  public Object loadSince(final long value, final Continuation<? super List<ListViewModel>> $completion) {
    final String _sql = StringDecryptor.decrypt2(new byte[] {}, 121);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[] {}, 82), 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, value);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ListViewModel>>() {
      @Override
      public List<ListViewModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 212));
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 179));
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {}, 153));
          final List<ListViewModel> _result = new ArrayList<ListViewModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListViewModel _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item = new ListViewModel(_tmpTimestamp,_tmpValue);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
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
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
         return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
