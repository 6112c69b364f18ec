/*
 * Room implementation of ContentRecordDao over the contents table, whose rows carry an id, cid,
 * data, template_id, column_type, column_weight and pageId. The constructor prepares three
 * reusable pieces bound to one database: a batch insert-or-replace adapter and two delete
 * statements, one filtered by pageId and one clearing the table. Every write wraps its statement
 * in a transaction that commits only when it completes, and every statement taken from a shared
 * holder is released in finally so it can be reused. findByPageId returns the rows for one page as
 * new ContentRecord objects, in the order the cursor yields them.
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

import com.huawei.allianceapp.datastore.db.entity.ContentRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentRecordDao_Impl implements ContentRecordDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ContentRecord> __insertionAdapterOfContentRecord;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByPageId;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ContentRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContentRecord = new EntityInsertionAdapter<ContentRecord>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indexes below: 1 id, 2 cid, 3 data, 4
                // template_id, 5 column_type, 6 column_weight, 7 pageId; nullif(?, 0) writes an id
                // of 0 as NULL so an unset id does not become key 0.
                return "INSERT OR REPLACE INTO `contents` (`id`,`cid`,`data`,`template_id`,`column_type`,`column_weight`,`pageId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ContentRecord value) {
                // Each string field is null-checked and bound as SQL NULL when absent, while
                // columnType and colWeight are bound with bindLong with no null check.
                stmt.bindLong(1, value.id);
                if (value.cid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.cid);
                }
                if (value.data == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.data);
                }
                if (value.templateId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.templateId);
                }
                stmt.bindLong(5, value.columnType);
                stmt.bindLong(6, value.colWeight);
                if (value.pageId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.pageId);
                }
            }
        };
        this.__preparedStmtOfDeleteByPageId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM contents WHERE pageId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM contents";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<ContentRecord> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every record in the list goes in under one transaction, so a failure on any of them
            // rolls back the whole batch; an empty list writes nothing and still commits.
            __insertionAdapterOfContentRecord.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ContentRecord> findByPageId(String pageId) {
        // Exact match on pageId; a null pageId binds NULL, and pageId=NULL is never true in SQL,
        // so null returns an empty list rather than the rows that have no pageId.
        final String _sql = "SELECT * FROM contents WHERE pageId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pageId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pageId);
        }
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor as returned rather than a copied one, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks a column, so a table that does not
            // match the entity fails here instead of producing wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
            final int _cursorIndexOfColumnType = CursorUtil.getColumnIndexOrThrow(_cursor, "column_type");
            final int _cursorIndexOfColWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "column_weight");
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            // Presized to the row count so the list does not grow while it is filled.
            final List<ContentRecord> _result = new ArrayList<ContentRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ContentRecord _item;
                _item = new ContentRecord();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfCid)) {
                    _item.cid = null;
                } else {
                    _item.cid = _cursor.getString(_cursorIndexOfCid);
                }
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _item.data = null;
                } else {
                    _item.data = _cursor.getString(_cursorIndexOfData);
                }
                if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                    _item.templateId = null;
                } else {
                    _item.templateId = _cursor.getString(_cursorIndexOfTemplateId);
                }
                _item.columnType = _cursor.getInt(_cursorIndexOfColumnType);
                _item.colWeight = _cursor.getInt(_cursorIndexOfColWeight);
                if (_cursor.isNull(_cursorIndexOfPageId)) {
                    _item.pageId = null;
                } else {
                    _item.pageId = _cursor.getString(_cursorIndexOfPageId);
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
    public void deleteByPageId(String pageId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding and released in finally after
        // endTransaction, so it returns to its holder whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPageId.acquire();
        int _argIndex = 1;
        // As in findByPageId, a null pageId binds NULL and deletes no row.
        if (pageId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pageId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByPageId.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Clears every row in contents regardless of page; other tables are untouched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // No type converters are needed because every field maps to a plain SQLite string or integer.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
