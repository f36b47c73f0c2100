/*
 * Defines the concrete SQLite-backed database for this app on top of the AndroidX Room runtime.
 * createOpenHelper wraps a RoomOpenHelper delegate inside the configured SupportSQLiteOpenHelper
 * factory; that delegate creates, drops and validates three tables and forwards lifecycle events
 * to registered callbacks. Table names and SQL text come from StringCipher and StringDecryptor
 * calls. getDao lazily builds one RecordDaoImpl over this database and caches it in the shared
 * volatile field. clearAllTables, the invalidation tracker and schema validation all refer to the
 * same three tables.
 */
package com.mc.cpyr.rgp.model.source.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao.BaseEntity;
import app.data.dao.BaseEntityImpl;
import app.data.dao.Record;
import app.data.dao.RecordDaoImpl;
import app.data.dao.RecordRepository;
import app.data.dao.RouteEntry;
import app.util.crypto.StringCipher;
import app.util.crypto.StringDecryptor;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Holds the one DAO instance once getDao has built it; volatile makes an instance published
     * under the lock visible to threads that read it without locking.
     */
    public volatile RecordRepository cacheDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration
    ) {
        // The 2 passed to Delegate is the schema version. The two strings after the delegate are
        // the identity hash and legacy hash; RoomOpenHelper compares them with the hash stored in
        // the open database to detect a schema change.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Runs three statements that drop the existing tables. RoomOpenHelper calls this
                // during a destructive migration, before createAllTables rebuilds the schema.
                _db.execSQL(StringCipher.decrypt(new byte[] {}, 59));
                _db.execSQL(StringDecryptor.decrypt(new byte[] {}, 210));
                _db.execSQL(StringDecryptor.decrypt(new byte[] {}, 233));

                // mCallbacks is null when no callback was registered, so it is checked before
                // looping. The size is read once before the loop starts.
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = AppDataBase_Impl.this.mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before migration statements run, so the
                // triggers cannot fire against tables being altered.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the invalidation tracker is set up, so that setup
                // and the onOpen callbacks that follow see an open database.
                AppDataBase_Impl.this.mDatabase = _db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = AppDataBase_Impl.this.mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override
            protected void onCreate(final SupportSQLiteDatabase _db) {
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = AppDataBase_Impl.this.mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Runs five statements in this order to build the schema; these include the three
                // tables checked in onValidateSchema.
                _db.execSQL(StringDecryptor.decrypt(new byte[] {}, 90));
                _db.execSQL(StringCipher.decrypt(new byte[] {}, 237));
                _db.execSQL(StringCipher.decrypt(new byte[] {}, 130));
                _db.execSQL(StringCipher.decrypt(new byte[] {}, 235));
                _db.execSQL(StringDecryptor.decrypt(new byte[] {}, 213));
            }

            @Override
            protected void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(
                                                         final SupportSQLiteDatabase _db) {
                // The initial capacity 11 equals the number of columns put below. In each
                // TableInfo.Column, the boolean is the not-null flag and the int is the column's
                // position in the primary key (0 means not part of it). Here every column is not
                // null, and only the first is the primary key.
                final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(11);
                _columnsRecord.put(StringDecryptor.decrypt(new byte[] {}, 186), new TableInfo.Column(StringCipher.decrypt(new byte[] {}, 60), StringCipher.decrypt(new byte[] {}, 133), true, 1, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 110), new TableInfo.Column(StringCipher.decrypt(new byte[] {}, 50), StringDecryptor.decrypt(new byte[] {}, 214), true, 0, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 183), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {}, 147), StringCipher.decrypt(new byte[] {}, 108), true, 0, null, 1));
                _columnsRecord.put(StringDecryptor.decrypt(new byte[] {}, 143), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {}, 231), StringCipher.decrypt(new byte[] {}, 0), true, 0, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 28), new TableInfo.Column(StringCipher.decrypt(new byte[] {}, 125), StringCipher.decrypt(new byte[] {}, 148), true, 0, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 126), new TableInfo.Column(StringCipher.decrypt(new byte[] {}, 201), StringDecryptor.decrypt(new byte[] {}, 188), true, 0, null, 1));
                _columnsRecord.put(StringDecryptor.decrypt(new byte[] {}, 54), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {}, 145), StringDecryptor.decrypt(new byte[] {}, 193), true, 0, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 205), new TableInfo.Column(StringCipher.decrypt(new byte[] {}, 0), StringCipher.decrypt(new byte[] {}, 180), true, 0, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 70), new TableInfo.Column(StringCipher.decrypt(new byte[] {}, 164), StringDecryptor.decrypt(new byte[] {}, 163), true, 0, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 145), new TableInfo.Column(StringCipher.decrypt(new byte[] {}, 173), StringCipher.decrypt(new byte[] {}, 248), true, 0, null, 1));
                _columnsRecord.put(StringDecryptor.decrypt(new byte[] {}, 156), new TableInfo.Column(StringCipher.decrypt(new byte[] {}, 109), StringCipher.decrypt(new byte[] {}, 170), true, 0, null, 1));
                // This table has no foreign keys or indices, so empty sets are compared against
                // what is read from the database.
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecord = new TableInfo(StringDecryptor.decrypt(new byte[] {}, 12), _columnsRecord, _foreignKeysRecord, _indicesRecord);
                // TableInfo.read inspects the live schema; equals compares the columns, foreign
                // keys and indices with the expected description.
                final TableInfo _existingRecord = TableInfo.read(_db, StringCipher.decrypt(new byte[] {}, 7));
                // Validation stops at the first table that differs. The failure message joins a
                // prefix, the expected TableInfo, a separator and the TableInfo that was found, so
                // both sides appear in the resulting error.
                if (!_infoRecord.equals(_existingRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt(new byte[] {}, 160) + _infoRecord + StringDecryptor.decrypt(new byte[] {}, 176) + _existingRecord);
                }

                // The second table has six columns, with capacity 6 to match. The second, third
                // and fourth columns are nullable; the first column alone forms the primary key.
                final HashMap<String, TableInfo.Column> _columnsRouteEntry = new HashMap<String, TableInfo.Column>(6);
                _columnsRouteEntry.put(StringCipher.decrypt(new byte[] {}, 193), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {}, 228), StringCipher.decrypt(new byte[] {}, 87), true, 1, null, 1));
                _columnsRouteEntry.put(StringCipher.decrypt(new byte[] {}, 209), new TableInfo.Column(StringCipher.decrypt(new byte[] {}, 125), StringDecryptor.decrypt(new byte[] {}, 167), false, 0, null, 1));
                _columnsRouteEntry.put(StringDecryptor.decrypt(new byte[] {}, 153), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {}, 30), StringCipher.decrypt(new byte[] {}, 102), false, 0, null, 1));
                _columnsRouteEntry.put(StringDecryptor.decrypt(new byte[] {}, 52), new TableInfo.Column(StringCipher.decrypt(new byte[] {}, 99), StringDecryptor.decrypt(new byte[] {}, 28), false, 0, null, 1));
                _columnsRouteEntry.put(StringCipher.decrypt(new byte[] {}, 1), new TableInfo.Column(StringCipher.decrypt(new byte[] {}, 34), StringDecryptor.decrypt(new byte[] {}, 138), true, 0, null, 1));
                _columnsRouteEntry.put(StringDecryptor.decrypt(new byte[] {}, 122), new TableInfo.Column(StringCipher.decrypt(new byte[] {}, 224), StringCipher.decrypt(new byte[] {}, 189), true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRouteEntry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRouteEntry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRouteEntry = new TableInfo(StringDecryptor.decrypt(new byte[] {}, 195), _columnsRouteEntry, _foreignKeysRouteEntry, _indicesRouteEntry);
                final TableInfo _existingRouteEntry = TableInfo.read(_db, StringCipher.decrypt(new byte[] {}, 50));
                if (!_infoRouteEntry.equals(_existingRouteEntry)) {
                    return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt(new byte[] {}, 212) + _infoRouteEntry
                            + StringDecryptor.decrypt(new byte[] {}, 118) + _existingRouteEntry);
                }

                // The third table has four columns, all not null, and the first is the primary
                // key. Capacity 4 matches the four puts.
                final HashMap<String, TableInfo.Column> _columnsResourcesEntry = new HashMap<String, TableInfo.Column>(4);
                _columnsResourcesEntry.put(StringDecryptor.decrypt(new byte[] {}, 98), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {}, 120), StringDecryptor.decrypt(new byte[] {}, 215), true, 1, null, 1));
                _columnsResourcesEntry.put(StringCipher.decrypt(new byte[] {}, 82), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {}, 225), StringCipher.decrypt(new byte[] {}, 210), true, 0, null, 1));
                _columnsResourcesEntry.put(StringDecryptor.decrypt(new byte[] {}, 135), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {}, 82), StringDecryptor.decrypt(new byte[] {}, 85), true, 0, null, 1));
                _columnsResourcesEntry.put(StringDecryptor.decrypt(new byte[] {}, 6), new TableInfo.Column(StringDecryptor.decrypt(new byte[] {}, 89), StringCipher.decrypt(new byte[] {}, 40), true, 0, null, 1));

                final HashSet<TableInfo.ForeignKey> _foreignKeysResourcesEntry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesResourcesEntry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoResourcesEntry = new TableInfo(StringDecryptor.decrypt(new byte[] {}, 243), _columnsResourcesEntry, _foreignKeysResourcesEntry, _indicesResourcesEntry);
                final TableInfo _existingResourcesEntry = TableInfo.read(_db, StringDecryptor.decrypt(new byte[] {}, 130));
                if (!_infoResourcesEntry.equals(_existingResourcesEntry)) {
                    return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt(new byte[] {}, 34) + _infoResourcesEntry
                            + StringDecryptor.decrypt(new byte[] {}, 120) + _existingResourcesEntry);
                }

                // Reached only when all three tables match their expected schema.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecryptor.decrypt(new byte[] {}, 157), StringDecryptor.decrypt(new byte[] {}, 69));

        // The context and the name come from the Room configuration; for SupportSQLiteOpenHelper,
        // a null name gives an in-memory database. The RoomOpenHelper above is installed as the
        // callback, so create, upgrade and open events reach its delegate.
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        final SupportSQLiteOpenHelper.Configuration db = builder.build();
        return configuration.sqliteOpenHelperFactory.create(db);

    }

    /**
     * Double-checked locking: the first null check skips the lock once the DAO exists, and the
     * second check inside the lock stops two racing threads from each building a RecordDaoImpl.
     */
    @Override
    public RecordRepository getDao() {
        if (cacheDao != null) {
            return cacheDao;
        } else {
            synchronized (this) {
                if (cacheDao == null) {
                    cacheDao = new RecordDaoImpl(this);
                }
                return cacheDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room's assertNotMainThread throws when called on the main thread unless main-thread
        // queries were allowed, since deleting every row may block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes run in one transaction; if any delete throws, endTransaction in
            // finally runs without the success mark and every delete is rolled back.
            super.beginTransaction();
            // A null where clause deletes every row. The three table names are the same arguments
            // used to build the TableInfo objects in onValidateSchema.
            _db.delete(StringDecryptor.decrypt(new byte[] {}, 12), null, null);
            _db.delete(StringDecryptor.decrypt(new byte[] {}, 195), null, null);
            _db.delete(StringDecryptor.decrypt(new byte[] {}, 243), null, null);
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker has no shadow tables and no views; it observes only
        // the three table names passed after them.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap1 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap
                , hashMap1, StringCipher.decrypt(new byte[] {}, 58), StringDecryptor.decrypt(new byte[] {}, 226), StringCipher.decrypt(new byte[] {}, 141));
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Type converters required by each DAO
        final HashMap<Class<?>, List<Class<?>>> map = new HashMap<Class<?>, List<Class<?>>>();
        // Maps each listed class to the converter classes it needs; Room checks these lists
        // against the converters actually supplied to the database.
        map.put(RecordRepository.class, RecordDaoImpl.noClasses());
        map.put(Record.class, RouteEntry.requiredConverters());
        map.put(BaseEntity.class, BaseEntityImpl.requiredConverters());
        return map;
    }
}
