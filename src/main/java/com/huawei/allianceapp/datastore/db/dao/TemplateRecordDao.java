package com.huawei.allianceapp.datastore.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.huawei.allianceapp.datastore.db.entity.TemplateRecord;

import java.util.List;

/**
 * Template table management
 */
@Dao
public interface TemplateRecordDao {
    /**
     * Batch insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TemplateRecord> listRecord);

    /**
     * Batch delete
     */
    @Query("DELETE FROM templates WHERE id IN (:idList)")
    void deleteByIds(List<String> idList);

    /**
     * Delete all
     */
    @Query("DELETE FROM templates")
    void deleteAll();

    /**
     * Query all
     */
    @Query("SELECT * FROM templates")
    List<TemplateRecord> getAll();
}
