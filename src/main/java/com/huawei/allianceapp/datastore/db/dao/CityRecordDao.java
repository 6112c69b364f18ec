package com.huawei.allianceapp.datastore.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.huawei.allianceapp.datastore.db.entity.CityRecord;

import java.util.List;

/**
 * City record db access.
 */
@Dao
public interface CityRecordDao {
    /**
     * Inserts city record.
     *
     * @param record city record param.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CityRecord record);

    /**
     * Query city record according to the name.
     *
     * @param name city name.
     * @return query result.
     */
    @Query("SELECT * FROM cityinfo WHERE city_name LIKE '%' || :name || '%'")
    List<CityRecord> findByName(String name);

    /**
     * Deletes all records.
     */
    @Query("DELETE FROM cityinfo")
    void deleteAll();
}
