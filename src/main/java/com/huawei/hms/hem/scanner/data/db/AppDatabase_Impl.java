/*
 * Concrete Room implementation of AppDatabase. It creates, drops and validates the SNRecord and
 * device_record_table schemas through a RoomOpenHelper, registers both tables with the
 * invalidation tracker, clears them on request and hands out lazily built DAO implementations. On
 * open, a fresh file runs createAllTables, an older one runs the registered migrations, and the
 * resulting tables are checked by onValidateSchema before use. The schema here must stay in step
 * with the entity classes and with version 2 in AppDatabase.
 */
package com.huawei.hms.hem.scanner.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.huawei.hms.hem.scanner.data.db.devicerecord.DeviceRecordDao;
import com.huawei.hms.hem.scanner.data.db.devicerecord.DeviceRecordDao_Impl;
import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecordDao;
import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecordDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances. They are volatile so the unlocked fast path in the accessors sees a
     * fully built object.
     */
    private volatile SNRecordDao _sNRecordDao;

    private volatile DeviceRecordDao _deviceRecordDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 2 must equal the @Database version. The two strings passed after the
        // delegate are the identity and legacy hashes Room compares with the value stored in
        // room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every CREATE uses IF NOT EXISTS, so running this on a file that already has a
                // table leaves that table untouched.
                _db
                    .execSQL(
                        "CREATE TABLE IF NOT EXISTS `SNRecord` (`snRecordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `snNumber` TEXT, `projectId` TEXT, `repetitive` INTEGER NOT NULL DEFAULT false)");
                _db
                    .execSQL(
                        "CREATE TABLE IF NOT EXISTS `device_record_table` (`deviceRecordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` TEXT, `productType` TEXT)");
                _db
                    .execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash under row id 42. It must match the hash given to
                // RoomOpenHelper, or Room reports an integrity mismatch on open.
                _db
                    .execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00adf3c087d79bf04d920bf65ec71068')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the two entity tables, then tells each registered callback that a
                // destructive migration happened.
                _db.execSQL("DROP TABLE IF EXISTS `SNRecord`");
                _db.execSQL("DROP TABLE IF EXISTS `device_record_table`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored and the invalidation tracker initialised before user
                // callbacks run, so those callbacks can already query and observe.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before migration statements run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected SNRecord columns. Each Column takes a name, an affinity, a not-null
                // flag, a primary key position (1 for the key, 0 otherwise) and a default value;
                // repetitive must be NOT NULL with default false.
                final HashMap<String, TableInfo.Column> _columnsSNRecord = new HashMap<String, TableInfo.Column>(4);
                _columnsSNRecord.put("snRecordId", new TableInfo.Column("snRecordId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSNRecord.put("snNumber", new TableInfo.Column("snNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSNRecord.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSNRecord.put("repetitive", new TableInfo.Column("repetitive", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSNRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSNRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSNRecord = new TableInfo("SNRecord", _columnsSNRecord, _foreignKeysSNRecord, _indicesSNRecord);
                final TableInfo _existingSNRecord = TableInfo.read(_db, "SNRecord");
                // Any difference in columns, keys or indices between the expected and the live
                // table fails validation with both descriptions, and opening the database then
                // fails with that message.
                if (!_infoSNRecord.equals(_existingSNRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "SNRecord(com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord).\n"
                        + " Expected:\n" + _infoSNRecord + "\n"
                        + " Found:\n" + _existingSNRecord);
                }
                // Same check for device_record_table. deviceRecordId is the only NOT NULL column
                // and is the key; projectId and productType are nullable text.
                final HashMap<String, TableInfo.Column> _columnsDeviceRecordTable = new HashMap<String, TableInfo.Column>(3);
                _columnsDeviceRecordTable.put("deviceRecordId", new TableInfo.Column("deviceRecordId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceRecordTable.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceRecordTable.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceRecordTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeviceRecordTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDeviceRecordTable = new TableInfo("device_record_table", _columnsDeviceRecordTable, _foreignKeysDeviceRecordTable, _indicesDeviceRecordTable);
                final TableInfo _existingDeviceRecordTable = TableInfo.read(_db, "device_record_table");
                if (!_infoDeviceRecordTable.equals(_existingDeviceRecordTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "device_record_table(com.huawei.hms.hem.scanner.data.db.devicerecord.DeviceRecord).\n"
                        + " Expected:\n" + _infoDeviceRecordTable + "\n"
                        + " Found:\n" + _existingDeviceRecordTable);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "00adf3c087d79bf04d920bf65ec71068", "5ea4c1cc9a1679a4dea0f9ac40993c46");
        // Binds the callback above and the database name to a helper made by the configured
        // factory, which decides the underlying SQLite implementation.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow or view tables exist, so both maps are empty. The two table names are the ones
        // observers can be notified about when they are written.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SNRecord","device_record_table");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread. Both DELETEs share one transaction, so either both
        // tables are emptied or neither is.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SNRecord`");
            _db.execSQL("DELETE FROM `device_record_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint flushes the deletes to the main
            // file. VACUUM runs only outside a transaction because SQLite rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports it needs.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SNRecordDao.class, SNRecordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DeviceRecordDao.class, DeviceRecordDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }


    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto migrations are declared, so this set and the list below are empty. The only
        // upgrade path is MIGRATION_1_2, added in AppDatabase.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
        Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public SNRecordDao snRecordDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO is built, and the
        // second null check inside the lock stops two threads from each creating one.
        if (_sNRecordDao != null) {
            return _sNRecordDao;
        } else {
            synchronized(this) {
                if(_sNRecordDao == null) {
                    _sNRecordDao = new SNRecordDao_Impl(this);
                }
                return _sNRecordDao;
            }
        }
    }

    @Override
    public DeviceRecordDao deviceRecordDao() {
        // Same lazy, locked creation as snRecordDao, for the device record DAO.
        if (_deviceRecordDao != null) {
            return _deviceRecordDao;
        } else {
            synchronized(this) {
                if(_deviceRecordDao == null) {
                    _deviceRecordDao = new DeviceRecordDao_Impl(this);
                }
                return _deviceRecordDao;
            }
        }
    }
}
