// Stand-in for the performance monitoring SDK's log interface.
package com.huawei.agconnect.apms.log;

public interface AgentLog {
    void debug(String message);

    void info(String message);

    void warn(String message);

    void error(String message);

    void error(String message, Throwable throwable);

    int getLevel();

    void setLevel(int level);
}
