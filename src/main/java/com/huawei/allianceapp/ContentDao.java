/*
 * Room DAO for the contents table. It offers a bulk insert that replaces rows on key conflict,
 * lookup and deletion of every row for one pageId, and a full wipe of the table.
 */
package com.huawei.allianceapp;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.huawei.allianceapp.datastore.db.entity.ContentRecord;

import java.util.List;

@Dao
public interface ContentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ContentRecord> contentRecordList);

    @Query("SELECT * FROM contents WHERE pageId=:pageId")
    List<ContentRecord> findByPageId(String pageId);

    @Query("DELETE FROM contents WHERE pageId=:pageId")
    void deleteByPageId(String pageId);

    @Query("DELETE FROM contents")
    void deleteAll();

}
