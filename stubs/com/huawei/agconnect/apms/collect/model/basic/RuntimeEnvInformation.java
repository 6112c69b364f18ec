// Stand-in for the performance monitoring SDK's runtime description.
package com.huawei.agconnect.apms.collect.model.basic;

public class RuntimeEnvInformation {
    private final long totalMemory;
    private final int processorCount;
    private final String architecture;
    private final long diskSize;

    public RuntimeEnvInformation(long totalMemory, int processorCount, String architecture, long diskSize) {
        this.totalMemory = totalMemory;
        this.processorCount = processorCount;
        this.architecture = architecture;
        this.diskSize = diskSize;
    }
}
