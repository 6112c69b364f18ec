/*
 * Builds snapshots of system restriction state: a freeze flag given by the caller plus doze idle,
 * app idle, whitelist, power saver and data saver flags read through NetDiagUtil. updateCacheInfo
 * appends a snapshot to a queue limited to 16 on every call, without comparing it with earlier
 * entries. searchNetInfo returns entries stamped at or after a given time. getPeekLastInfo builds
 * a live snapshot instead of reading the queue.
 */
package com.huawei.hms.framework.netdiag.cache;

import com.huawei.hms.framework.common.LimitQueue;
import com.huawei.hms.framework.netdiag.info.SystemControlImpl;
import com.huawei.hms.framework.netdiag.info.SystemControlMetrics;
import com.huawei.hms.framework.netdiag.util.ContextManager;
import com.huawei.hms.framework.netdiag.util.NetDiagUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * System control locally cached information
 */
public class SystemControlCache extends BaseCacheInfo<SystemControlMetrics, Boolean> {
    /**
     * Created when the class loads; unlike the other caches this field is not volatile.
     */
    public static SystemControlCache instance = new SystemControlCache();

    public LimitQueue<SystemControlMetrics> systemControlInfoList;

    public SystemControlCache() {
        systemControlInfoList = new LimitQueue<SystemControlMetrics>(16);
    }

    public static SystemControlCache getInstance() {
        return instance;
    }

    @Override
    public void clearCacheInfo() {
        systemControlInfoList.clear();
    }

    @Override
    public SystemControlMetrics getPeekLastInfo(boolean clear) {
        // The clear flag is ignored, and the live snapshot always reports isFreeze as false
        // whatever was last recorded.
        return getSystemControlInfo(System.currentTimeMillis(), false);
    }

    @Override
    public List<SystemControlMetrics> searchNetInfo(long timeStamp) {
        List<SystemControlMetrics> sysControlList = new ArrayList<>();
        if (systemControlInfoList == null) {
            return sysControlList;
        }

        for (SystemControlMetrics sysControl : systemControlInfoList) {
            // The bound is inclusive: an entry stamped exactly at timeStamp is returned.
            if (sysControl.getSysControlTimeStamp() >= timeStamp) {
                sysControlList.add(sysControl);
            }
        }
        return sysControlList;
    }

    @Override
    public void updateCacheInfo(Boolean isFreeze) {
        // The Boolean is unboxed when passed to getSystemControlInfo, so a null argument throws
        // NullPointerException before anything is added.
        systemControlInfoList.add(getSystemControlInfo(System.currentTimeMillis(), isFreeze));
    }

    public SystemControlImpl getSystemControlInfo(long timeStamp, boolean isFreeze) {
        SystemControlImpl systemControl = new SystemControlImpl();
        systemControl.setIsFreeze(isFreeze);
        systemControl.setIsDozeIdleMode(NetDiagUtil.isDozeIdleMode(ContextManager.getContext()));
        systemControl.setIsAppIdleMode(NetDiagUtil.isAppIdleMode(ContextManager.getContext()));
        systemControl.setIsWhiteList(NetDiagUtil.isWhilteList(ContextManager.getContext()));
        systemControl.setIsPowerSaverMode(NetDiagUtil.readPowerSaverMode(ContextManager.getContext()));
        systemControl.setIsDataSaverMode(NetDiagUtil.readDataSaverMode(ContextManager.getContext()));
        systemControl.setSysControlTimeStamp(timeStamp);
        return systemControl;
    }
}
