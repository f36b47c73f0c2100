/*
 * Maps MessageRecord objects to and from rows of a Room-managed SQLite database. Each read method
 * takes a pooled RoomSQLiteQuery built from SQL text returned by StringDecoder or StringDecryptor,
 * binds its arguments, runs it through DBUtil.query and copies each cursor row, by column index,
 * into a new eleven-field MessageRecord. The write methods use three statement holders built once
 * in the constructor: an insertion adapter, an update-or-delete adapter and one shared statement.
 * Each write runs in a transaction on the same database. Every query and write method first
 * asserts it is not inside a suspending transaction, and each read method closes its cursor and
 * releases its query in a finally block.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.crypto.text.codec.StringDecoder;
import app.util.crypto.StringDecryptor;
import app.ad.params.MessageRecord;

/**
 * Implements RecordRepository over one RoomDatabase; its only state is the four final fields set
 * in the constructor, and no method changes them afterwards.
 */
public final class RecordDaoImpl implements RecordRepository {
  /**
   * Database that every query, statement and transaction here runs against; the two adapters and
   * the shared statement are created for this same instance.
   */
  public final RoomDatabase database;

  /**
   * Insert statement holder used by saveAll; Room compiles its SQL once and reuses it for each
   * entity passed in a call.
   */
  public final EntityInsertionAdapter<MessageRecord> insertionAdapter;

  /**
   * Update-or-delete statement holder used by insertAll; its bind fills twelve parameters per
   * entity, and handleMultiple adds up the rows each execution changes.
   */
  public final EntityDeletionOrUpdateAdapter<MessageRecord> updateAdapter;

  /**
   * Shared statement used only by countSince; it takes two integer parameters and is reused across
   * calls, so each use must be released.
   */
  public final SharedSQLiteStatement deleteStatement;

