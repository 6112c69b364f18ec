/*
 * Implements CityDao by forwarding both calls to one ProvinceRecordDao_Impl that works on the
 * database passed in.
 */
package com.huawei.allianceapp;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.huawei.allianceapp.datastore.db.dao.ProvinceRecordDao_Impl;
import com.huawei.allianceapp.datastore.db.entity.ProvinceRecord;

import java.util.Collections;
import java.util.List;

/**
 * CityDao of AllianceDb_Impl: the provinceinfo statements of ProvinceRecordDao_Impl on the same database.
 */
public final class CityDaoImpl implements CityDao {
    private final ProvinceRecordDao_Impl provinceDao;

    public CityDaoImpl(@NonNull RoomDatabase database) {
        // The delegate is built once, here; every later insert and delete goes through it to the
        // same database.
        this.provinceDao = new ProvinceRecordDao_Impl(database);
    }

    @Override
    public void insert(ProvinceRecord provinceRecord) {
        provinceDao.insert(provinceRecord);
    }

    @Override
    public void deleteAll() {
        provinceDao.deleteAll();
    }

    /**
     * An empty list, because the provinceinfo statements need no type converters.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
