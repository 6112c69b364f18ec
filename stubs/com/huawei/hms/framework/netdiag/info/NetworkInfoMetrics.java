// Stand-in for the network SDK's network reading: type, state and time of one reading.
package com.huawei.hms.framework.netdiag.info;

import android.net.NetworkInfo;

public interface NetworkInfoMetrics {
    int getNetworkType();

    NetworkInfo.DetailedState getNetworkDetailState();

    long getNetworkTimeStamp();
}
