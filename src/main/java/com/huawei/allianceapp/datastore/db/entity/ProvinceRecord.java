package com.huawei.allianceapp.datastore.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A province or state name of the current overseas country, kept for the address search.
 */
@Entity(tableName = "provinceinfo")
public class ProvinceRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "province_name")
    public String provinceName;
}
