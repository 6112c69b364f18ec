/*
 * Room database holding the SNRecord and DeviceRecord tables at schema version 2, built once under
 * the file name below and then shared. DAOs come from that shared instance, and a file still at
 * version 1 is upgraded by MIGRATION_1_2.
 */
package com.huawei.hms.hem.scanner.data.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.huawei.hms.hem.scanner.data.db.devicerecord.DeviceRecord;
import com.huawei.hms.hem.scanner.data.db.devicerecord.DeviceRecordDao;
import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord;
import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecordDao;

/**
 * App数据库
 *
 */
@Database(entities = {SNRecord.class, DeviceRecord.class}, exportSchema = false, version = 2)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "alliance-scan-database";

    private static AppDatabase appDatabase;

    public abstract SNRecordDao snRecordDao();

    public abstract DeviceRecordDao deviceRecordDao();

    // Synchronized so only one instance is ever built. The context is used only on the first call;
    // later arguments are ignored.
    public static synchronized AppDatabase getInstance(Context context) {
        if (appDatabase == null) {
            appDatabase = Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME)
                .addMigrations(MIGRATION_1_2)
                .build();
        }
        return appDatabase;
    }

    // Migration代码块
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = "CREATE TABLE 'device_record_table' ('deviceRecordId' INTEGER NOT NULL,"
                + "'projectId' TEXT,'productType' TEXT,PRIMARY KEY('deviceRecordId'))";
            database.execSQL(sql);
        }
    };
}
