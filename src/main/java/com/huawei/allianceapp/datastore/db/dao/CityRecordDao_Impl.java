/*
 * Room implementation of CityRecordDao over the cityinfo table, which holds id and city_name
 * columns. The constructor builds two reusable statements against the shared database, an
 * insert-or-replace adapter and a delete-all statement, while findByName takes a pooled
 * RoomSQLiteQuery on each call. Each write runs inside its own transaction that commits only if
 * the statement finishes without throwing. The read maps each cursor row into a new CityRecord,
 * then closes the cursor and releases the query in finally.
 */
package com.huawei.allianceapp.datastore.db.dao;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityRecordDao_Impl implements CityRecordDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<CityRecord> __insertionAdapterOfCityRecord;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CityRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCityRecord = new EntityInsertionAdapter<CityRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a bound id of 0 as NULL, so a record whose id was never set
                // does not write key 0; a nonzero id is kept and, on a key clash, OR REPLACE swaps
                // out the old row.
                return "INSERT OR REPLACE INTO `cityinfo` (`id`,`city_name`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityRecord value) {
                stmt.bindLong(1, value.id);
                // A null cityName is bound as SQL NULL rather than passed to bindString.
                if (value.cityName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.cityName);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM cityinfo";
                return _query;
            }
        };
    }

    @Override
    public void insert(CityRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCityRecord.insert(record);
            // setTransactionSuccessful is reached only if the insert did not throw; endTransaction
            // in finally then commits, or rolls back on failure.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CityRecord> findByName(String name) {
        // Substring match: name is wrapped in % on both sides, so 'ab' matches 'cabin'; a % or _
        // inside name acts as a wildcard, and a null name makes the whole pattern NULL, which
        // matches no row.
        final String _sql = "SELECT * FROM cityinfo WHERE city_name LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
            final List<CityRecord> _result = new ArrayList<CityRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CityRecord _item;
                _item = new CityRecord();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfCityName)) {
                    _item.cityName = null;
                } else {
                    _item.cityName = _cursor.getString(_cursorIndexOfCityName);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
