/*
 * Pairs an Android Bundle field with a volatile static field of its own type and a shared agent
 * logger.
 */
package com.huawei.agconnect.apms;

import android.os.Bundle;

import com.huawei.agconnect.apms.log.AgentLog;
import com.huawei.agconnect.apms.log.AgentLogManager;

public final class BundleStore {
    public static final AgentLog log = AgentLogManager.getAgentLog();
    public Bundle bundle = new Bundle();
    public static volatile BundleStore instance;
}
