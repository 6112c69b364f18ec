// Stand-in for the network SDK's network reading, filled by the network cache.
package com.huawei.hms.framework.netdiag.info;

import android.net.NetworkInfo;

public class NetworkInfoImpl implements NetworkInfoMetrics {
    private int networkType;
    private NetworkInfo.DetailedState networkStatus;
    private long networkTimeStamp;

    @Override
    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    @Override
    public NetworkInfo.DetailedState getNetworkDetailState() {
        return networkStatus;
    }

    public void setNetworkStatus(NetworkInfo.DetailedState networkStatus) {
        this.networkStatus = networkStatus;
    }

    @Override
    public long getNetworkTimeStamp() {
        return networkTimeStamp;
    }

    public void setNetworkTimeStamp(long networkTimeStamp) {
        this.networkTimeStamp = networkTimeStamp;
    }
}
