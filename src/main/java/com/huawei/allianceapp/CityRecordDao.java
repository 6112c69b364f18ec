/*
 * Room DAO for the cityinfo table: insert with replace on conflict, a wipe of every row, and a
 * substring search by city name.
 */
package com.huawei.allianceapp;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.huawei.allianceapp.datastore.db.entity.CityRecord;

import java.util.List;

/**
 * The cityinfo table (AllianceDb.getTemplateDao; CityRecordDaoImpl).
 */
@Dao
public interface CityRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CityRecord cityRecord);

    @Query("DELETE FROM cityinfo")
    void deleteAll();

    /**
     * Matches names that contain condition anywhere; "an" finds any name with "an" inside it. A
     * null condition makes the pattern NULL, so no rows come back.
     */
    @Query("SELECT * FROM cityinfo WHERE city_name LIKE '%' || :condition || '%'")
    List<CityRecord> searchByCityName(String condition);
}
