// Stand-in for the performance monitoring SDK's base of agent parts that follow the app's state:
// the hook run when the app resumes, which SessionManager implements.
package com.huawei.agconnect.apms;

public abstract class BaseAgent {
    public abstract void onResume();
}
