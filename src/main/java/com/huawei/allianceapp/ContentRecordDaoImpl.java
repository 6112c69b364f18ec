/*
 * Implements a Room data-access object for the contents table: it reads the records of one page,
 * inserts a batch, and deletes either one page's rows or all rows. The constructor builds one
 * insertion adapter and two reusable delete statements over the given database. Each write runs
 * inside a transaction that is marked successful only after its statement finishes, and any
 * acquired statement is released in finally. The read maps each cursor row to a ContentRecord by
 * column name, turning SQL NULL into Java null for the text fields.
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

import com.huawei.allianceapp.datastore.db.entity.ContentRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContentRecordDaoImpl implements ContentDao {
   /**
    * Shared by every query and statement below; all of them require that the caller is not inside
    * a suspending transaction.
    */
   public final RoomDatabase database;
   public final EntityInsertionAdapter<ContentRecord> insertAdapter;
   /**
    * These shared statements compile once and are reused; each acquire must be paired with a
    * release, which the finally blocks guarantee.
    */
   public final SharedSQLiteStatement clearByPageStatement;
   public final  SharedSQLiteStatement clearAllStatement;
   

   @Override
   public void deleteAll() {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.clearAllStatement.acquire();

      // The statement is released even if beginning or ending the transaction throws.
      try {
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            // Without this call, endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.clearAllStatement.release(statement);
      }

   }

   @Override
   public List<ContentRecord> findByPageId(String pageId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contents WHERE pageId=?", 1);
      // A null pageId binds SQL NULL, and pageId=NULL never matches, so the result is an empty
      // list.
      if (pageId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, pageId);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      List<ContentRecord> result;
      try {
         // Columns are resolved by name once before the loop, and a missing column throws instead
         // of reading wrong data.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int cidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
         int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
         int templateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "template_id");
         int columnTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "column_type");
         int columnWeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "column_weight");
         int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
         // The list is presized to the row count so that adding rows does not grow it.
         ArrayList<ContentRecord> records = new ArrayList<>(cursor.getCount());

         // The outer loop runs once: the inner loop drains the cursor, then break leaves with the
         // filled list.
         while(true) {
            while(cursor.moveToNext()) {
               ContentRecord record = new ContentRecord();
               record.id = cursor.getInt(idIndex);
               // Text columns are checked for NULL first so that a stored NULL becomes a Java null
               // field.
               if (cursor.isNull(cidIndex)) {
                  record.cid = null;
               } else {
                  record.cid = cursor.getString(cidIndex);
               }

               if (cursor.isNull(dataIndex)) {
                  record.data = null;
               } else {
                  record.data = cursor.getString(dataIndex);
               }

               if (cursor.isNull(templateIdIndex)) {
                  record.templateId = null;
               } else {
                  record.templateId = cursor.getString(templateIdIndex);
               }

               record.columnType = cursor.getInt(columnTypeIndex);
               record.colWeight = cursor.getInt(columnWeightIndex);
               if (cursor.isNull(pageIdIndex)) {
                  record.pageId = null;
               } else {
                  record.pageId = cursor.getString(pageIdIndex);
               }

               records.add(record);
            }

            result = records;
            break;
         }
      } finally {
         // The cursor is closed and the query returned to Room's pool even when mapping throws.
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public void insertAll(List<ContentRecord> accounts) {
      this.database.assertNotSuspendingTransaction();
      // Wraps the whole batch in one transaction, so a failure partway leaves none of the records
      // committed.
      this.database.beginTransaction();

      try {
         this.insertAdapter.insert(accounts);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void deleteByPageId(String id) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.clearByPageStatement.acquire();
      // As in findByPageId, a null id binds NULL and deletes nothing.
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, id);
      }

      try {
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.clearByPageStatement.release(statement);
      }

   }

   /**
    * Returns an immutable empty list of classes.
    */
   @NonNull
   public static List<Class<?>> emptyClassList() {
      return Collections.emptyList();
   }

   /**
    * Builds every statement against the given database; none of them runs any SQL until a DAO
    * method is called.
    */
   public ContentRecordDaoImpl(@NonNull RoomDatabase __db) {
      this.database = __db;
      this.insertAdapter = new EntityInsertionAdapter<ContentRecord>(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // nullif maps an id of 0 to NULL, so a record with id 0 is inserted with a NULL id,
            // while any other id, such as 5, is bound as is; OR REPLACE overwrites a row that
            // conflicts on a unique key.
            return "INSERT OR REPLACE INTO `contents` (`id`,`cid`,`data`,`template_id`,`column_type`,`column_weight`,`pageId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
         }

         @Override
         public void bind(@NonNull SupportSQLiteStatement statement, ContentRecord record) {
            // Bind indexes 1 to 7 must follow the column order in createQuery; reordering either
            // side writes values into the wrong columns.
            statement.bindLong(1, record.id);
            if (record.cid == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, record.cid);
            }

            if (record.data == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, record.data);
            }

            if (record.templateId == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, record.templateId);
            }

            statement.bindLong(5, record.columnType);
            statement.bindLong(6, record.colWeight);
            if (record.pageId == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, record.pageId);
            }

         }
      };
      this.clearByPageStatement = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "DELETE FROM contents WHERE pageId=?";
         }
      };
      this.clearAllStatement = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "DELETE FROM contents";
         }
      };
   }
}
