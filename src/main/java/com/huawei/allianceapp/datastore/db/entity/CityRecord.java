package com.huawei.allianceapp.datastore.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city name of the current overseas country, kept for the address search.
 */
@Entity(tableName = "cityinfo")
public class CityRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "city_name")
    public String cityName;
}
