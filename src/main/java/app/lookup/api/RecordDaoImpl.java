/*
 * Runs blocking Room queries against the shared RoomDatabase and maps the cursor rows into either
 * lists of strings or single PrizeInfo objects. Every query method follows the same steps: get the
 * SQL text from a decoder call, take a pooled statement, bind its arguments, check the transaction
 * state, run the query, read the cursor, then close the cursor and release the statement in a
 * finally block. The list methods read only column 0 of each row. The PrizeInfo methods look up
 * seven columns by name, build one object from the first row and return null when there is no row.
 */
package app.lookup.api;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.award.model.PrizeInfo;
import app.util.crypto.text.codec.ByteStringDecoder;
import app.util.crypto.StringDecryptor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements LookupApi with one method per query; no state is shared between calls except the
 * database handle, so each call acquires and frees its own statement and cursor.
 */
public final class RecordDaoImpl implements LookupApi {
  /**
   * Supplied by the caller and never replaced; every query in this class runs against it and none
   * of them opens or closes it.
   */
  public final RoomDatabase database;

  public RecordDaoImpl(final RoomDatabase database) {
    this.database = database;
  }

  /**
   * Returns one string per row that the query yields, in cursor order, with SQL NULL kept as a
   * null element; the second argument is bound as a number, so the SQL text decides how it limits
   * rows.
   */
  @Override
  public List<String> findNames(final String term, final int limit) {
    ByteStringDecoder.decode(new byte[]{}, 223);
    // The query text comes from the decoder and is passed unchanged to acquire, so its
    // placeholders must number exactly two to match the count given below and the two bind calls.
    final String _sql = ByteStringDecoder.decode(new byte[]{}, 32);
    // Takes a statement from Room's shared pool sized for two arguments; it has to be handed back
    // with release once the cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind indexes start at 1; a null term is bound as SQL NULL and not as the text "null", so a
    // comparison against it matches no row in plain SQL equality.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    // The int limit widens to long for binding; a value of 0 or a negative one is passed through
    // as is, and the SQL decides what that means.
    _statement.bindLong(_argIndex, limit);
    // Room rejects a blocking query made on a thread that holds a suspending transaction, so this
    // check fails fast before any cursor is opened.
    database.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory and null passes no cancellation signal,
    // so the live cursor is read row by row below.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The row count only sizes the list ahead of time; an empty result yields an empty list,
      // never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is read by position, so the query must select the wanted value first; NULL is
        // checked before getString so a missing value stays null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // when reading throws, so a failed read does not leak the cursor or the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same flow as findNames, with its own query text: prefix is bound to placeholder 1 and count to
   * placeholder 2, and column 0 of each row becomes one list element.
   */
  @Override
  public List<String> findValues(final String prefix, final int count) {
    ByteStringDecoder.decode(new byte[]{}, 114);
    // The query text here comes from StringDecryptor instead of ByteStringDecoder; acquire gets
    // whatever it returns, with two placeholders expected.
    final String _sql = StringDecryptor.decrypt(new byte[]{}, 60);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds both strings, nulls included, and maps at most one row into a PrizeInfo; it returns null
   * when the query yields no row.
   */
  @Override
  public PrizeInfo findRecord(final String key, final String value) {
    ByteStringDecoder.decode(new byte[]{}, 73);
    final String _sql = ByteStringDecoder.decode(new byte[]{}, 174);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    // Both arguments are strings, so unlike the list methods neither is bound with bindLong; each
    // is null-checked on its own.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read; if the result lacks
      // one of these seven names, getColumnIndexOrThrow throws, and the finally block still closes
      // the cursor and frees the statement.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 45));
      final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, 138));
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 197));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 54));
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 104));
      final int _cursorIndexOfClaim = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 249));
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, 197));
      final PrizeInfo _result;
      // moveToFirst reads only the first row, so any further rows the query returns are ignored;
      // an empty result goes to the else branch.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // The id goes into a primitive long and is not null-checked, unlike the six string columns
        // that follow.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTicket;
        // Each string column is null-checked before reading, so SQL NULL reaches PrizeInfo as a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfTicket)) {
          _tmpTicket = null;
        } else {
          _tmpTicket = _cursor.getString(_cursorIndexOfTicket);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        final String _tmpClaim;
        if (_cursor.isNull(_cursorIndexOfClaim)) {
          _tmpClaim = null;
        } else {
          _tmpClaim = _cursor.getString(_cursorIndexOfClaim);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        // The constructor arguments go in this fixed order: id, Ticket, Code, Name, Identity,
        // Claim, Extra; changing the order of the PrizeInfo parameters would silently swap fields
        // here.
        _result = new PrizeInfo(_tmpId,_tmpTicket,_tmpCode,_tmpName,_tmpIdentity,_tmpClaim,_tmpExtra);
      } else {
        // No matching row means a null return, so callers must check for null before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same single-row mapping as findRecord, with term bound to placeholder 1 and locale to
   * placeholder 2; it returns null on an empty result.
   */
  @Override
  public PrizeInfo findEntry(final String term, final String locale) {
    StringDecryptor.decrypt(new byte[]{}, 230);
    // The column names below come from separate decoder calls, so they must match the columns this
    // query selects, or the lookup throws.
    final String _sql = ByteStringDecoder.decode(new byte[]{}, 210);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, 217));
      final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 98));
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 132));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 159));
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, 53));
      final int _cursorIndexOfClaim = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, 101));
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, 176));
      final PrizeInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTicket;
        if (_cursor.isNull(_cursorIndexOfTicket)) {
          _tmpTicket = null;
        } else {
          _tmpTicket = _cursor.getString(_cursorIndexOfTicket);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        final String _tmpClaim;
        if (_cursor.isNull(_cursorIndexOfClaim)) {
          _tmpClaim = null;
        } else {
          _tmpClaim = _cursor.getString(_cursorIndexOfClaim);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result = new PrizeInfo(_tmpId,_tmpTicket,_tmpCode,_tmpName,_tmpIdentity,_tmpClaim,_tmpExtra);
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
   * Same single-row mapping as findRecord, with phrase bound first and code second; only the first
   * row is used and null is returned when there is none.
   */
  @Override
  public PrizeInfo resolveRecord(final String phrase, final String code) {
    StringDecryptor.decrypt(new byte[]{}, 28);
    // Two placeholders are expected in this text, matching the count passed to acquire and the two
    // bind calls that follow.
    final String _sql = ByteStringDecoder.decode(new byte[]{}, 20);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phrase == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phrase);
    }
    _argIndex = 2;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 120));
      final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, 138));
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, 242));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 194));
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 50));
      final int _cursorIndexOfClaim = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 94));
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 44));
      final PrizeInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTicket;
        if (_cursor.isNull(_cursorIndexOfTicket)) {
          _tmpTicket = null;
        } else {
          _tmpTicket = _cursor.getString(_cursorIndexOfTicket);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        final String _tmpClaim;
        if (_cursor.isNull(_cursorIndexOfClaim)) {
          _tmpClaim = null;
        } else {
          _tmpClaim = _cursor.getString(_cursorIndexOfClaim);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result = new PrizeInfo(_tmpId,_tmpTicket,_tmpCode,_tmpName,_tmpIdentity,_tmpClaim,_tmpExtra);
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
   * Same flow as findNames: term is bound as text or NULL, limit as a number, and column 0 of each
   * row becomes one list element.
   */
  @Override
  public List<String> listKeys(final String term, final int limit) {
    ByteStringDecoder.decode(new byte[]{}, 214);
    final String _sql = StringDecryptor.decrypt(new byte[]{}, 71);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    // For example, a limit of 20 is bound as the long 20; the list holds however many rows the
    // query returns.
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes no arguments and returns the first row mapped into a PrizeInfo, or null when the query
   * yields none.
   */
  @Override
  public PrizeInfo getDefault() {
    ByteStringDecoder.decode(new byte[]{}, 175);
    final String _sql = StringDecryptor.decrypt(new byte[]{}, 24);
    // The argument count is 0, so the statement is taken from the pool with no bind slots and goes
    // straight to the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The column names are resolved by name here too, and the id is read as a long while the
      // other six columns are null-checked strings.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 124));
      final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 165));
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 59));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 247));
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 62));
      final int _cursorIndexOfClaim = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 84));
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 24));
      final PrizeInfo _result;
      // As in the other single-row methods, only the first row counts and an empty result ends in
      // null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTicket;
        if (_cursor.isNull(_cursorIndexOfTicket)) {
          _tmpTicket = null;
        } else {
          _tmpTicket = _cursor.getString(_cursorIndexOfTicket);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        final String _tmpClaim;
        if (_cursor.isNull(_cursorIndexOfClaim)) {
          _tmpClaim = null;
        } else {
          _tmpClaim = _cursor.getString(_cursorIndexOfClaim);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        // Same constructor order as the other mapping methods; all four single-row methods build
        // PrizeInfo the same way and differ only in query text and arguments.
        _result = new PrizeInfo(_tmpId,_tmpTicket,_tmpCode,_tmpName,_tmpIdentity,_tmpClaim,_tmpExtra);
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
   * Same flow as findNames, returning column 0 of each row; term goes to placeholder 1 and limit
   * to placeholder 2.
   */
  @Override
  public List<String> listItems(final String term, final int limit) {
    StringDecryptor.decrypt(new byte[]{}, 183);
    final String _sql = StringDecryptor.decrypt(new byte[]{}, 243);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    // A negative limit is bound unchanged; no check on its range is made here.
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // An empty result gives an empty list, and a NULL in column 0 adds a null element, not a
      // skipped one.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same single-row mapping as findEntry, with phrase and locale bound in that order; it returns
   * null when no row matches.
   */
  @Override
  public PrizeInfo lookupEntry(final String phrase, final String locale) {
    StringDecryptor.decrypt(new byte[]{}, 189);
    final String _sql = StringDecryptor.decrypt(new byte[]{}, 239);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phrase == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phrase);
    }
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    database.assertNotSuspendingTransaction();
    // The query runs on the calling thread and blocks it until the cursor is open, so callers on a
    // UI thread would wait on disk.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 118));
      final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 246));
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, 72));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteStringDecoder.decode(new byte[]{}, 106));
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, 234));
      final int _cursorIndexOfClaim = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, 42));
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(new byte[]{}, 98));
      final PrizeInfo _result;
      // Only the first row is mapped, so if the query can match several rows, the SQL's own
      // ordering decides which one is returned.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTicket;
        if (_cursor.isNull(_cursorIndexOfTicket)) {
          _tmpTicket = null;
        } else {
          _tmpTicket = _cursor.getString(_cursorIndexOfTicket);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        final String _tmpClaim;
        if (_cursor.isNull(_cursorIndexOfClaim)) {
          _tmpClaim = null;
        } else {
          _tmpClaim = _cursor.getString(_cursorIndexOfClaim);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result = new PrizeInfo(_tmpId,_tmpTicket,_tmpCode,_tmpName,_tmpIdentity,_tmpClaim,_tmpExtra);
      } else {
        _result = null;
      }
      // The object is built from values already copied out of the cursor, so it stays valid after
      // the cursor is closed in the finally block.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an immutable empty list, so no type converter class is declared for these queries;
   * each column is read directly as a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
