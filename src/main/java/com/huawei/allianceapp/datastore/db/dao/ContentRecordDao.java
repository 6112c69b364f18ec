package com.huawei.allianceapp.datastore.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.huawei.allianceapp.datastore.db.entity.ContentRecord;

import java.util.List;

/**
 * Content record access.
 */
@Dao
public interface ContentRecordDao {
    /**
     * Inserts all records from list parameter.
     *
     * @param list Insertion list parameter.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ContentRecord> list);

    /**
     * Found by specified pageId.
     *
     * @param pageId Specified pageId.
     * @return Page items inquired.
     */
    @Query("SELECT * FROM contents WHERE pageId=:pageId")
    List<ContentRecord> findByPageId(String pageId);

    /**
     * Deletes items specified by pageId.
     *
     * @param pageId Specified pageId.
     */
    @Query("DELETE FROM contents WHERE pageId=:pageId")
    void deleteByPageId(String pageId);

    /**
     * Deletes all items in content table.
     */
    @Query("DELETE FROM contents")
    void deleteAll();
}
