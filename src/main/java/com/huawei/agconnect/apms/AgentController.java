/*
 * Declares the agent's contract as one interface: getters for the timestamp, version, app name,
 * Android Context and the application, device, platform, runtime and user-settings information
 * models; state queries; per-category collection switches; reporting settings such as interval,
 * sample rate, session id and server URL; and the start, flush and event-recording calls.
 * Implementations, not this interface, decide the behaviour and any required call order.
 */
package com.huawei.agconnect.apms;

import android.content.Context;

import com.huawei.agconnect.apms.collect.model.basic.ApplicationInformation;
import com.huawei.agconnect.apms.collect.model.basic.DeviceInformation;
import com.huawei.agconnect.apms.collect.model.basic.PlatformInformation;
import com.huawei.agconnect.apms.collect.model.basic.RuntimeEnvInformation;
import com.huawei.agconnect.apms.collect.model.basic.UserSettingsInformation;

import java.util.Map;

public interface AgentController {
    long getTimestamp();
    String getAgentVersion();
    ApplicationInformation getApplicationInformation();
    String getAppName();
    Context getContext();
    DeviceInformation getDeviceInformation();
    PlatformInformation getPlatformInformation();
    RuntimeEnvInformation getRuntimeEnvInformation();
    UserSettingsInformation getUserSettings();

    boolean isCollecting();
    boolean isNetworkEnabled();

    void flush();
    boolean isRunning();
    AnrConfig getAnrConfig();

    void recordEvent(String event, Map<String, String> eventData);

    void setAppCollection(boolean enabled);

    void setDebugMode(boolean enabled);

    void setDeviceCollection(boolean enabled);

    void setEnabled(boolean enable);

    void setNetworkCollection(boolean enabled);

    void setReportInterval(int reportInterval);
    void setRuntimeCollection(boolean enabled);
    /**
     * Sample rate and report interval are plain ints, and this interface sets no units or ranges
     * for them.
     */
    void setSampleRate(int sampleRate);
    void setSessionId(String sessionId);
    void setServerUrl(String serverUrl);

    void start();
}
