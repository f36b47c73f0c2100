/*
 * Implements the abstract PhraseDatabase on Room: createOpenHelper builds a SQLite open helper
 * whose callback creates, drops, validates and opens a schema with one table and four views, and
 * getPhraseDao hands out a single lazily built RecordDaoImpl bound to this database. Every SQL
 * statement, table, column, index and view name is produced at run time by StringDecoder.decode or
 * StringDecryptor.decrypt rather than written inline. Room calls createOpenHelper and
 * createInvalidationTracker while initialising, so the open callback can rely on the tracker
 * existing when it reaches onOpen. clearAllTables, the view-to-table map and the DAO all share
 * this instance through the inherited open helper.
 */
package com.mc.cpyr.module_phrase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.lookup.api.LookupApi;
import app.lookup.api.RecordDaoImpl;
import app.util.crypto.text.codec.StringDecoder;
import app.util.crypto.StringDecryptor;

public final class PhraseDatabase_Impl extends PhraseDatabase {
    /**
     * Holds the single DAO instance once built. It is volatile so a thread that reads it without
     * the lock in getPhraseDao sees a fully constructed object.
     */
    public volatile LookupApi phraseDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built with schema version 1. The two strings passed after the delegate
        // are taken by RoomOpenHelper as the identity hash and the legacy hash, which it compares
        // with the hash stored in an existing file to decide whether the schema matches.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(
                1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs the eleven creation statements in this order on a brand-new file. Later
                // statements may depend on objects created by earlier ones, so they should not be
                // reordered.
                db.execSQL(StringDecoder.decode(new byte[]{}, 162));
                db.execSQL(StringDecoder.decode(new byte[]{}, 146));
                db.execSQL(StringDecryptor.decrypt(new byte[]{}, 24));
                db.execSQL(StringDecryptor.decrypt(new byte[]{}, 252));
                db.execSQL(StringDecoder.decode(new byte[]{}, 102));
                db.execSQL(StringDecryptor.decrypt(new byte[]{}, 10));
                db.execSQL(StringDecryptor.decrypt(new byte[]{}, 119));
                db.execSQL(StringDecoder.decode(new byte[]{}, 63));
                db.execSQL(StringDecoder.decode(new byte[]{}, 226));
                db.execSQL(StringDecoder.decode(new byte[]{}, 130));
                db.execSQL(StringDecoder.decode(new byte[]{}, 75));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs five statements that remove the schema. Room uses this path for destructive
                // migration, before createAllTables rebuilds everything.
                db.execSQL(StringDecoder.decode(new byte[]{}, 239));
                db.execSQL(StringDecryptor.decrypt(new byte[]{}, 81));
                db.execSQL(StringDecryptor.decrypt(new byte[]{}, 228));
                db.execSQL(StringDecoder.decode(new byte[]{}, 111));
                db.execSQL(StringDecoder.decode(new byte[]{}, 57));
                // Listeners hear about destructive migration only after the drop statements have
                // run, so they observe an emptied schema.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened handle is stored before the invalidation tracker is initialised on
                // it. Registered callbacks run last, so any query they issue already goes through
                // a tracked database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Only forwards to registered callbacks. The tables themselves are built in
                // createAllTables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Nothing has to be restored after migrating, because the only pre-migration step
            // drops triggers.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes the FTS synchronisation triggers before any migration runs so they
                // cannot fire against tables that are being altered.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected table and views with the ones found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Lists the seven columns the table is expected to have. Each Column carries a
                // name, a type, a not-null flag, a primary-key position and a default value of
                // null.
                final HashMap<String, TableInfo.Column> _columnsPhrase = new HashMap<String, TableInfo.Column>(7);
                // This column alone has primary-key position 1, so the table has a single-column
                // primary key. Every other column passes 0.
                _columnsPhrase.put(StringDecryptor.decrypt(new byte[]{}, 64), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 23), true, 1, null, 1));
                _columnsPhrase.put(StringDecryptor.decrypt(new byte[]{}, 198), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 153), StringDecryptor.decrypt(new byte[]{}, 119), true, 0, null, 1));
                _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 111), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, 21), StringDecryptor.decrypt(new byte[]{}, 145), true, 0, null, 1));
                _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 16), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 171), true, 0, null, 1));
                _columnsPhrase.put(StringDecryptor.decrypt(new byte[]{}, 0), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, 222), StringDecryptor.decrypt(new byte[]{}, 103), true, 0, null, 1));
                _columnsPhrase.put(StringDecryptor.decrypt(new byte[]{}, 58), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 11), StringDecryptor.decrypt(new byte[]{}, 228), true, 0, null, 1));
                // The seventh column is the only one whose not-null flag is false, so it may hold
                // NULL.
                _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 25), new TableInfo.Column(StringDecryptor.decrypt(new byte[]{}, 61), StringDecryptor.decrypt(new byte[]{}, 6), false, 0, null, 1));
                // The table declares no foreign keys, so an empty set is expected.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhrase = new HashSet<TableInfo.ForeignKey>(0);
                // Four non-unique indices, each covering exactly one column. A missing or extra
                // index on disk makes validation fail.
                final HashSet<TableInfo.Index> _indicesPhrase = new HashSet<TableInfo.Index>(4);
                _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 242), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 160))));
                _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 239), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 92))));
                _indicesPhrase.add(new TableInfo.Index(StringDecryptor.decrypt(new byte[]{}, 149), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 200))));
                _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 136), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 198))));
                final TableInfo _infoPhrase = new TableInfo(StringDecryptor.decrypt(new byte[]{}, 70), _columnsPhrase, _foreignKeysPhrase, _indicesPhrase);
                // Reads the actual table definition from the open file so it can be compared field
                // by field with the expected one.
                final TableInfo _existingPhrase = TableInfo.read(db, StringDecryptor.decrypt(new byte[]{}, 128));
                // The first mismatch ends validation. The message concatenates a label, the
                // expected TableInfo, a second label and the TableInfo found on disk.
                if (!_infoPhrase.equals(_existingPhrase)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 208) + _infoPhrase + StringDecryptor.decrypt(new byte[]{}, 69) + _existingPhrase);
                }
                // Each of the four views is checked by comparing its name and SQL with
                // ViewInfo.read. The checks run in sequence and the first difference is returned.
                final ViewInfo _infoFirstView = new ViewInfo(StringDecoder.decode(new byte[]{}, 37), StringDecryptor.decrypt(new byte[]{}, 33));
                final ViewInfo _existingFirstView = ViewInfo.read(db, StringDecryptor.decrypt(new byte[]{}, 205));
                if (!_infoFirstView.equals(_existingFirstView)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(new byte[]{}, 247) + _infoFirstView + StringDecryptor.decrypt(new byte[]{}, 47) + _existingFirstView);
                }
                final ViewInfo _infoSecondView = new ViewInfo(StringDecoder.decode(new byte[]{}, 158), StringDecoder.decode(new byte[]{}, 203));
                final ViewInfo _existingSecondView = ViewInfo.read(db, StringDecoder.decode(new byte[]{}, 70));
                if (!_infoSecondView.equals(_existingSecondView)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(new byte[]{}, 194) + _infoSecondView + StringDecoder.decode(new byte[]{}, 178) + _existingSecondView);
                }
                final ViewInfo _infoThirdView = new ViewInfo(StringDecoder.decode(new byte[]{}, 254), StringDecryptor.decrypt(new byte[]{}, 60));
                final ViewInfo _existingThirdView = ViewInfo.read(db, StringDecryptor.decrypt(new byte[]{}, 239));
                if (!_infoThirdView.equals(_existingThirdView)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 61) + _infoThirdView + StringDecoder.decode(new byte[]{}, 39) + _existingThirdView);
                }
                final ViewInfo _infoFourthView = new ViewInfo(StringDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 98));
                final ViewInfo _existingFourthView = ViewInfo.read(db, StringDecryptor.decrypt(new byte[]{}, 163));
                if (!_infoFourthView.equals(_existingFourthView)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(new byte[]{}, 99) + _infoFourthView + StringDecoder.decode(new byte[]{}, 63) + _existingFourthView);
                }
                // Reached only when the table and all four views match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecryptor.decrypt(new byte[]{}, 211), StringDecryptor.decrypt(new byte[]{}, 240));
        // The helper configuration carries the context, the file name from the Room configuration
        // and the callback built above.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The factory taken from the Room configuration decides which SQLite implementation backs
        // the helper.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Deleting rows blocks, so calling this on the main thread throws.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction, so observers are told once and a failure
            // leaves the rows in place.
            super.beginTransaction();
            // Deletes every row of the single table. The views need no clearing because they only
            // read from that table.
            _db.delete(StringDecryptor.decrypt(new byte[]{}, 128), null, null);
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the delete succeeded. The transaction commits only if
            // setTransactionSuccessful was reached.
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables are mapped, so the map stays empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Maps each view to the tables it reads from.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
        // Each view here reads from exactly one table. A write to that table then also notifies
        // observers of the view.
        final HashSet<String> _firstViewTables = new HashSet<String>(1);
        _firstViewTables.add(StringDecryptor.decrypt(new byte[]{}, 148));
        _viewTables.put(StringDecoder.decode(new byte[]{}, 116), _firstViewTables);
        final HashSet<String> _secondViewTables = new HashSet<String>(1);
        _secondViewTables.add(StringDecryptor.decrypt(new byte[]{}, 192));
        _viewTables.put(StringDecoder.decode(new byte[]{}, 163), _secondViewTables);
        final HashSet<String> _thirdViewTables = new HashSet<String>(1);
        _thirdViewTables.add(StringDecoder.decode(new byte[]{}, 200));
        _viewTables.put(StringDecoder.decode(new byte[]{}, 11), _thirdViewTables);
        final HashSet<String> _fourthViewTables = new HashSet<String>(1);
        _fourthViewTables.add(StringDecoder.decode(new byte[]{}, 27));
        _viewTables.put(StringDecryptor.decrypt(new byte[]{}, 45), _fourthViewTables);
        // The last argument lists the single table that the tracker watches directly.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecryptor.decrypt(new byte[]{}, 194));
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Tells Room which type converters the LookupApi implementation needs, as RecordDaoImpl
        // reports them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(LookupApi.class, RecordDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public LookupApi getPhraseDao() {
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (phraseDao != null) {
            return phraseDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two threads that both saw null do not build two
                // DAOs. The first one stores the instance and the second returns it.
                if(phraseDao == null) {
                    phraseDao = new RecordDaoImpl(PhraseDatabase_Impl.this);
                }
                return phraseDao;
            }
        }
    }
}
