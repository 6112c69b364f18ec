/*
 * Device fields sent in requests. Of the three fields, only the serial number can be read back
 * through this class; product type and model have setters alone.
 */
package com.huawei.hms.hem.scanner.api.request;

/**
 * 设备：序列号、产品类型和型号
 *
 */
public class Device {
    private String serialNumber;

    private String productType;

    private String model;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
