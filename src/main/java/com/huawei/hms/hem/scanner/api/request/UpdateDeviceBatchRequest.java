/*
 * Request parameter holding one device batch id, read and written through a getter/setter pair. It
 * starts as null.
 */
package com.huawei.hms.hem.scanner.api.request;

/**
 * 通知服务执行参数
 *
 */
public class UpdateDeviceBatchRequest {
    private String deviceBatchId;

    public String getDeviceBatchId() {
        return deviceBatchId;
    }

    public void setDeviceBatchId(String deviceBatchId) {
        this.deviceBatchId = deviceBatchId;
    }
}
