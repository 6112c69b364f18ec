/*
 * Request body naming the serial numbers to remove, holding the caller's list as given.
 */
package com.huawei.hms.hem.scanner.api.request;

import java.util.List;

/**
 * 从设备批次中删除设备的body体参数
 *
 */
public class DeleteDeviceFromBatchRequest {
    private List<String> serialNumbers;

    public void setSerialNumbers(List<String> serialNumbers) {
        this.serialNumbers = serialNumbers;
    }
}
