/*
 * Declares the Room database over six tables at schema version 5 and hands out one shared instance
 * per process through getInstance, which builds it once with buildDatabase from the application
 * context under the file name alliance.db. Two sets of DAO accessors sit side by side: abstract
 * getters that Room's implementation fills in, and synchronized lazy getters that each build one
 * DAO per database object and keep it in a volatile field. Each of the four migrations jumps
 * straight from an older version to 5, creating tables with CREATE TABLE IF NOT EXISTS and, from
 * version 2 on, dropping the arfiles table; Room then checks the result against the expected
 * schema.
 */
package com.huawei.allianceapp.datastore.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.huawei.allianceapp.ContentDao;
import com.huawei.allianceapp.datastore.db.entity.CityRecord;
import com.huawei.allianceapp.datastore.db.entity.ContentRecord;
import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;
import com.huawei.allianceapp.datastore.db.entity.SettingsRecord;
import com.huawei.allianceapp.datastore.db.entity.TeamInfoRecord;
import com.huawei.allianceapp.datastore.db.entity.TemplateRecord;
import com.huawei.allianceapp.CityDao;
import com.huawei.allianceapp.TeamInfoDao;
import com.huawei.allianceapp.CityRecordDao;
import com.huawei.allianceapp.datastore.db.dao.ContentRecordDao;
import com.huawei.allianceapp.datastore.db.dao.ContentRecordDao_Impl;
import com.huawei.allianceapp.datastore.db.dao.ProvinceRecordDao;
import com.huawei.allianceapp.datastore.db.dao.ProvinceRecordDao_Impl;
import com.huawei.allianceapp.datastore.db.dao.TeamInfoRecordDao;
import com.huawei.allianceapp.datastore.db.dao.TeamInfoRecordDao_Impl;
import com.huawei.allianceapp.datastore.db.dao.TemplateRecordDao;
import com.huawei.allianceapp.datastore.db.dao.TemplateRecordDao_Impl;

/**
 * Room database holding the app's locally stored contents, templates, team, region and settings records.
 *
 */

@Database(entities = {ContentRecord.class, TemplateRecord.class, TeamInfoRecord.class, CityRecord.class, ProvinceRecord.class, SettingsRecord.class}, version = 5, exportSchema = false)
public abstract class AllianceDb extends RoomDatabase {
    /**
     * Method to fetch {@link com.huawei.allianceapp.ContentDao} object
     */
    public abstract ContentDao getContentDao();

    /**
     * Method to fetch {@link com.huawei.allianceapp.CityRecordDao} object
     */
    public abstract CityRecordDao getTemplateDao();

    /**
     * Method to fetch {@link com.huawei.allianceapp.CityDao} object.
     */
    public abstract CityDao getCityDao();

    /**
     * Method to fetch {@link com.huawei.allianceapp.TeamInfoDao} object.
     */
    public abstract TeamInfoDao getTeamInfoDao();

    /**
     * Method to fetch {@link TemplateRecordDao} object.
     */
    public abstract TemplateRecordDao getSettingsDao();

    // Cached DAOs for the lazy getters below. Each is null until its getter first runs, and
    // volatile so that a value written under the lock is visible to every thread.
    private volatile ContentRecordDao contentRecordDao;

    private volatile TemplateRecordDao templateRecordDao;

    private volatile TeamInfoRecordDao teamInfoRecordDao;

    private volatile com.huawei.allianceapp.datastore.db.dao.CityRecordDao cityRecordDao;

    private volatile ProvinceRecordDao provinceRecordDao;

    /**
     * The DAOs of the datastore.db.dao package, over the same tables, each created once per
     * database instance.
     */
    public synchronized ContentRecordDao contentRecordDao() {
        // Creation happens under the instance lock, so two threads calling at once still share one
        // DAO and later calls return the cached object. The next four getters repeat this pattern.
        if (contentRecordDao == null) {
            contentRecordDao = new ContentRecordDao_Impl(this);
        }
        return contentRecordDao;
    }

    public synchronized TemplateRecordDao templateRecordDao() {
        if (templateRecordDao == null) {
            templateRecordDao = new TemplateRecordDao_Impl(this);
        }
        return templateRecordDao;
    }

    public synchronized TeamInfoRecordDao teamInfoRecordDao() {
        if (teamInfoRecordDao == null) {
            teamInfoRecordDao = new TeamInfoRecordDao_Impl(this);
        }
        return teamInfoRecordDao;
    }

