/*
 * Room operations on the SNRecord table: single inserts, batch updates and deletes matched by
 * primary key, a live list of one project's serials, and a one-off count.
 */
package com.huawei.hms.hem.scanner.data.db.snrecord;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SNRecordDao{
    @Insert
    void insert(SNRecord snRecord);

    @Update
    void update(SNRecord[] snRecord);

    @Delete
    void delete(SNRecord[] snRecord);

    @Query("select * from snrecord where projectId = (:projectId) order by repetitive desc, snRecordId desc")
    LiveData<List<SNRecord>> getSNRecordByProjectId(String projectId);

    /**
     * COUNT(*) returns a single row, so the order clause has no effect on the result.
     */
    @Query("select COUNT(*) from snrecord where projectId = (:projectId) order by repetitive desc, snRecordId desc")
    Integer getSNCount(String projectId);
}
