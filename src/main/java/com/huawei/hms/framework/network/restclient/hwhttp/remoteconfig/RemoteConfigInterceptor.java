/*
 * Rewrites each outgoing request with remotely configured network settings before passing it down
 * the interceptor chain. When the manager reports "enableConfig" as true, six values are each
 * looked up by key: read, connect and write timeouts, connection attempt delay, ping interval and
 * connection retry count. Each lookup passes the request's current value as the fallback. A
 * rebuilt request replaces the original only after the build finishes. Any exception during lookup
 * or build is logged and the unmodified request proceeds, so configuration errors never block the
 * call.
 */
package com.huawei.hms.framework.network.restclient.hwhttp.remoteconfig;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.restclient.hwhttp.Interceptor;
import com.huawei.hms.framework.network.restclient.hwhttp.RealInterceptorChain;
import com.huawei.hms.framework.network.restclient.hwhttp.Request;
import com.huawei.hms.framework.network.restclient.hwhttp.Response;
import com.huawei.hms.framework.network.restclient.hwhttp.plugin.PluginInterceptor;

import java.io.IOException;

public class RemoteConfigInterceptor implements PluginInterceptor {

    public static final String TAG = "RemoteConfigInterceptor";

    public RemoteConfigManager remoteConfigManager;

    /**
     * The manager is the single source of every override read in intercept.
     */
    public RemoteConfigInterceptor(RemoteConfigManager manager) {
        this.remoteConfigManager = manager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast sits outside the try block, so a chain of another type throws instead of being
        // logged and skipped.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request request = realInterceptorChain.request();
        // Default log text, kept for any exception other than IllegalArgumentException.
        String errMsg = "RemoteConfigInterceptor catch unknownException";
        try {
            if (remoteConfigManager.getBoolean("enableConfig", false)) {
                Request.Builder builder = request.newBuilder();

                builder = builder.readTimeout(
                        remoteConfigManager.getInt("readTimeout", request.getReadTimeout()))
                        .connectTimeout(
                                remoteConfigManager.getInt(
                                        "connectTimeout", request.getConnectTimeout()))
                        .connectionAttemptDelay(
                                remoteConfigManager.getInt(
                                        "connectionAttemptDelay",
                                        request.getConnectionAttemptDelay()))
                        .pingInterval(
                                remoteConfigManager.getInt(
                                        "pingInterval", request.getPingInterval()))
                        .retryTimeOnConnectionFailure(
                                remoteConfigManager.getInt(
                                        "retryTimeOnConnectionFailure",
                                        request.getRetryTimeOnConnectionFailure()))
                        .writeTimeout(
                                remoteConfigManager.getInt(
                                        "writeTimeout", request.getWriteTimeout()));

                // The assignment happens only after build returns, so a failure anywhere above
                // leaves request pointing at the original.
                request = builder.build();
            }
        } catch (IllegalArgumentException iae) {
            errMsg = "RemoteConfigInterceptor catch IllegalArgumentException";
            Logger.w(TAG, errMsg, iae);
        } catch (Exception e) {
            Logger.w(TAG, errMsg, e);
        }

        // Runs on every path, whether config is disabled, applied or failed.
        return realInterceptorChain.proceed(request);
    }

    @Override
    public String pluginName() {
        // Returns "RemoteConfigInterceptor", the simple class name, as the plugin identifier.
        return RemoteConfigInterceptor.class.getSimpleName();
    }
}