    public synchronized com.huawei.allianceapp.datastore.db.dao.CityRecordDao cityRecordDao() {
        if (cityRecordDao == null) {
            cityRecordDao = new com.huawei.allianceapp.datastore.db.dao.CityRecordDao_Impl(this);
        }
        return cityRecordDao;
    }

    public synchronized ProvinceRecordDao provinceRecordDao() {
        if (provinceRecordDao == null) {
            provinceRecordDao = new ProvinceRecordDao_Impl(this);
        }
        return provinceRecordDao;
    }

    // The process-wide database stays null until the first getInstance call and is never reset
    // here.
    public static volatile AllianceDb instance = null;

    // Each call builds a new database object, so callers that want the shared one go through
    // getInstance. The application context keeps the database from holding on to an Activity. Room
    // runs the registered migration whose start version matches the file on disk; for example, a
    // version 3 file runs only migration3To5.
    public static AllianceDb buildDatabase(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), AllianceDb.class, "alliance.db")
                .addMigrations(migration1To5, migration2To5, migration3To5, migration4To5).build();
    }

    // Synchronized on the class, so concurrent first calls build the database only once; the
    // context passed in later calls is ignored.
    public synchronized static AllianceDb getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }

    // Upgrades a version 1 file by creating teaminfo, provinceinfo, cityinfo and settingsinfo. It
    // leaves contents and templates alone, so those must already exist or the schema check after
    // migration fails. IF NOT EXISTS keeps any existing table as it is, so such a table must
    // already match the expected columns.
    public static final Migration migration1To5 = new Migration(1, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String createTeamInfo = "CREATE TABLE IF NOT EXISTS 'teaminfo'(uid TEXT PRIMARY KEY NOT NULL," +
                    "team_id TEXT)";
            String provinceInfo = "CREATE TABLE IF NOT EXISTS 'provinceinfo'(id INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL,province_name TEXT )";
            String cityinfo = "CREATE TABLE IF NOT EXISTS 'cityinfo'(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "city_name TEXT )";
            String settings_table = "CREATE TABLE IF NOT EXISTS'settingsinfo'(uid TEXT PRIMARY KEY NOT NULL,settings TEXT,sync TEXT)";
            database.execSQL(createTeamInfo);
            database.execSQL(provinceInfo);
            database.execSQL(cityinfo);
            database.execSQL(settings_table);
        }
    };

    public static final Migration migration2To5 = new Migration(2, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String createTeamInfo = "CREATE TABLE IF NOT EXISTS'teaminfo'(uid TEXT PRIMARY KEY NOT NULL," +
                    "team_id TEXT)";
            String provinceInfo = "CREATE TABLE IF NOT EXISTS 'provinceinfo'(id INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL,province_name TEXT )";
            String cityinfo = "CREATE TABLE IF NOT EXISTS 'cityinfo'(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "city_name TEXT )";
            String settings_table = "CREATE TABLE IF NOT EXISTS'settingsinfo'(uid TEXT PRIMARY KEY NOT NULL,settings TEXT,sync TEXT)";
            // Unlike the version 1 path, a version 2 file also loses the arfiles table, which the
            // version 5 schema does not list.
            String teamRecordTable = "DROP TABLE IF EXISTS 'arfiles'";
            database.execSQL(createTeamInfo);
            database.execSQL(provinceInfo);
            database.execSQL(cityinfo);
            database.execSQL(settings_table);
            database.execSQL(teamRecordTable);
        }
    };

    // A version 3 file only gains settingsinfo and drops arfiles. The team, city and province
    // tables must already be present for validation to pass.
    public static final Migration migration3To5 = new Migration(3, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String settings_table = "CREATE TABLE IF NOT EXISTS'settingsinfo'(uid TEXT PRIMARY KEY NOT NULL,settings TEXT,sync TEXT)";
            String teamRecordTable = "DROP TABLE IF EXISTS 'arfiles'";
            database.execSQL(settings_table);
            database.execSQL(teamRecordTable);
        }
    };

    // Creates nothing, so all six validated tables must already be in a version 4 file; only
    // arfiles is removed.
    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String teamRecordTable = "DROP TABLE IF EXISTS 'arfiles'";
            database.execSQL(teamRecordTable);
        }
    };
}
