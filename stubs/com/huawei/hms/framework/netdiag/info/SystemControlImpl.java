// Stand-in for the network SDK's system-control reading, filled by the system-control cache:
// freeze, doze, app standby, battery whitelist, power saver and data saver states.
package com.huawei.hms.framework.netdiag.info;

public class SystemControlImpl implements SystemControlMetrics {
    private boolean isFreeze;
    private boolean isDozeIdleMode;
    private boolean isAppIdleMode;
    private boolean isWhiteList;
    private int powerSaverMode;
    private int dataSaverMode;
    private long sysControlTimeStamp;

    public void setIsFreeze(boolean isFreeze) {
        this.isFreeze = isFreeze;
    }

    public void setIsDozeIdleMode(boolean isDozeIdleMode) {
        this.isDozeIdleMode = isDozeIdleMode;
    }

    public void setIsAppIdleMode(boolean isAppIdleMode) {
        this.isAppIdleMode = isAppIdleMode;
    }

    public void setIsWhiteList(boolean isWhiteList) {
        this.isWhiteList = isWhiteList;
    }

    public void setIsPowerSaverMode(int powerSaverMode) {
        this.powerSaverMode = powerSaverMode;
    }

    public void setIsDataSaverMode(int dataSaverMode) {
        this.dataSaverMode = dataSaverMode;
    }

    @Override
    public long getSysControlTimeStamp() {
        return sysControlTimeStamp;
    }

    public void setSysControlTimeStamp(long sysControlTimeStamp) {
        this.sysControlTimeStamp = sysControlTimeStamp;
    }
}
