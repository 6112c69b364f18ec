// Stand-in for the performance monitoring SDK's listener told when SessionManager starts a new
// session.
package com.huawei.agconnect.apms;

import com.huawei.agconnect.apms.util.Session;

public interface SessionObserver {
    void onSessionChanged(Session session);
}
