package com.huawei.hms.framework.netdiag.tools;

/**
 * The data a chain of queries passes on; the next query runs only while next is enabled.
 */
public class NetData {
    private boolean nextEnabled;

    public boolean nextEnabled() {
        return nextEnabled;
    }

    public void enableNext(boolean enabled) {
        nextEnabled = enabled;
    }
}
