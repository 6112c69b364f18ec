/*
 * Room implementation of ProvinceRecordDao for the provinceinfo table with id and province_name
 * columns, laid out the same way as the city access class. Its constructor compiles an
 * insert-or-replace adapter and a shared delete-all statement once per instance; findByName
 * instead borrows a pooled query for each call and hands it back when done. Writes run in
 * single-statement transactions that commit only if nothing threw, and the read turns each cursor
 * row into a fresh ProvinceRecord.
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

import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProvinceRecordDao_Impl implements ProvinceRecordDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ProvinceRecord> __insertionAdapterOfProvinceRecord;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProvinceRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProvinceRecord = new EntityInsertionAdapter<ProvinceRecord>(__db) {
            @Override
            public String createQuery() {
                // A zero id becomes NULL through nullif, so new records are not stored under key
                // 0, while a record carrying a real id replaces the row it clashes with.
                return "INSERT OR REPLACE INTO `provinceinfo` (`id`,`province_name`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProvinceRecord value) {
                stmt.bindLong(1, value.id);
                if (value.provinceName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.provinceName);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM provinceinfo";
                return _query;
            }
        };
    }

    @Override
    public void insert(ProvinceRecord record) {
        // Checked before the transaction starts, so a call from inside a suspending transaction
        // fails before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfProvinceRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ProvinceRecord> findByName(String name) {
        // The pattern is '%' + name + '%', so the name 'or' finds every row whose province_name
        // contains 'or', such as 'north'; SQLite compares ASCII letters case-insensitively here,
        // and a null name yields no rows.
        final String _sql = "SELECT * FROM provinceinfo WHERE province_name LIKE '%' || ? || '%'";
        // The pooled query is sized for one argument and must be released after use, which the
        // finally block does once the cursor is closed.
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
            final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
            final List<ProvinceRecord> _result = new ArrayList<ProvinceRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProvinceRecord _item;
                _item = new ProvinceRecord();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                    _item.provinceName = null;
                } else {
                    _item.provinceName = _cursor.getString(_cursorIndexOfProvinceName);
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
