/*
 * Room-style data access for the cityinfo table, covering insert-or-replace of one city record,
 * clearing the whole table, and a substring search on city names. The constructor builds one
 * insertion adapter and one shared delete statement against the given database, and later calls
 * reuse them. Each write opens its own transaction and ends it in a finally block. The search
 * binds a pooled query, copies each cursor row into a new CityRecord, and then closes the cursor
 * and releases the query.
 */
package com.huawei.allianceapp;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.huawei.allianceapp.datastore.db.entity.CityRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CityRecordDaoImpl implements CityRecordDao {

    /**
     * The database that every statement and transaction in this class runs against.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<CityRecord> insertionAdapter;

    /**
     * A reusable compiled DELETE; it is acquired and released around each deleteAll call.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public CityRecordDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CityRecord>(database) {

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final CityRecord record) {
                // The id fills the first placeholder; the query's nullif turns an id of 0 into SQL
                // NULL before it is stored.
                statement.bindLong(1, record.id);
                // A null name is bound as SQL NULL because bindString cannot take null.
                if (record.cityName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, record.cityName);
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique or primary key replace the old
                // one instead of failing the insert.
                return "INSERT OR REPLACE INTO `cityinfo` (`id`,`city_name`) VALUES (nullif(?, 0),?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {

            @Override
            @NonNull
            public String createQuery() {
                // There is no WHERE clause, so every row in cityinfo is removed.
                final String query = "DELETE FROM cityinfo";
                return query;
            }
        };
    }

    @Override
    public void insert(final CityRecord cityRecord) {
        // Room's guard that the caller is not inside a suspending transaction on this thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(cityRecord);
            // Without this mark, endTransaction in the finally block rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it returns to the pool even if the delete or the commit throws.
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public List<CityRecord> searchByCityName(final String condition) {
        // The argument is wrapped in % wildcards, so 'ar' matches 'Paris'; a null argument makes
        // the pattern NULL, so no row matches.
        final String sql = "SELECT * FROM cityinfo WHERE city_name LIKE '%' || ? || '%'";
        // A pooled query with one bind slot, returned to the pool in the finally block below.
        final RoomSQLiteQuery queryParam = RoomSQLiteQuery.acquire(sql, 1);
        if (condition == null) {
            queryParam.bindNull(1);
        } else {
            queryParam.bindString(1, condition);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, queryParam, false, null);
        try {
            // Column positions are looked up once by name before the loop, and a missing column
            // throws instead of giving -1.
            final int idColIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city_name");
            // The list is sized to the cursor's row count so it does not grow while filling.
            final List<CityRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final CityRecord record = new CityRecord();
                record.id = cursor.getInt(idColIndex);
                // A NULL name column stays null on the record instead of being read as a string.
                if (cursor.isNull(cityNameIndex)) {
                    record.cityName = null;
                } else {
                    record.cityName = cursor.getString(cityNameIndex);
                }
                result.add(record);
            }
            return result;
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            cursor.close();
            queryParam.release();
        }
    }

    @NonNull
    public static List<Class<?>> emptyClassList() {
        // The shared immutable empty list, typed for classes.
        return Collections.emptyList();
    }
}
