/*
 * Room DAO implementation that keeps one prepared statement adapter per write operation, built
 * once in the constructor against the shared database. Each write runs its adapter inside its own
 * transaction. The project lookup is read through the database's invalidation tracker, so it
 * re-runs whenever device_record_table changes while observed. Values are bound by position, so
 * the binding order in each adapter must keep matching the column list of its SQL string.
 */
package com.huawei.hms.hem.scanner.data.db.devicerecord;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceRecordDao_Impl implements DeviceRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceRecord> __insertionAdapterOfDeviceRecord;

  private final EntityDeletionOrUpdateAdapter<DeviceRecord> __updateAdapterOfDeviceRecord;

  public DeviceRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceRecord = new EntityInsertionAdapter<DeviceRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, and SQLite then picks the next rowid for the integer
        // primary key; OR ABORT makes a constraint failure throw and undoes only this statement.
        return "INSERT OR ABORT INTO `device_record_table` (`deviceRecordId`,`projectId`,`productType`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final DeviceRecord value) {
        // Positions 1 to 3 follow the column list above: id, projectId, productType; null strings
        // are bound as SQL NULL.
        stmt.bindLong(1, value.getDeviceRecordId());
        if (value.getProjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectId());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductType());
        }
      }
    };
    this.__updateAdapterOfDeviceRecord = new EntityDeletionOrUpdateAdapter<DeviceRecord>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row is found by its id, and every column, the id too, is overwritten from the
        // object; if no row has that id nothing changes.
        return "UPDATE OR ABORT `device_record_table` SET `deviceRecordId` = ?,`projectId` = ?,`productType` = ? WHERE `deviceRecordId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final DeviceRecord value) {
        stmt.bindLong(1, value.getDeviceRecordId());
        if (value.getProjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectId());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductType());
        }
        // The fourth value fills the WHERE clause with the same id bound first.
        stmt.bindLong(4, value.getDeviceRecordId());
      }
    };
  }

  @Override
  public void insert(final DeviceRecord deviceRecord) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceRecord.insert(deviceRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevice(final DeviceRecord deviceRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed; that count is dropped here, so an update that
      // matches nothing is silent.
      __updateAdapterOfDeviceRecord.handle(deviceRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<DeviceRecord> getDeviceRecordByProjectId(final String projectId) {
    final String _sql = "select * from device_record_table where projectId = (?)";
    // The statement is taken from a pool and must be released; because the LiveData may re-run the
    // query many times, release waits until finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // The callable is re-run after each change to device_record_table while the LiveData has
    // observers; false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_record_table"}, false, new Callable<DeviceRecord>() {
      @Override
      @Nullable
      public DeviceRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, and the lookup throws if the result set lacks
          // a column.
          final int _cursorIndexOfDeviceRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRecordId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          final DeviceRecord _result;
          // Only the first row is used: with no match the LiveData holds null, and if several rows
          // share the project id the others are ignored.
          if (_cursor.moveToFirst()) {
            _result = new DeviceRecord();
            final int _tmpDeviceRecordId;
            _tmpDeviceRecordId = _cursor.getInt(_cursorIndexOfDeviceRecordId);
            _result.setDeviceRecordId(_tmpDeviceRecordId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _result.setProjectId(_tmpProjectId);
            final String _tmpProductType;
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmpProductType = null;
            } else {
              _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
            }
            _result.setProductType(_tmpProductType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Hands the pooled statement back once the callable itself is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * The entity has only int and String fields, so no type converters are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
