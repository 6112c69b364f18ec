/*
 * Room operations on device_record_table: insert a record, observe the record for one project id,
 * and rewrite a record found by its primary key.
 */
package com.huawei.hms.hem.scanner.data.db.devicerecord;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface DeviceRecordDao {
    @Insert
    void insert(DeviceRecord deviceRecord);

    @Query("select * from device_record_table where projectId = (:projectId)")
    LiveData<DeviceRecord> getDeviceRecordByProjectId(String projectId);

    @Update
    void updateDevice(DeviceRecord deviceRecord);
}
