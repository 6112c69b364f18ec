// Stand-in for the performance monitoring SDK's agent switches that its instrumentation reads. The
// app bundles no collecting agent: APMS hands its switches to the null agent (NullInfoProvider),
// which never collects, so the agent and its web-view monitor count as disabled.
package com.huawei.agconnect.apms;

public final class Agent {
    private static final AgentController IMPL = new NullInfoProvider();

    private Agent() {
    }

    public static boolean isDisabled() {
        return !IMPL.isCollecting();
    }

    /** There is no web-view switch of its own here: the web-view monitor runs only with the agent. */
    public static boolean isWebViewMonitorDisabled() {
        return isDisabled();
    }
}
