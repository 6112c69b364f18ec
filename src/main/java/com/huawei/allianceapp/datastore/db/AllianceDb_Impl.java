/*
 * Implements AllianceDb by telling Room how to create, drop, open and validate the six tables and
 * how to build each DAO. createOpenHelper wraps a RoomOpenHelper delegate at version 5: a new file
 * gets createAllTables, and an older one gets the migrations from AllianceDb followed by
 * onValidateSchema. Every open ends in onOpen, which attaches the invalidation tracker. The
 * tracker watches the same six table names, and clearAllTables empties those tables in one
 * transaction. The DAO getters share this database object and cache each DAO in a volatile field
 * using double-checked locking.
 */
package com.huawei.allianceapp.datastore.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.huawei.allianceapp.ContentDao;
import com.huawei.allianceapp.ContentRecordDaoImpl;
import com.huawei.allianceapp.CityDao;
import com.huawei.allianceapp.CityDaoImpl;
import com.huawei.allianceapp.TeamInfoDao;
import com.huawei.allianceapp.TeamInfoDaoImpl;
import com.huawei.allianceapp.TemplateRecordDao;
import com.huawei.allianceapp.CityRecordDao;
import com.huawei.allianceapp.CityRecordDaoImpl;
import com.huawei.allianceapp.Converters;
import com.huawei.allianceapp.ConvertersProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllianceDb_Impl extends AllianceDb {
  // Each field backs one abstract getter, but not always the one its name suggests: _cityRecordDao
  // serves getTemplateDao and _templateRecordDao serves getSettingsDao.
  public volatile ContentDao _contentRecordDao;

  public volatile com.huawei.allianceapp.datastore.db.dao.TemplateRecordDao _templateRecordDao;

  public volatile TeamInfoDao _teamInfoDao;

  public volatile CityDao _cityDao;

  public volatile CityRecordDao _cityRecordDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Room hands this callback to the SQLite helper. The version given to the delegate must equal
    // the @Database version. The two hash strings after the delegate are what Room compares with
    // the hash stored in room_master_table, to detect a schema that changed without a version
    // bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Runs only for a database file that does not exist yet and produces the version 5 schema
        // directly. Every migration in AllianceDb must end with tables equal to these, because
        // onValidateSchema compares against the same columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT N"
                + "OT NULL, `cid` TEXT, `data` TEXT, `template_id` TEXT, `column_type` INTEGER NOT N"
                + "ULL, `column_weight` INTEGER NOT NULL, `pageId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `templates` (`id` TEXT NOT NULL, `content` TEXT, `u"
                + "pdateTime` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `teaminfo` (`uid` TEXT NOT NULL, `team_id` TEXT, PR"
                + "IMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cityinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
                + "NOT NULL, `city_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `provinceinfo` (`id` INTEGER PRIMARY KEY AUTOINCREM"
                + "ENT NOT NULL, `province_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settingsinfo` (`uid` TEXT NOT NULL, `settings` TEXT"
                + ", `sync` TEXT, PRIMARY KEY(`uid`))");
        // Stores the identity hash in a single-row master table so that later opens can tell
        // whether the current schema matches the one that created the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity"
                + "_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a41c"
                + "9b4274179ae7a6245cebbb95737')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Drops only the six entity tables, not room_master_table, and then lets each registered
        // callback react to the destructive migration. mCallbacks is null when no callbacks were
        // registered, hence the check.
        _db.execSQL("DROP TABLE IF EXISTS `contents`");
        _db.execSQL("DROP TABLE IF EXISTS `templates`");
        _db.execSQL("DROP TABLE IF EXISTS `teaminfo`");
        _db.execSQL("DROP TABLE IF EXISTS `cityinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `provinceinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `settingsinfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // Only forwards to registered callbacks, because the tables were already made in
        // createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The database must be stored and the invalidation tracker set up before user callbacks
        // run, so that a callback which queries or observes tables finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run; this schema declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Each table is checked the same way. An expected TableInfo is built from each column's
        // name, type, NOT NULL flag and primary key position (1 for the key, 0 otherwise), then
        // compared with the live table read from SQLite. For example, the migrations create
        // cityinfo with id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, which reads back as type
        // INTEGER, not null, key position 1: the same as the expected id column of cityinfo.
        final HashMap<String, TableInfo.Column> _columnsContents = new HashMap<String, TableInfo.Column>(7);
        _columnsContents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("cid", new TableInfo.Column("cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("template_id", new TableInfo.Column("template_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("column_type", new TableInfo.Column("column_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("column_weight", new TableInfo.Column("column_weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContents.put("pageId", new TableInfo.Column("pageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContents = new TableInfo("contents", _columnsContents, _foreignKeysContents, _indicesContents);
        final TableInfo _existingContents = TableInfo.read(_db, "contents");
        // The first mismatch ends the check. The failure message names the table and its entity
        // and prints both layouts, and Room refuses to open the database with it.
        if (! _infoContents.equals(_existingContents)) {
          return new RoomOpenHelper.ValidationResult(false, "contents(com.huawei.allianceapp.dat"
                  + "astore.db.entity.ContentRecord).\n"
                  + " Expected:\n" + _infoContents + "\n"
                  + " Found:\n" + _existingContents);
        }
        // updateTime is an INTEGER column that may be null, unlike the NOT NULL integer columns of
        // contents.
        final HashMap<String, TableInfo.Column> _columnsTemplates = new HashMap<String, TableInfo.Column>(3);
        _columnsTemplates.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplates.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplates = new TableInfo("templates", _columnsTemplates, _foreignKeysTemplates, _indicesTemplates);
        final TableInfo _existingTemplates = TableInfo.read(_db, "templates");
        if (! _infoTemplates.equals(_existingTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "templates(com.huawei.allianceapp.da"
                  + "tastore.db.entity.TemplateRecord).\n"
                  + " Expected:\n" + _infoTemplates + "\n"
                  + " Found:\n" + _existingTemplates);
        }
        final HashMap<String, TableInfo.Column> _columnsTeaminfo = new HashMap<String, TableInfo.Column>(2);
        _columnsTeaminfo.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaminfo.put("team_id", new TableInfo.Column("team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeaminfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeaminfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeaminfo = new TableInfo("teaminfo", _columnsTeaminfo, _foreignKeysTeaminfo, _indicesTeaminfo);
        final TableInfo _existingTeaminfo = TableInfo.read(_db, "teaminfo");
        if (! _infoTeaminfo.equals(_existingTeaminfo)) {
          return new RoomOpenHelper.ValidationResult(false, "teaminfo(com.huawei.allianceapp.dat"
                  + "astore.db.entity.TeamInfoRecord).\n"
                  + " Expected:\n" + _infoTeaminfo + "\n"
                  + " Found:\n" + _existingTeaminfo);
        }
        final HashMap<String, TableInfo.Column> _columnsCityinfo = new HashMap<String, TableInfo.Column>(2);
        _columnsCityinfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityinfo.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityinfo = new TableInfo("cityinfo", _columnsCityinfo, _foreignKeysCityinfo, _indicesCityinfo);
        final TableInfo _existingCityinfo = TableInfo.read(_db, "cityinfo");
        if (! _infoCityinfo.equals(_existingCityinfo)) {
          return new RoomOpenHelper.ValidationResult(false, "cityinfo(com.huawei.allianceapp.dat"
                  + "astore.db.entity.CityRecord).\n"
                  + " Expected:\n" + _infoCityinfo + "\n"
                  + " Found:\n" + _existingCityinfo);
        }
        final HashMap<String, TableInfo.Column> _columnsProvinceinfo = new HashMap<String, TableInfo.Column>(2);
        _columnsProvinceinfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProvinceinfo.put("province_name", new TableInfo.Column("province_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProvinceinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProvinceinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProvinceinfo = new TableInfo("provinceinfo", _columnsProvinceinfo, _foreignKeysProvinceinfo, _indicesProvinceinfo);
        final TableInfo _existingProvinceinfo = TableInfo.read(_db, "provinceinfo");
        if (! _infoProvinceinfo.equals(_existingProvinceinfo)) {
          return new RoomOpenHelper.ValidationResult(false, "provinceinfo(com.huawei.allianceapp"
                  + ".datastore.db.entity.ProvinceRecord).\n"
                  + " Expected:\n" + _infoProvinceinfo + "\n"
                  + " Found:\n" + _existingProvinceinfo);
        }
        final HashMap<String, TableInfo.Column> _columnsSettingsinfo = new HashMap<String, TableInfo.Column>(3);
        _columnsSettingsinfo.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsinfo.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsinfo.put("sync", new TableInfo.Column("sync", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingsinfo = new TableInfo("settingsinfo", _columnsSettingsinfo, _foreignKeysSettingsinfo, _indicesSettingsinfo);
        final TableInfo _existingSettingsinfo = TableInfo.read(_db, "settingsinfo");
        if (! _infoSettingsinfo.equals(_existingSettingsinfo)) {
          return new RoomOpenHelper.ValidationResult(false, "settingsinfo(com.huawei.allianceapp"
                  + ".datastore.db.entity.SettingsRecord).\n"
                  + " Expected:\n" + _infoSettingsinfo + "\n"
                  + " Found:\n" + _existingSettingsinfo);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2a41c9b4274179ae7a6245cebbb95737", "3f34b74832764afcfb3d553eb4a1c589");
    // The file name comes from the builder configuration, which AllianceDb.buildDatabase sets to
    // alliance.db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory from the configuration opens the file, so a custom factory set on the
    // builder takes effect here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables. Observers are notified only of writes to these six
    // names, which must match the table names used in queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contents","templates","teaminfo","cityinfo","provinceinfo","settingsinfo");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `contents`");
      _db.execSQL("DELETE FROM `templates`");
      _db.execSQL("DELETE FROM `teaminfo`");
      _db.execSQL("DELETE FROM `cityinfo`");
      _db.execSQL("DELETE FROM `provinceinfo`");
      _db.execSQL("DELETE FROM `settingsinfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Cleanup runs even when a delete failed. A full WAL checkpoint writes pending pages into
      // the main file, and VACUUM then shrinks it, but only when no outer transaction is still
      // open, since SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContentDao getContentDao() {
    // The fast path reads the volatile field without locking. The second null check inside the
    // lock stops two racing threads from each creating a DAO. The other getters repeat this
    // pattern.
    if (_contentRecordDao != null) {
      return _contentRecordDao;
    } else {
      synchronized(this) {
        if(_contentRecordDao == null) {
          _contentRecordDao = new ContentRecordDaoImpl(this);
        }
        return _contentRecordDao;
      }
    }
  }

  @Override
  public CityRecordDao getTemplateDao() {
    // The CityRecordDao returned here is cached in _cityRecordDao and built as a
    // CityRecordDaoImpl.
    if (_cityRecordDao != null) {
      return _cityRecordDao;
    } else {
      synchronized(this) {
        if(_cityRecordDao == null) {
          _cityRecordDao = new CityRecordDaoImpl(this);
        }
        return _cityRecordDao;
      }
    }
  }

  @Override
  public CityDao getCityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDaoImpl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public TeamInfoDao getTeamInfoDao() {
    if (_teamInfoDao != null) {
      return _teamInfoDao;
    } else {
      synchronized(this) {
        if(_teamInfoDao == null) {
          _teamInfoDao = new TeamInfoDaoImpl(this);
        }
        return _teamInfoDao;
      }
    }
  }

  @Override
  public com.huawei.allianceapp.datastore.db.dao.TemplateRecordDao getSettingsDao() {
    // The settings DAO is held in _templateRecordDao and built as a TemplateRecordDao.
    if (_templateRecordDao != null) {
      return _templateRecordDao;
    } else {
      synchronized(this) {
        if(_templateRecordDao == null) {
          _templateRecordDao = new TemplateRecordDao(this);
        }
        return _templateRecordDao;
      }
    }
  }

  // No automatic migrations are declared, so upgrades depend only on the four migrations added in
  // AllianceDb.buildDatabase.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Room reads this map to learn which type converter classes each listed class needs. Each list
  // comes from a static helper on the matching implementation or provider class.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContentDao.class, ContentRecordDaoImpl.emptyClassList());
    _typeConvertersMap.put(com.huawei.allianceapp.datastore.db.dao.TemplateRecordDao.class, TemplateRecordDao.getRequiredClasses());
    _typeConvertersMap.put(TeamInfoDao.class, TeamInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CityRecordDao.class, CityRecordDaoImpl.emptyClassList());
    _typeConvertersMap.put(Converters.class, ConvertersProvider.getRequiredConverters());
    return _typeConvertersMap;
  }
}
