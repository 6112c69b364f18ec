// Stand-in for the performance monitoring SDK's device description.
package com.huawei.agconnect.apms.collect.model.basic;

public class DeviceInformation {
    private final String manufacturer;
    private final String model;
    private final String osVersion;

    public DeviceInformation(String manufacturer, String model, String osVersion) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.osVersion = osVersion;
    }
}
