// Stand-in for the network SDK's detection listener: told when a query starts and ends; NONE
// does nothing.
package com.huawei.hms.framework.netdiag.listener;

import com.huawei.hms.framework.netdiag.tools.NetData;

public abstract class DetectEventListener {
    public static final DetectEventListener NONE = new DetectEventListener() {
    };

    public void queryStart(NetData netData) {
    }

    public void queryEnd(NetData netData) {
    }
}
