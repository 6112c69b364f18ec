/*
 * Declares the network diagnosis calls as abstract methods only, with no state or behaviour of its
 * own, so every result depends on the subclass that callers reach through this type.
 */
package com.huawei.hms.framework.netdiag;

import android.content.Context;

import com.huawei.hms.framework.netdiag.info.NetDiagnosisInfo;

/**
 * The network diagnosis calls: connectivity check, network quality, diagnosis snapshots and the
 * per-request monitor. NetDiagnosisManagerImpl implements them.
 */
public abstract class NetDiagnosisManager {
    public abstract void init(Context context);

    @Deprecated
    public abstract boolean checkConnectivity(Context context, String url);

    public abstract boolean checkConnectivity();

    public abstract void enableDetect(boolean isDetect);

    public abstract boolean isEnableDetect();

    public abstract int getNetworkQuality();

    public abstract NetDiagnosisInfo getSyncNetDiagnosisInfo();

    /**
     * The answer comes through the callback's onSuccess or onFail instead of a return value,
     * unlike getSyncNetDiagnosisInfo.
     */
    public abstract void getAyncNetDiagnosisInfo(IQueryNetDiagnosisInfoCallBack callback);

    /**
     * Start and stop both take a requestID, and stop also carries the request's boolean result.
     */
    public abstract void startNetDiagnosisMonitor(String requestID, long timestamp);

    public abstract void stopNetDiagnosisMonitor(String requestID, boolean result);

    public abstract void cleanNetDiagnosis();
}
