// Stand-in for the network SDK's signal reading, filled by the signal cache.
package com.huawei.hms.framework.netdiag.info;

public class SignalInfoImpl implements SignalInfoMetrics {
    private int wifiSignalStrength;
    private int mobileSignalStrength;
    private long signalTimeStamp;

    public void setWifiSignalStrength(int wifiSignalStrength) {
        this.wifiSignalStrength = wifiSignalStrength;
    }

    public void setMobileSignalStrength(int mobileSignalStrength) {
        this.mobileSignalStrength = mobileSignalStrength;
    }

    @Override
    public long getSignalTimeStamp() {
        return signalTimeStamp;
    }

    public void setSignalTimeStamp(long signalTimeStamp) {
        this.signalTimeStamp = signalTimeStamp;
    }
}
