// Stand-in for the performance monitoring SDK's monitor base: the shared agent log and the set a
// monitor keeps its entries in.
package com.huawei.agconnect.apms;

import com.huawei.agconnect.apms.log.AgentLog;
import com.huawei.agconnect.apms.log.AgentLogManager;

import java.util.Set;

public abstract class MonitorBase {
    public static final AgentLog logger = AgentLogManager.getAgentLog();

    public Set<Object> entries;
}
