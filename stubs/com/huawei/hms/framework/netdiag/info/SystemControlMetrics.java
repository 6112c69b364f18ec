// Stand-in for the network SDK's system-control reading: when it was taken (the flags are kept
// by the reading).
package com.huawei.hms.framework.netdiag.info;

public interface SystemControlMetrics {
    long getSysControlTimeStamp();
}
