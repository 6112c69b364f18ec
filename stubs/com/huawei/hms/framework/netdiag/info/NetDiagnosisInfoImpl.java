// Stand-in for the network SDK's diagnosis snapshot, filled from the diagnosis caches; a new one
// is empty.
package com.huawei.hms.framework.netdiag.info;

public class NetDiagnosisInfoImpl implements NetDiagnosisInfo {
    private NetworkInfoMetrics networkInfo;
    private SignalInfoMetrics signalInfo;
    private SystemControlMetrics systemControlInfo;

    @Override
    public NetworkInfoMetrics getNetworkInfo() {
        return networkInfo;
    }

    public void setNetworkInfo(NetworkInfoMetrics networkInfo) {
        this.networkInfo = networkInfo;
    }

    @Override
    public SignalInfoMetrics getSignalInfo() {
        return signalInfo;
    }

    public void setSignalInfo(SignalInfoMetrics signalInfo) {
        this.signalInfo = signalInfo;
    }

    @Override
    public SystemControlMetrics getSystemControlInfo() {
        return systemControlInfo;
    }

    public void setSystemControlInfo(SystemControlMetrics systemControlInfo) {
        this.systemControlInfo = systemControlInfo;
    }
}
