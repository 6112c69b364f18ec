package com.huawei.allianceapp.datastore.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;

import java.util.List;

/**
 * Province record access.
 */
@Dao
public interface ProvinceRecordDao {
    /**
     * Inserts province data.
     *
     * @param record Province data param.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProvinceRecord record);

    /**
     * Query province info according to province name.
     *
     * @param name Province name.
     * @return Province info inquired.
     */
    @Query("SELECT * FROM provinceinfo WHERE province_name LIKE '%' || :name || '%'")
    List<ProvinceRecord> findByName(String name);

    /**
     * Deletes all records.
     */
    @Query("DELETE FROM provinceinfo")
    void deleteAll();
}
