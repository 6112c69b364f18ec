/*
 * Room DAO implementation for SNRecord, holding separate prepared insert, delete and update
 * adapters that are built once against the shared database. Writes run inside a transaction per
 * call, and batch calls cover the whole array in that one transaction. The project list comes back
 * as LiveData that is re-queried whenever the table changes. The count runs once, synchronously,
 * on the caller's thread. The repetitive boolean is stored as 1 or 0 and read back as true for any
 * nonzero value.
 */
package com.huawei.hms.hem.scanner.data.db.snrecord;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SNRecordDao_Impl implements SNRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SNRecord> __insertionAdapterOfSNRecord;

  private final EntityDeletionOrUpdateAdapter<SNRecord> __deletionAdapterOfSNRecord;

  private final EntityDeletionOrUpdateAdapter<SNRecord> __updateAdapterOfSNRecord;

  public SNRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSNRecord = new EntityInsertionAdapter<SNRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here is id, snNumber, projectId, repetitive, not the field order of the
        // class, and bind must follow this order.
        return "INSERT OR ABORT INTO `SNRecord` (`snRecordId`,`snNumber`,`projectId`,`repetitive`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final SNRecord value) {
        stmt.bindLong(1, value.getSnRecordId());
        if (value.getSnNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSnNumber());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectId());
        }
        final int _tmp;
        // Stored as 1 for true and 0 for false; the reader below maps any nonzero value back to
        // true.
        _tmp = value.isRepetitive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfSNRecord = new EntityDeletionOrUpdateAdapter<SNRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched on the id alone; other fields of the passed objects are ignored.
        return "DELETE FROM `SNRecord` WHERE `snRecordId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final SNRecord value) {
        stmt.bindLong(1, value.getSnRecordId());
      }
    };
    this.__updateAdapterOfSNRecord = new EntityDeletionOrUpdateAdapter<SNRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `SNRecord` SET `snRecordId` = ?,`snNumber` = ?,`projectId` = ?,`repetitive` = ? WHERE `snRecordId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final SNRecord value) {
        stmt.bindLong(1, value.getSnRecordId());
        if (value.getSnNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSnNumber());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectId());
        }
        final int _tmp;
        _tmp = value.isRepetitive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The fifth value is the id again, for the WHERE clause.
        stmt.bindLong(5, value.getSnRecordId());
      }
    };
  }

  @Override
  public void insert(final SNRecord snRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSNRecord.insert(snRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SNRecord[] snRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per array element; since this happens inside one
      // transaction, an exception on any element rolls back all of them.
      __deletionAdapterOfSNRecord.handleMultiple(snRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SNRecord[] snRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as delete: one statement per element, and all of them commit or roll back together.
      __updateAdapterOfSNRecord.handleMultiple(snRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SNRecord>> getSNRecordByProjectId(final String projectId) {
    final String _sql = "select * from snrecord where projectId = (?) order by repetitive desc, snRecordId desc";
    // The statement is released in finalize below rather than here, because the LiveData re-runs
    // it on each table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // The tracker watches the table by its lower-case name, matching the name used in the query
    // string.
    return __db.getInvalidationTracker().createLiveData(new String[]{"snrecord"}, false, new Callable<List<SNRecord>>() {
      @Override
      @Nullable
      public List<SNRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSnRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "snRecordId");
          final int _cursorIndexOfSnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "snNumber");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfRepetitive = CursorUtil.getColumnIndexOrThrow(_cursor, "repetitive");
          // The list is sized up front from the row count; an empty result gives an empty list,
          // not null.
          final List<SNRecord> _result = new ArrayList<SNRecord>(_cursor.getCount());
          // Rows arrive with repetitive ones first and then by newest id; for example ids 3 (not
          // repetitive), 5 (repetitive) and 7 (not repetitive) come back as 5, 7, 3.
          while (_cursor.moveToNext()) {
            final SNRecord _item;
            _item = new SNRecord();
            final int _tmpSnRecordId;
            _tmpSnRecordId = _cursor.getInt(_cursorIndexOfSnRecordId);
            _item.setSnRecordId(_tmpSnRecordId);
            final String _tmpSnNumber;
            if (_cursor.isNull(_cursorIndexOfSnNumber)) {
              _tmpSnNumber = null;
            } else {
              _tmpSnNumber = _cursor.getString(_cursorIndexOfSnNumber);
            }
            _item.setSnNumber(_tmpSnNumber);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final boolean _tmpRepetitive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRepetitive);
            _tmpRepetitive = _tmp != 0;
            _item.setRepetitive(_tmpRepetitive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Integer getSNCount(final String projectId) {
    final String _sql = "select COUNT(*) from snrecord where projectId = (?) order by repetitive desc, snRecordId desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Unlike the list query, this runs immediately on the calling thread and returns a plain
    // value.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT always yields one non-null row, so a project with no serials gives 0 and the null
      // branches only apply if no row comes back.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query ran exactly once, so the pooled statement can be returned right away.
      _statement.release();
    }
  }

  /**
   * Only String, int and boolean columns are mapped, so no type converters are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
