package com.huawei.hms.framework.netdiag.tools;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.netdiag.cache.NetworkInfoCache;
import com.huawei.hms.framework.netdiag.cache.SignalInfoCache;
import com.huawei.hms.framework.netdiag.cache.SystemControlCache;
import com.huawei.hms.framework.netdiag.info.NetDiagnosisInfo;
import com.huawei.hms.framework.netdiag.info.NetDiagnosisInfoImpl;
import com.huawei.hms.framework.netdiag.message.DispatcherMessage;
import com.huawei.hms.framework.netdiag.message.NetDiagBroadcastReceiver;
import com.huawei.hms.framework.netdiag.util.ContextManager;
import com.huawei.hms.framework.netdiag.util.NetDiagUtil;

/**
 * The detection behind NetDiagnosisManagerImpl. A detection asks whether the device has an active
 * network and, when GRS gives a network-check address, probes it; the result is the network
 * quality: 0 unknown (no detection yet), 1 no connectivity, 2 connected.
 */
public class NetDetectAndPolicy {
    public static final String TAG = "NetDetectAndPolicy";

    public DispatcherMessage dispatcherMessage;

    public volatile int networkQuality;

    public NetDetectAndPolicy(DispatcherMessage dispatcherMessage) {
        this.dispatcherMessage = dispatcherMessage;
    }

    /**
     * Hands the dispatcher's handler to the signal cache, which takes its first reading through it.
     */
    public void registerHandlerReceiver() {
        SignalInfoCache.getInstance().handler(dispatcherMessage.getHandler());
    }

    public boolean executeDetectPolicy() {
        Context context = ContextManager.getContext();
        boolean connected = NetDiagUtil.networkIsConnected(context);
        String domain = connected ? NetDiagUtil.getDomainByCountryCode(context) : "";
        if (!TextUtils.isEmpty(domain)) {
            NetDiagUtil.getAppID(context);
            int code = NetDiagUtil.getConnectDetail(context, domain).getResponseCode();
            Logger.i(TAG, "network check answered " + code);
            connected = code >= 200 && code < 300;
        }
        networkQuality = connected ? 2 : 1;
        return connected;
    }

    /**
     * After a monitored request: a success shows the network works; a failure is checked by a
     * detection on the dispatcher's thread.
     */
    public void executeDetectPolicy(boolean result) {
        if (result) {
            networkQuality = 2;
        } else {
            dispatcherMessage.getHandler().post(this::executeDetectPolicy);
        }
    }

    /**
     * The last detection's quality, or 1 while the current network reading is not connected.
     */
    public int getNetworkQuality() {
        if (NetworkInfoCache.getInstance().getPeekLastInfo(false).getNetworkDetailState()
                != NetworkInfo.DetailedState.CONNECTED) {
            return 1;
        }
        return networkQuality;
    }

    public NetDiagnosisInfo netDetDiagInfo() {
        NetDiagnosisInfoImpl info = new NetDiagnosisInfoImpl();
        info.setNetworkInfo(NetworkInfoCache.getInstance().getPeekLastInfo(false));
        info.setSignalInfo(SignalInfoCache.getInstance().getPeekLastInfo(false));
        info.setSystemControlInfo(SystemControlCache.getInstance().getPeekLastInfo(false));
        return info;
    }

    /**
     * Undoes init and the monitors: stops the signal readings, drops pending messages, unregisters
     * the receiver and empties the caches.
     */
    public void cleanNetDiag() {
        SignalInfoCache.getInstance().enableMonitor(false);
        dispatcherMessage.getHandler().removeCallbacksAndMessages(null);
        NetDiagBroadcastReceiver.unregisterNetDiag(ContextManager.getContext());
        NetworkInfoCache.getInstance().clearCacheInfo();
        SignalInfoCache.getInstance().clearCacheInfo();
        SystemControlCache.getInstance().clearCacheInfo();
        networkQuality = 0;
    }
}
