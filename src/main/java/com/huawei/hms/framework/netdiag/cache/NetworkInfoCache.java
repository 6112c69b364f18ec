/*
 * Takes snapshots of network type and status through NetworkUtil, using the context held by
 * ContextManager (set by NetDiagnosisManagerImpl.init), and keeps selected ones in a queue created
 * with a limit of 16. updateCacheInfo takes a snapshot and keeps it only while the queue holds
 * fewer than two entries, or when the snapshot shows a move into CONNECTED or a type change while
 * staying CONNECTED. searchNetInfo filters the queue by time. getPeekLastInfo skips the queue and
 * returns a live snapshot. One shared instance is created when the class loads.
 */
package com.huawei.hms.framework.netdiag.cache;

import android.net.NetworkInfo;

import com.huawei.hms.framework.common.LimitQueue;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.netdiag.info.NetworkInfoImpl;
import com.huawei.hms.framework.netdiag.info.NetworkInfoMetrics;
import com.huawei.hms.framework.netdiag.util.ContextManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Network information locally cached information
 */
public class NetworkInfoCache extends BaseCacheInfo<NetworkInfoMetrics, String> {
    public static final String TAG = "NetworkInfoCache";

    public static volatile NetworkInfoCache instance = new NetworkInfoCache();

    public LimitQueue<NetworkInfoMetrics> networkInfoList;

    public NetworkInfoCache() {
        networkInfoList = new LimitQueue<NetworkInfoMetrics>(16);
    }

    public static NetworkInfoCache getInstance() {
        return instance;
    }

    @Override
    public void clearCacheInfo() {
        networkInfoList.clear();
    }

    @Override
    public NetworkInfoMetrics getPeekLastInfo(boolean peek) {
        // The peek flag is ignored; the result is a new snapshot stamped with the current time,
        // not an entry from the queue.
        return getNetworkInfo(System.currentTimeMillis());
    }

    @Override
    public List<NetworkInfoMetrics> searchNetInfo(long startTime) {
        List<NetworkInfoMetrics> netInfoMetricsList = new ArrayList<>();
        // A null queue field gives an empty list instead of an exception.
        if (networkInfoList == null) {
            return netInfoMetricsList;
        }

        for (NetworkInfoMetrics networkInfoMetrics : networkInfoList) {
            // The bound is inclusive, so an entry stamped exactly at startTime is returned;
            // results keep the queue's iteration order.
            if (networkInfoMetrics.getNetworkTimeStamp() >= startTime) {
                netInfoMetricsList.add(networkInfoMetrics);
            }
        }
        return netInfoMetricsList;
    }

    @Override
    public void updateCacheInfo(String value) {
        // The String argument is unused; the snapshot always comes from the live system state.
        NetworkInfoImpl networkInfoImpl = getNetworkInfo(System.currentTimeMillis());
        // The first two snapshots are always stored as a baseline. After that each one is compared
        // only with the last stored entry: a CONNECTED Wi-Fi entry followed by a CONNECTED entry
        // of another type is appended, while a repeat of the same connected type is dropped.
        if (networkInfoList.size() < 2
                || isNeedToUpdateCache(networkInfoList.get(networkInfoList.size() - 1), networkInfoImpl)) {
            networkInfoList.add(networkInfoImpl);
        }
    }

    public NetworkInfoImpl getNetworkInfo(long timeStamp) {
        NetworkInfoImpl networkInfoImpl = new NetworkInfoImpl();
        networkInfoImpl.setNetworkType(NetworkUtil.getNetworkType(ContextManager.getContext()));
        networkInfoImpl.setNetworkStatus(NetworkUtil.getNetworkStatus(ContextManager.getContext()));
        networkInfoImpl.setNetworkTimeStamp(timeStamp);
        return networkInfoImpl;
    }

    private boolean isNeedToUpdateCache(NetworkInfoMetrics lastNetworkInfoMetrics,
                                        NetworkInfoMetrics networkInfoMetrics) {
        return isChangeToConnected(lastNetworkInfoMetrics, networkInfoMetrics)
                || isConnectTypeChange(lastNetworkInfoMetrics, networkInfoMetrics);
    }

    private boolean isChangeToConnected(NetworkInfoMetrics lastNetworkInfoMetrics,
                                        NetworkInfoMetrics networkInfoMetrics) {
        // Only a transition into CONNECTED counts here. CONNECTED followed by DISCONNECTED returns
        // false, and the type check also fails, so a loss of connection is never stored once the
        // baseline is full.
        if (lastNetworkInfoMetrics == null
                || lastNetworkInfoMetrics.getNetworkDetailState() != NetworkInfo.DetailedState.CONNECTED) {
            if (networkInfoMetrics != null
                    && networkInfoMetrics.getNetworkDetailState() == NetworkInfo.DetailedState.CONNECTED) {
                Logger.v(TAG, "Find network state changed to connected");
                return true;
            }
        }
        return false;
    }

    private boolean isConnectTypeChange(NetworkInfoMetrics lastNetworkInfoMetrics,
                                        NetworkInfoMetrics networkInfoMetrics) {
        // Both snapshots must be CONNECTED before their types are compared, so a type change seen
        // while disconnected is ignored.
        if ((lastNetworkInfoMetrics != null
                && lastNetworkInfoMetrics.getNetworkDetailState() == NetworkInfo.DetailedState.CONNECTED)
                && (networkInfoMetrics != null
                        && networkInfoMetrics.getNetworkDetailState() == NetworkInfo.DetailedState.CONNECTED)) {
            if (lastNetworkInfoMetrics.getNetworkType() != networkInfoMetrics.getNetworkType()) {
                Logger.v(TAG, "Find network type changed");
                return true;
            }
        }
        return false;
    }
}