  /**
   * Only builds the three holders; no SQL is compiled here, because Room calls createQuery when a
   * holder first needs its compiled statement.
   */
  public RecordDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<MessageRecord>(database) {
      // Supplies the insert SQL from StringDecoder; its placeholders must match the eleven
      // positions that bind fills, in the same order.
      @Override
      public String createQuery() {
        return StringDecoder.decode(new byte[]{}, 197);
      }

      // Binds placeholders 1 to 11 in this order: mid, then the strings head, message, name, type
      // and sessionId, then read, msgTime, notifyState, minMsgTime and maxMsgTime. Reordering
      // these calls without changing the SQL would write values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement statement, MessageRecord entity) {
        statement.bindLong(1, entity.getMid());
        // Null strings are bound as SQL NULL because bindString fails on a null value; the same
        // check repeats for each of the five text fields.
        if (entity.getHead() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHead());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessage());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSessionId());
        }
        // The last five values have no null branch; each is bound as an integer.
        statement.bindLong(7, entity.isRead());
        statement.bindLong(8, entity.getMsgTime());
        statement.bindLong(9, entity.getNotifyState());
        statement.bindLong(10, entity.getMinMsgTime());
        statement.bindLong(11, entity.getMaxMsgTime());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MessageRecord>(database) {
      // Supplies the update SQL from StringDecryptor; it must hold twelve placeholders, one for
      // each position this adapter's bind fills.
      @Override
      public String createQuery() {
        return StringDecryptor.decode(new byte[]{}, 76);
      }

      // Binds the same eleven values in the same order as the insertion adapter, then binds mid
      // once more at position 12.
      @Override
      public void bind(SupportSQLiteStatement statement, MessageRecord entity) {
        statement.bindLong(1, entity.getMid());
        if (entity.getHead() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHead());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessage());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSessionId());
        }
        statement.bindLong(7, entity.isRead());
        statement.bindLong(8, entity.getMsgTime());
        statement.bindLong(9, entity.getNotifyState());
        statement.bindLong(10, entity.getMinMsgTime());
        statement.bindLong(11, entity.getMaxMsgTime());
        // The twelfth placeholder receives the same mid as the first. For a record with mid 7,
        // parameters 1 and 12 are both 7.
        statement.bindLong(12, entity.getMid());
      }
    };
    // Shared statement for countSince; Room calls createQuery when the statement is first
    // acquired, not at construction.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      // The text returned by StringDecoder must have two placeholders, because countSince binds
      // two values to it.
      @Override
      public String createQuery() {
        StringDecryptor.decode(new byte[]{}, 74);
        return StringDecoder.decode(new byte[]{}, 225);
      }
    };
  }

  /**
   * Returns an immutable empty list, so this class reports no extra classes; adding to the result
   * throws UnsupportedOperationException.
   */
  public static List<Class<?>> noClasses() {
    return Collections.emptyList();
  }

  /**
   * Runs a query with no arguments and maps at most one row. The method returns null when the
   * result is empty; when the query yields several rows, only the first is read.
   */
  @Override
  public MessageRecord findLatest() {
    StringDecryptor.decode(new byte[]{}, 242);
    final String _sql = StringDecryptor.decode(new byte[]{}, 173);
    // Zero bound arguments. The query object comes from Room's pool and must be returned, which
    // the finally block does with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called inside a suspending transaction, which keeps this blocking query out of
    // such transactions.
    database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, so it stays open against the
    // database until closed; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. A name missing from the
      // result throws IllegalArgumentException, so the query text and these column names must
      // agree.
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 241));
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 128));
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 40));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 22));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 148));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 93));
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 209));
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 122));
      final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 212));
      final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 213));
      final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 64));
      final MessageRecord _result;
      // moveToFirst returns false for an empty result, so that case yields null instead of an
      // exception.
      if (_cursor.moveToFirst()) {
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        final String _tmpHead;
        // isNull turns an SQL NULL into a Java null; getString is only called when the column
        // holds a value.
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpRead;
        // msgTime is read with getLong, and read, notifyState, minMsgTime and maxMsgTime are read
        // with getInt, matching the types of the local variables passed to the constructor.
        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
        final int _tmpMinMsgTime;
        _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
        final int _tmpMaxMsgTime;
        _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
        // The argument order must match the MessageRecord constructor: mid, the five strings,
        // read, msgTime, notifyState, minMsgTime, maxMsgTime.
        _result = new MessageRecord(_tmpMid,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpRead,_tmpMsgTime,_tmpNotifyState,_tmpMinMsgTime,_tmpMaxMsgTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are returned here, even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row the query yields for the given notify value, in cursor order; an empty
   * result gives an empty list, never null.
   */
  @Override
  public List<MessageRecord> findRecent(int notify) {
    StringDecryptor.decode(new byte[]{}, 3);
    final String _sql = StringDecryptor.decode(new byte[]{}, 138);
    // One placeholder, filled with notify at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, notify);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 2));
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 110));
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 57));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 221));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 48));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 87));
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 157));
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 175));
      final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 208));
      final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 181));
      final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 240));
      // Presized to the cursor's row count, so adding the rows never has to grow the list.
      final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // ends after the last.
      while (_cursor.moveToNext()) {
        final MessageRecord _item;
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpRead;
        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
        final int _tmpMinMsgTime;
        _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
        final int _tmpMaxMsgTime;
        _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
        _item = new MessageRecord(_tmpMid,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpRead,_tmpMsgTime,_tmpNotifyState,_tmpMinMsgTime,_tmpMaxMsgTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds three values in an order that differs from the parameter list: offset at 1, type at 2,
   * notify at 3. The query text must place its placeholders in that order. For example,
   * findPage("x", 20, 1) binds 20, then "x", then 1.
   */
  @Override
  public List<MessageRecord> findPage(String type, int offset, int notify) {
    StringDecoder.decode(new byte[]{}, 11);
    final String _sql = StringDecoder.decode(new byte[]{}, 109);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    // A null type is bound as SQL NULL instead of being skipped, so the statement still receives
    // all three arguments.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, notify);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column name is obtained by its own decode call; every name must be present in this
      // query's result, or the method throws before any row is read.
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 32));
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 87));
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 90));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 115));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 138));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 75));
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 18));
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 213));
      final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 3));
      final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 159));
      final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 242));
      // An empty result leaves this list empty, and it is returned as is.
      final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageRecord _item;
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpRead;
        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
        final int _tmpMinMsgTime;
        _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
        final int _tmpMaxMsgTime;
        _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
        _item = new MessageRecord(_tmpMid,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpRead,_tmpMsgTime,_tmpNotifyState,_tmpMinMsgTime,_tmpMaxMsgTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One text argument at index 1; rows are mapped field by field in the same way as findRecent.
   */
  @Override
  public List<MessageRecord> findByCategory(String category) {
    StringDecoder.decode(new byte[]{}, 168);
    final String _sql = StringDecoder.decode(new byte[]{}, 8);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category is bound as SQL NULL.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The column lookups fail fast: a missing column throws here, before the list is created.
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 5));
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 19));
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 33));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 168));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 172));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 120));
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 133));
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 193));
      final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 41));
      final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 126));
      final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 29));
      // The returned list holds one new MessageRecord per row; nothing is cached between calls.
      final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageRecord _item;
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpRead;
        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
        final int _tmpMinMsgTime;
        _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
        final int _tmpMaxMsgTime;
        _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
        _item = new MessageRecord(_tmpMid,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpRead,_tmpMsgTime,_tmpNotifyState,_tmpMinMsgTime,_tmpMaxMsgTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds key at 1 and notify at 2, matching the parameter order, then maps each row as findRecent
   * does.
   */
  @Override
  public List<MessageRecord> findByKey(String key, int notify) {
    StringDecryptor.decode(new byte[]{}, 160);
    final String _sql = StringDecoder.decode(new byte[]{}, 124);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null key is bound as SQL NULL, so the query still has both arguments.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, notify);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 138));
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 59));
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 179));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 137));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 149));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 164));
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 45));
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 248));
      final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 38));
      final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 187));
      final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 42));
      // Presized to the cursor's row count; zero rows give an empty list.
      final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageRecord _item;
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpRead;
        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
        final int _tmpMinMsgTime;
        _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
        final int _tmpMaxMsgTime;
        _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
        _item = new MessageRecord(_tmpMid,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpRead,_tmpMsgTime,_tmpNotifyState,_tmpMinMsgTime,_tmpMaxMsgTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One text argument, the tag, at index 1; returns an empty list when no row comes back.
   */
  @Override
  public List<MessageRecord> findByTag(String tag) {
    StringDecoder.decode(new byte[]{}, 128);
    final String _sql = StringDecryptor.decode(new byte[]{}, 3);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tag is bound as SQL NULL.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 231));
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 47));
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 197));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 70));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 67));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 27));
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 230));
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 43));
      final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 85));
      final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decode(new byte[]{}, 128));
      final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 98));
      // Each row is appended in cursor order, so the list follows whatever ordering the query text
      // sets.
      final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageRecord _item;
        final int _tmpMid;
        _tmpMid = _cursor.getInt(_cursorIndexOfMid);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpRead;
        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
        final int _tmpMinMsgTime;
        _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
        final int _tmpMaxMsgTime;
        _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
        _item = new MessageRecord(_tmpMid,_tmpHead,_tmpMessage,_tmpName,_tmpType,_tmpSessionId,_tmpRead,_tmpMsgTime,_tmpNotifyState,_tmpMinMsgTime,_tmpMaxMsgTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the shared statement with executeUpdateDelete and returns the number of rows it changed,
   * so each call writes to the table rather than only reading it.
   */
  @Override
  public int countSince(int minTime, int notify) {
    database.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free, or a new one when another
    // caller is using it; the release in finally frees it again.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    // The statement takes the second argument first.
    int _argIndex = 1;
    // For countSince(1000, 2), index 1 gets 2 and index 2 gets 1000.
    _stmt.bindLong(_argIndex, notify);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, minTime);
    // Because the statement runs inside a transaction, an exception in executeUpdateDelete skips
    // setTransactionSuccessful, and endTransaction then rolls the change back.
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction comes before the statement is released; both run in finally, so they happen
      // on success and on failure.
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  /**
   * Inserts every given record in one transaction. If any insert throws, none of the rows are
   * kept. An empty array commits an empty transaction.
   */
  @Override
  public void saveAll(MessageRecord... array) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter binds and runs its insert once per element, reusing one compiled statement for
      // the whole array.
      insertionAdapter.insert(array);
      database.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful having run, this ends the transaction with a rollback.
      database.endTransaction();
    }
  }

  /**
   * Passes the records to the update adapter, not the insertion adapter, and returns the total
   * number of rows changed across all of them; an empty array returns 0.
   */
  @Override
  public int insertAll(MessageRecord... array) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the twelve-parameter bind for each record and adds up each
      // executeUpdateDelete result. For example, three records changing 1, 0 and 1 rows give 2.
      final int _total = updateAdapter.handleMultiple(array);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      // Rolls back every record's change when an earlier step threw, because
      // setTransactionSuccessful was then skipped.
      database.endTransaction();
    }
  }
}
