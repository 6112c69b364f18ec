/*
 * Room DAO for the provinceinfo table: it inserts one record at a time and can empty the whole
 * table.
 */
package com.huawei.allianceapp;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;

/**
 * The provinceinfo table as AllianceDb.getCityDao hands it out (OverseasAddressHelper.saveProvinces).
 */
@Dao
public interface CityDao {
    /**
     * REPLACE: a record whose primary key is already stored overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProvinceRecord provinceRecord);

    @Query("DELETE FROM provinceinfo")
    void deleteAll();
}
