package com.huawei.hms.hem.scanner.data.db.devicerecord;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "device_record_table")
public class DeviceRecord {
    /**
     * Leave this at 0 before inserting so the database assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int deviceRecordId;
    private String projectId;
    private String productType;

    @Ignore
    public DeviceRecord(int deviceRecordId, String projectId, String productType) {
        this.deviceRecordId = deviceRecordId;
        this.projectId = projectId;
        this.productType = productType;
    }

    public DeviceRecord() {
    }

    public int getDeviceRecordId() {
        return deviceRecordId;
    }

    public String getProductType() {
        return productType;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setDeviceRecordId(int deviceRecordId) {
        this.deviceRecordId = deviceRecordId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
