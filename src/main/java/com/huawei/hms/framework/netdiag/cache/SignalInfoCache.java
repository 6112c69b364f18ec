/*
 * Samples Wi-Fi RSSI and mobile RSRP through NetworkUtil into a queue limited to 16 and sends
 * messages to an Android Handler. handler(...) stores the Handler and posts message 1001, carrying
 * the current time, with no delay. updateCacheInfo receives a start timestamp and appends a sample
 * only when the reading for the current network type has moved enough from the previous reading.
 * It posts message 1000 once 60100 ms have passed since that timestamp. lastRssi and lastRsrp
 * carry the previous readings from one call to the next.
 */
package com.huawei.hms.framework.netdiag.cache;

import android.os.Handler;
import android.os.Message;

import com.huawei.hms.framework.common.LimitQueue;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.netdiag.info.SignalInfoImpl;
import com.huawei.hms.framework.netdiag.info.SignalInfoMetrics;
import com.huawei.hms.framework.netdiag.util.ContextManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Signal information locally cached information
 */
public class SignalInfoCache extends BaseCacheInfo<SignalInfoMetrics, Long> {
    public static final String TAG = "SignalInfoCache";

    public static volatile SignalInfoCache instance = new SignalInfoCache();

    public LimitQueue<SignalInfoMetrics> signalInfoList;

    public Handler handler;

    public boolean runContinue;

    public int lastRsrp;

    public int lastRssi;

    public SignalInfoCache() {
        signalInfoList = new LimitQueue<SignalInfoMetrics>(16);
        // Both baselines start at -90, so the first reading is compared against -90. For example,
        // a first RSSI of -75 differs by 15 and is stored.
        lastRsrp = -90;
        lastRssi = -90;
        runContinue = true;
    }

    public static SignalInfoCache getInstance() {
        return instance;
    }

    @Override
    public void clearCacheInfo() {
        signalInfoList.clear();
    }

    @Override
    public SignalInfoMetrics getPeekLastInfo(boolean clear) {
        // The clear flag is ignored; a fresh sample stamped now is returned.
        return getSignalInfo(System.currentTimeMillis());
    }

    @Override
    public List<SignalInfoMetrics> searchNetInfo(long timeStamp) {
        List<SignalInfoMetrics> signalInfoMetricsList = new ArrayList<>();
        if (signalInfoList == null) {
            return signalInfoMetricsList;
        }

        for (SignalInfoMetrics signalInfoMetrics : signalInfoList) {
            if (signalInfoMetrics.getSignalTimeStamp() >= timeStamp) {
                signalInfoMetricsList.add(signalInfoMetrics);
            }
        }
        return signalInfoMetricsList;
    }

    public void enableMonitor(boolean enable) {
        runContinue = enable;
    }

    public SignalInfoCache handler(Handler handler) {
        this.handler = handler;
        // runMonitor checks runContinue before this method sets it to true. After
        // enableMonitor(false), this call posts nothing but still turns the flag back on.
        runMonitor(0);
        runContinue = true;
        return this;
    }

    @Override
    public void updateCacheInfo(Long timestamp) {
        long currentTime = System.currentTimeMillis();
        // isNeedToUpdate also overwrites the stored last reading, so calling it more than once per
        // update would change the baseline of the next comparison.
        if (isNeedToUpdate()) {
            signalInfoList.add(getSignalInfo(currentTime));
        } else {
            Logger.v(TAG, "is not need to update SignalInfoCache");
        }
        // If the timestamp is 0 and now is 60100, the elapsed time reaches the threshold and
        // message 1000 is sent. A timestamp later than now gives a negative value and sends
        // nothing.
        long collectTimeOut = currentTime - timestamp;
        Logger.i(TAG, "now - timeStamp: " + collectTimeOut);
        if (collectTimeOut >= 60100L) {
            if (handler != null) {
                Message msg = Message.obtain();
                msg.what = 1000;
                msg.obj = true;
                handler.sendMessage(msg);
            }
        }
    }

    public SignalInfoImpl getSignalInfo(long timeStamp) {
        SignalInfoImpl signalInfo = new SignalInfoImpl();
        signalInfo.setWifiSignalStrength(NetworkUtil.getWifiRssi(ContextManager.getContext()));
        signalInfo.setMobileSignalStrength(NetworkUtil.getMobileRsrp(ContextManager.getContext()));
        signalInfo.setSignalTimeStamp(timeStamp);
        return signalInfo;
    }

    private void runMonitor(long runTime) {
        // The warning is also logged when a Handler exists but runContinue is false.
        if (handler != null && runContinue) {
            Message msg = Message.obtain();
            msg.what = 1001;
            msg.obj = System.currentTimeMillis();
            handler.sendMessageDelayed(msg, runTime);
        } else {
            Logger.w(TAG, "the handler mustn't be null");
        }
    }

    // a strength of 0 never counts as a change; other readings must differ by more than 10
    private boolean isNeedToUpdate() {
        // Type 1 compares the Wi-Fi RSSI, and types 2 to 4 compare the mobile RSRP. Any other type
        // never stores a sample. A reading of 0 still replaces the stored value, so the next
        // non-zero reading is compared against 0.
        switch (NetworkUtil.getNetworkType(ContextManager.getContext())) {
            case 1:
                int currentRssi = NetworkUtil.getWifiRssi(ContextManager.getContext());
                boolean ret =
                        currentRssi != 0
                                && Math.abs(currentRssi - lastRssi) > 10;
                lastRssi = currentRssi;
                return ret;
            case 2:
            case 3:
            case 4:
                int currentRsrp = NetworkUtil.getMobileRsrp(ContextManager.getContext());
                boolean res =
                        currentRsrp != 0
                                && Math.abs(currentRsrp - lastRsrp) > 10;
                lastRsrp = currentRsrp;
                return res;
            default:
                return false;
        }
    }
}
