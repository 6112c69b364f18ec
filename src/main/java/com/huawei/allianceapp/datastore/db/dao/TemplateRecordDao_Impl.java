/*
 * Implements the template table DAO on a Room database: batch upsert, delete by a list of ids,
 * delete everything, and read every row. Every write first asserts it is not inside a suspending
 * transaction, then runs in its own transaction that commits only if the statement finishes
 * without throwing. The insert adapter and the delete-all statement are built once in the
 * constructor and reused. deleteByIds instead compiles a new statement sized to its list on each
 * call. getAll maps each cursor row to a TemplateRecord, turning SQL NULL into a null field.
 */
package com.huawei.allianceapp.datastore.db.dao;

import android.database.Cursor;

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

public final class TemplateRecordDao_Impl implements TemplateRecordDao {
  public final RoomDatabase __db;

  /**
   * Reused for every batch insert; it holds the INSERT OR REPLACE text and the rule for binding
   * one record.
   */
  public final EntityInsertionAdapter<TemplateRecord> __insertionAdapterOfTemplateRecord;

  /**
   * Acquired and released in deleteAll, so repeated calls can reuse one compiled statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TemplateRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateRecord = new EntityInsertionAdapter<TemplateRecord>(__db) {
      @Override
      public String createQuery() {
        // When a row conflicts with an existing one, the old row is replaced instead of failing
        // the batch.
        return "INSERT OR REPLACE INTO `templates` (`id`,`content`,`updateTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateRecord value) {
        // Placeholders are 1-based in column order: id 1, content 2, updateTime 3. A null field is
        // bound as SQL NULL. updateTime is a boxed Long, so checking it for null also keeps
        // bindLong from unboxing null.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        if (value.updateTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.updateTime);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM templates";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<TemplateRecord> listRecord) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplateRecord.insert(listRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(List<String> idList) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM templates WHERE id IN (");
    final int _inputSize = idList.size();
    // Adds one comma-separated "?" per id, so three ids give "DELETE FROM templates WHERE id IN
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind indexes start at 1 and follow the list order, matching the placeholders written above.
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is returned to the shared pool in the finally block, so it is released even
    // when the delete throws.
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

  @Override
  public List<TemplateRecord> getAll() {
    final String _sql = "SELECT * FROM templates";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, throwing if the column is missing, then
      // reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // The list is presized to the row count, and an empty table gives an empty list.
      final List<TemplateRecord> _result = new ArrayList<TemplateRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateRecord _item;
        _item = new TemplateRecord();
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
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The template table needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
