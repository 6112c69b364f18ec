// Stand-in for the AppGallery Connect crash service: keeps whether collection is on; there is no
// crash server to send reports to.
package com.huawei.agconnect.crash;

public final class AGConnectCrash {
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private volatile boolean collectionEnabled;

    private AGConnectCrash() {
    }

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void enableCrashCollection(boolean enable) {
        collectionEnabled = enable;
    }
}
