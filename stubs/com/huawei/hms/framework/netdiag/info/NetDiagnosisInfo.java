// Stand-in for the network SDK's diagnosis snapshot: the network, signal and system-control
// readings taken together (null in an empty snapshot).
package com.huawei.hms.framework.netdiag.info;

public interface NetDiagnosisInfo {
    NetworkInfoMetrics getNetworkInfo();

    SignalInfoMetrics getSignalInfo();

    SystemControlMetrics getSystemControlInfo();
}
