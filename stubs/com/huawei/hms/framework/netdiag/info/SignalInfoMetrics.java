// Stand-in for the network SDK's signal reading: its time (the strengths are kept by the reading).
package com.huawei.hms.framework.netdiag.info;

public interface SignalInfoMetrics {
    long getSignalTimeStamp();
}
