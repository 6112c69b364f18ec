package com.huawei.allianceapp.datastore.db.dao;

import androidx.room.Dao;

/**
 * Settings record data access.
 */
@Dao
public interface SettingsRecordDao {
}
