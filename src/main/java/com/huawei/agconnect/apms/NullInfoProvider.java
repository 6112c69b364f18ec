/*
 * Every setter, start, flush and recordEvent is empty, so settings sent here are dropped. Getters
 * return fixed values: empty strings, null, or model objects filled with "null" and zero
 * placeholders. Only getTimestamp and getAnrConfig give something live. The status flags report
 * running with network enabled but not collecting.
 */
package com.huawei.agconnect.apms;

import android.content.Context;

import com.huawei.agconnect.apms.collect.model.basic.ApplicationInformation;
import com.huawei.agconnect.apms.collect.model.basic.DeviceInformation;
import com.huawei.agconnect.apms.collect.model.basic.PlatformInformation;
import com.huawei.agconnect.apms.collect.model.basic.RuntimeEnvInformation;
import com.huawei.agconnect.apms.collect.model.basic.UserSettingsInformation;

import java.util.Map;

// Controller that does nothing and hands out placeholder values.
public final class NullInfoProvider implements AgentController {
    /**
     * Created once per provider, so every getAnrConfig call returns this same object and changes
     * made through it persist.
     */
    public final AnrConfig dataStore = new AnrConfig();

    @Override
    public final String getAppName() {
        return "";
    }

    @Override
    public final String getAgentVersion() {
        // Returns null, not the empty string that getAppName returns, so callers must check before
        // using it.
        return null;
    }

    @Override
    public final void setDebugMode(boolean enabled) {
    }

    @Override
    public final void start() {
    }

    @Override
    public final boolean isRunning() {
        // Reports running while isCollecting is false, so code that checks only this flag will
        // proceed while nothing is gathered.
        return true;
    }

    @Override
    public final boolean isCollecting() {
        return false;
    }

    @Override
    public final boolean isNetworkEnabled() {
        return true;
    }

    @Override
    public final void setSampleRate(int sampleRate) {
    }

    @Override
    public final void setEnabled(boolean enable) {
    }

    @Override
    public final void setReportInterval(int reportInterval) {
    }

    @Override
    public final void setRuntimeCollection(boolean enabled) {
    }

    @Override
    public final void setDeviceCollection(boolean enabled) {
    }

    @Override
    public final void setAppCollection(boolean enabled) {
    }

    @Override
    public final void setNetworkCollection(boolean enabled) {
    }

    @Override
    public final void setSessionId(String sessionId) {
    }

    @Override
    public final void recordEvent(String event, Map<String, String> eventData) {
    }

    @Override
    public final long getTimestamp() {
        // The only answer that follows real state: the current wall-clock time in milliseconds.
        return System.currentTimeMillis();
    }

    @Override
    public final void setServerUrl(String serverUrl) {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final RuntimeEnvInformation getRuntimeEnvInformation() {
        // Each call builds a new placeholder object, so two calls never return the same instance.
        return new RuntimeEnvInformation(0L, 1, "null", 0L);
    }

    @Override
    public final ApplicationInformation getApplicationInformation() {
        return new ApplicationInformation("null", "0.0", "null");
    }

    @Override
    public final PlatformInformation getPlatformInformation() {
        return new PlatformInformation();
    }

    @Override
    public final DeviceInformation getDeviceInformation() {
        return new DeviceInformation("", "", "");
    }

    @Override
    public final UserSettingsInformation getUserSettings() {
        return new UserSettingsInformation();
    }

    @Override
    public final Context getContext() {
        // Callers that need an Android Context get null here and must handle that case.
        return null;
    }

    @Override
    public final AnrConfig getAnrConfig() {
        // Hands out the shared field rather than a copy.
        return this.dataStore;
    }
}
