/*
 * Request body for uploading a batch of devices: the device list, project id and request id are
 * set once through the constructor and read through getters, with no setters. The list is stored
 * as passed.
 */
package com.huawei.hms.hem.scanner.api.request;

import java.util.List;

/**
 * 请求上传设备批的body体参数
 *
 */
public class DeviceBatchRequest {
    private List<Device> devices;
    private String projectId;
    private String requestId;

    public DeviceBatchRequest(List<Device> devices, String projectId, String requestId) {
        this.devices = devices;
        this.projectId = projectId;
        this.requestId = requestId;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRequestId() {
        return requestId;
    }
}
