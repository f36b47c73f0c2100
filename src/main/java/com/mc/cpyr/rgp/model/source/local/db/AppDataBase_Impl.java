package com.mc.cpyr.rgp.model.source.local.db;

import androidx.room.RoomDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oo0o0O0.oooOOoo0.oO000o0o.oo0o0O0_2;
import oo0o0O0.oooOOoo0.oOO0o0o;
import oo0o0O0.oooOOoo0.oo0O0000;
import oo0o0O0.oooOOoo0.oo0o000O;

import app.data.dao.BaseEntity;
import app.data.dao.BaseEntityImpl;
import app.data.dao.Record;
import app.data.dao.RecordDaoImpl;
import app.data.dao.RecordRepository;
import app.data.dao.RouteEntry;
import app.util.crypto.StringCipher;
import app.util.crypto.StringDecryptor;

public final class AppDataBase_Impl extends AppDataBase {
    public volatile RecordRepository cacheDao;

    @Override
    public oo0o0O0.oo0o0oo.oo0o0oO.oO00OO00 OO00O00(oOO0o0o configuration
    ) {
        final oo0o000O openHelper = new oo0o000O(configuration, new oo0o000O.oo0o0oO(2) {
            @Override
            public void oOO0oOo(final oo0o0O0.oo0o0oo.oo0o0oO.oOO0oOo _db) {
                _db.oO0oOoOO(StringCipher.decrypt(new byte[] {}, 59));
                _db.oO0oOoOO(StringDecryptor.decrypt(new byte[] {}, 210));
                _db.oO0oOoOO(StringDecryptor.decrypt(new byte[] {}, 233));

                if (AppDataBase_Impl.this.o0000ooO != null) {
                    for (int i = 0, size = AppDataBase_Impl.this.o0000ooO.size(); i < size; i++) {
                        ((RoomDatabase.oOO0oOo) AppDataBase_Impl.this.o0000ooO.get(i)).oOO0oOo(_db);
                    }
                }
            }

            @Override
            public void OO00O00(final oo0o0O0.oo0o0oo.oo0o0oO.oOO0oOo _db) {
                oo0o0O0.oooOOoo0.oO000o0o.oO00OO00.oOO0oOo(_db);
            }

            @Override
            public void oO00o0OO(final oo0o0O0.oo0o0oo.oo0o0oO.oOO0oOo _db) {
                AppDataBase_Impl.this.oo0o0oO_4 = _db;
                AppDataBase_Impl.this.O00oOoO0(_db);
                if (AppDataBase_Impl.this.o0000ooO != null) {
                    for (int i = 0, size = AppDataBase_Impl.this.o0000ooO.size(); i < size; i++) {
                        ((RoomDatabase.oOO0oOo) AppDataBase_Impl.this.o0000ooO.get(i)).oO00OO00(_db);
                    }
                }
            }

            @Override
            public void oO00OO00(final oo0o0O0.oo0o0oo.oo0o0oO.oOO0oOo _db) {
                if (AppDataBase_Impl.this.o0000ooO != null) {
                    for (int i = 0, size = AppDataBase_Impl.this.o0000ooO.size(); i < size; i++) {
                        ((RoomDatabase.oOO0oOo) AppDataBase_Impl.this.o0000ooO.get(i)).oo0o0oO(_db);
                    }
                }
            }

            @Override
            public void oo0o0oO(final oo0o0O0.oo0o0oo.oo0o0oO.oOO0oOo _db) {
                _db.oO0oOoOO(StringDecryptor.decrypt(new byte[] {}, 90));
                _db.oO0oOoOO(StringCipher.decrypt(new byte[] {}, 237));
                _db.oO0oOoOO(StringCipher.decrypt(new byte[] {}, 130));
                _db.oO0oOoOO(StringCipher.decrypt(new byte[] {}, 235));
                _db.oO0oOoOO(StringDecryptor.decrypt(new byte[] {}, 213));
            }

            @Override
            public void oooo0O0o(final oo0o0O0.oo0o0oo.oo0o0oO.oOO0oOo _db) {
            }

            @Override
            public oo0o000O.oOO0oOo oo0o0O0(
                                                         final oo0o0O0.oo0o0oo.oo0o0oO.oOO0oOo _db) {
                final HashMap<String, oo0o0O0_2.oo0o0oO> _columnsRecord = new HashMap<String, oo0o0O0_2.oo0o0oO>(11);
                _columnsRecord.put(StringDecryptor.decrypt(new byte[] {}, 186), new oo0o0O0_2.oo0o0oO(StringCipher.decrypt(new byte[] {}, 60), StringCipher.decrypt(new byte[] {}, 133), true, 1, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 110), new oo0o0O0_2.oo0o0oO(StringCipher.decrypt(new byte[] {}, 50), StringDecryptor.decrypt(new byte[] {}, 214), true, 0, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 183), new oo0o0O0_2.oo0o0oO(StringDecryptor.decrypt(new byte[] {}, 147), StringCipher.decrypt(new byte[] {}, 108), true, 0, null, 1));
                _columnsRecord.put(StringDecryptor.decrypt(new byte[] {}, 143), new oo0o0O0_2.oo0o0oO(StringDecryptor.decrypt(new byte[] {}, 231), StringCipher.decrypt(new byte[] {}, 0), true, 0, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 28), new oo0o0O0_2.oo0o0oO(StringCipher.decrypt(new byte[] {}, 125), StringCipher.decrypt(new byte[] {}, 148), true, 0, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 126), new oo0o0O0_2.oo0o0oO(StringCipher.decrypt(new byte[] {}, 201), StringDecryptor.decrypt(new byte[] {}, 188), true, 0, null, 1));
                _columnsRecord.put(StringDecryptor.decrypt(new byte[] {}, 54), new oo0o0O0_2.oo0o0oO(StringDecryptor.decrypt(new byte[] {}, 145), StringDecryptor.decrypt(new byte[] {}, 193), true, 0, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 205), new oo0o0O0_2.oo0o0oO(StringCipher.decrypt(new byte[] {}, 0), StringCipher.decrypt(new byte[] {}, 180), true, 0, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 70), new oo0o0O0_2.oo0o0oO(StringCipher.decrypt(new byte[] {}, 164), StringDecryptor.decrypt(new byte[] {}, 163), true, 0, null, 1));
                _columnsRecord.put(StringCipher.decrypt(new byte[] {}, 145), new oo0o0O0_2.oo0o0oO(StringCipher.decrypt(new byte[] {}, 173), StringCipher.decrypt(new byte[] {}, 248), true, 0, null, 1));
                _columnsRecord.put(StringDecryptor.decrypt(new byte[] {}, 156), new oo0o0O0_2.oo0o0oO(StringCipher.decrypt(new byte[] {}, 109), StringCipher.decrypt(new byte[] {}, 170), true, 0, null, 1));
                final HashSet<oo0o0O0_2.oOO0oOo> _foreignKeysRecord = new HashSet<oo0o0O0_2.oOO0oOo>(0);
                final HashSet<oo0o0O0_2.oO00o0OO> _indicesRecord = new HashSet<oo0o0O0_2.oO00o0OO>(0);
                final oo0o0O0_2 _infoRecord = new oo0o0O0_2(StringDecryptor.decrypt(new byte[] {}, 12), _columnsRecord, _foreignKeysRecord, _indicesRecord);
                final oo0o0O0_2 _existingRecord = oo0o0O0_2.oo0o0oO(_db, StringCipher.decrypt(new byte[] {}, 7));
                if (!_infoRecord.equals(_existingRecord)) {
                    return new oo0o000O.oOO0oOo(false, StringDecryptor.decrypt(new byte[] {}, 160) + _infoRecord + StringDecryptor.decrypt(new byte[] {}, 176) + _existingRecord);
                }

                final HashMap<String, oo0o0O0_2.oo0o0oO> _columnsRouteEntry = new HashMap<String, oo0o0O0_2.oo0o0oO>(6);
                _columnsRouteEntry.put(StringCipher.decrypt(new byte[] {}, 193), new oo0o0O0_2.oo0o0oO(StringDecryptor.decrypt(new byte[] {}, 228), StringCipher.decrypt(new byte[] {}, 87), true, 1, null, 1));
                _columnsRouteEntry.put(StringCipher.decrypt(new byte[] {}, 209), new oo0o0O0_2.oo0o0oO(StringCipher.decrypt(new byte[] {}, 125), StringDecryptor.decrypt(new byte[] {}, 167), false, 0, null, 1));
                _columnsRouteEntry.put(StringDecryptor.decrypt(new byte[] {}, 153), new oo0o0O0_2.oo0o0oO(StringDecryptor.decrypt(new byte[] {}, 30), StringCipher.decrypt(new byte[] {}, 102), false, 0, null, 1));
                _columnsRouteEntry.put(StringDecryptor.decrypt(new byte[] {}, 52), new oo0o0O0_2.oo0o0oO(StringCipher.decrypt(new byte[] {}, 99), StringDecryptor.decrypt(new byte[] {}, 28), false, 0, null, 1));
                _columnsRouteEntry.put(StringCipher.decrypt(new byte[] {}, 1), new oo0o0O0_2.oo0o0oO(StringCipher.decrypt(new byte[] {}, 34), StringDecryptor.decrypt(new byte[] {}, 138), true, 0, null, 1));
                _columnsRouteEntry.put(StringDecryptor.decrypt(new byte[] {}, 122), new oo0o0O0_2.oo0o0oO(StringCipher.decrypt(new byte[] {}, 224), StringCipher.decrypt(new byte[] {}, 189), true, 0, null, 1));
                final HashSet<oo0o0O0_2.oOO0oOo> _foreignKeysRouteEntry = new HashSet<oo0o0O0_2.oOO0oOo>(0);
                final HashSet<oo0o0O0_2.oO00o0OO> _indicesRouteEntry = new HashSet<oo0o0O0_2.oO00o0OO>(0);
                final oo0o0O0_2 _infoRouteEntry = new oo0o0O0_2(StringDecryptor.decrypt(new byte[] {}, 195), _columnsRouteEntry, _foreignKeysRouteEntry, _indicesRouteEntry);
                final oo0o0O0_2 _existingRouteEntry = oo0o0O0_2.oo0o0oO(_db, StringCipher.decrypt(new byte[] {}, 50));
                if (!_infoRouteEntry.equals(_existingRouteEntry)) {
                    return new oo0o000O.oOO0oOo(false, StringCipher.decrypt(new byte[] {}, 212) + _infoRouteEntry
                            + StringDecryptor.decrypt(new byte[] {}, 118) + _existingRouteEntry);
                }

                final HashMap<String, oo0o0O0_2.oo0o0oO> _columnsResourcesEntry = new HashMap<String, oo0o0O0_2.oo0o0oO>(4);
                _columnsResourcesEntry.put(StringDecryptor.decrypt(new byte[] {}, 98), new oo0o0O0_2.oo0o0oO(StringDecryptor.decrypt(new byte[] {}, 120), StringDecryptor.decrypt(new byte[] {}, 215), true, 1, null, 1));
                _columnsResourcesEntry.put(StringCipher.decrypt(new byte[] {}, 82), new oo0o0O0_2.oo0o0oO(StringDecryptor.decrypt(new byte[] {}, 225), StringCipher.decrypt(new byte[] {}, 210), true, 0, null, 1));
                _columnsResourcesEntry.put(StringDecryptor.decrypt(new byte[] {}, 135), new oo0o0O0_2.oo0o0oO(StringDecryptor.decrypt(new byte[] {}, 82), StringDecryptor.decrypt(new byte[] {}, 85), true, 0, null, 1));
                _columnsResourcesEntry.put(StringDecryptor.decrypt(new byte[] {}, 6), new oo0o0O0_2.oo0o0oO(StringDecryptor.decrypt(new byte[] {}, 89), StringCipher.decrypt(new byte[] {}, 40), true, 0, null, 1));

                final HashSet<oo0o0O0_2.oOO0oOo> _foreignKeysResourcesEntry = new HashSet<oo0o0O0_2.oOO0oOo>(0);
                final HashSet<oo0o0O0_2.oO00o0OO> _indicesResourcesEntry = new HashSet<oo0o0O0_2.oO00o0OO>(0);
                final oo0o0O0_2 _infoResourcesEntry = new oo0o0O0_2(StringDecryptor.decrypt(new byte[] {}, 243), _columnsResourcesEntry, _foreignKeysResourcesEntry, _indicesResourcesEntry);
                final oo0o0O0_2 _existingResourcesEntry = oo0o0O0_2.oo0o0oO(_db, StringDecryptor.decrypt(new byte[] {}, 130));
                if (!_infoResourcesEntry.equals(_existingResourcesEntry)) {
                    return new oo0o000O.oOO0oOo(false, StringCipher.decrypt(new byte[] {}, 34) + _infoResourcesEntry
                            + StringDecryptor.decrypt(new byte[] {}, 120) + _existingResourcesEntry);
                }

                return new oo0o000O.oOO0oOo(true, null);
            }
        }, StringDecryptor.decrypt(new byte[] {}, 157), StringDecryptor.decrypt(new byte[] {}, 69));

        final oo0o0O0.oo0o0oo.oo0o0oO.oO00OO00.oOO0oOo.oo0o0oO builder = oo0o0O0.oo0o0oo.oo0o0oO.oO00OO00.oOO0oOo.oo0o0oO(configuration.oOO0oOo);
        builder.oO00OO00(configuration.oO00OO00);
        builder.oOO0oOo(openHelper);
        final oo0o0O0.oo0o0oo.oo0o0oO.oO00OO00.oOO0oOo db = builder.oo0o0oO();
        return configuration.oo0o0oO.oo0o0oO(db);

    }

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
    public oo0O0000 oooo0O0o() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap1 = new HashMap<>(0);
        return new oo0O0000(this, hashMap
                , hashMap1, StringCipher.decrypt(new byte[] {}, 58), StringDecryptor.decrypt(new byte[] {}, 226), StringCipher.decrypt(new byte[] {}, 141));
    }

    @Override
    public Map<Class<?>, List<Class<?>>> oOOo0OOo() {
        // Type converters required by each DAO
        final HashMap<Class<?>, List<Class<?>>> map = new HashMap<Class<?>, List<Class<?>>>();
        map.put(RecordRepository.class, RecordDaoImpl.noClasses());
        map.put(Record.class, RouteEntry.requiredConverters());
        map.put(BaseEntity.class, BaseEntityImpl.requiredConverters());
        return map;
    }
}
