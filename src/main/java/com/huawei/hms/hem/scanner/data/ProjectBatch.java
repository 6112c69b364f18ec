/*
 * Project batch record holding creation and update times, device batch id, device count, product
 * type and status. All fields are read and written through plain getters and setters.
 */
package com.huawei.hms.hem.scanner.data;

import com.google.gson.annotations.SerializedName;

/**
 * 项目批
 *
 */
public class ProjectBatch {
    /**
     * 创建时间
     */
    @SerializedName("createdTime")
    private long createTime;

    /**
     * 设备批id
     */
    private String deviceBatchId;

    /**
     * 设备数量
     */
    private int deviceCount;

    /**
     * 产品类型
     */
    private String productType;

    /**
     * 批状态
     */
    private String status;

    /**
     * 记录变化时间
     */
    private long updatedTime;

    /**
     * Filled from the JSON key createdTime through the Gson annotation. Renaming the field keeps
     * that mapping, but changing the annotation breaks it.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceBatchId() {
        return deviceBatchId;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Status is kept as the raw string, with no conversion to an enum here.
     */
    public String getStatus() {
        return status;
    }

    /**
     * updatedTime has no annotation, so Gson matches it by its field name.
     */
    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceBatchId(String deviceBatchId) {
        this.deviceBatchId = deviceBatchId;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }
}
