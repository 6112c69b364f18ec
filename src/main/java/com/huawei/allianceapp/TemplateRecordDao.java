/*
 * Data access for the templates table on a RoomDatabase. It inserts with replace, deletes by a
 * list of ids or all at once, and reads every row into TemplateRecord objects. The constructor
 * prepares a reusable insert adapter and a shared delete-all statement. deleteByIds builds its SQL
 * on each call because the number of placeholders depends on the list size. Every method first
 * asserts it is not inside a suspending transaction, and each write runs in its own transaction.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.huawei.allianceapp.datastore.db.entity.TemplateRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TemplateRecordDao implements com.huawei.allianceapp.datastore.db.dao.TemplateRecordDao {

    public TemplateRecordDao(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTemplateRecord = new EntityInsertionAdapter<TemplateRecord>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // On a uniqueness conflict, OR REPLACE swaps out the stored row instead of failing
                // the insert.
                return "INSERT OR REPLACE INTO `templates` (`id`,`content`,`updateTime`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, TemplateRecord briefTemplateRecord) {
                // Parameter indexes start at 1 and follow the column order id, content, updateTime
                // in the query above. A null field binds SQL NULL.
                if (briefTemplateRecord.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, briefTemplateRecord.id);
                }

                if (briefTemplateRecord.content == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, briefTemplateRecord.content);
                }

                if (briefTemplateRecord.updateTime == null) {
                    stmt.bindNull(3);
                } else {
                    // updateTime is nullable because the null check above covers it, and it is
                    // unboxed only after that check.
                    stmt.bindLong(3, briefTemplateRecord.updateTime);
                }
            }
        };
        // The statement is compiled once and handed out through acquire and release, so deleteAll
        // reuses it instead of recompiling it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM templates";
                return _query;
            }
        };
    }

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<TemplateRecord> __insertionAdapterOfTemplateRecord;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    @NonNull
    public static List<Class<?>> getRequiredClasses() {
        return Collections.emptyList();
    }

    @Override
    public void deleteByIds(List<String> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM templates WHERE id IN (");
        // A null list still gets one placeholder, bound to NULL below, so the SQL stays well
        // formed. Because no comparison with NULL is true, that call matches no row. For example,
        // three ids produce IN (?,?,?).
        final int _inputSize = ids == null ? 1 : ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Arguments bind from index 1 in list order, and a null element binds NULL in its own
        // slot.
        int _argIndex = 1;
        if (ids == null) {
            _stmt.bindNull(_argIndex);
        } else {
            for (String _item : ids) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(List<TemplateRecord> records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure partway through also
            // undoes the rows already inserted.
            __insertionAdapterOfTemplateRecord.insert(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The outer finally returns the shared statement even if the delete or the transaction
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<TemplateRecord> getAll() {
        final String _sql = "SELECT * FROM templates";
        // The query has zero bound arguments. This pooled query object is released in the finally
        // block below, together with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name, and a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            // The list is presized to the row count. An empty table gives an empty list, never
            // null.
            final List<TemplateRecord> _result = new ArrayList<TemplateRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TemplateRecord _item;
                _item = new TemplateRecord();
                // Each column is checked for NULL first, so a missing value stays null instead of
                // being read as an empty string or 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _item.updateTime = null;
                } else {
                    _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
