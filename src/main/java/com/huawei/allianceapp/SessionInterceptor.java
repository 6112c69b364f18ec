/*
 * Rewrites each outgoing HTTP request when a session manager is set and reports a logged-in user.
 * In that case it refreshes the session, copies its cookie, CSRF token, date and serial number
 * into headers, and adds a privacy sign flag read from AgreementStore. The session manager is
 * injected later through setSessionManager, and until then requests pass through without these
 * headers.
 */
package com.huawei.allianceapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;
import java.util.Optional;

public class SessionInterceptor extends Interceptor {

    public final AgreementStore privacyConfig;

    public AllianceService sessionManager;

    public SessionInterceptor(AgreementStore privacyConfig) {
        this.privacyConfig = privacyConfig;
    }

    public static void addRawHeader(Request.Builder builder,
                                    String key, String value) {
        builder.addHeader(key, value);
    }

    /**
     * A null value skips the header entirely rather than sending an empty one.
     */
    public final void addOptionalHeader(Request.Builder builder,
                                        String key, @Nullable String value) {
        Optional
                .ofNullable(value)
                .ifPresent(s -> addRawHeader(builder, key, s));
    }

    public void setSessionManager(AllianceService sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public @NonNull Response<ResponseBody> intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        if (sessionManager != null && sessionManager.isLoggedIn()) {
            // This runs before the getters below, so the headers carry values read after the
            // refresh.
            sessionManager.refreshSession();

            addOptionalHeader(builder, "Cookie",
                    sessionManager.getCookie() == null ? null : sessionManager.getCookie().toCookieString());
            addOptionalHeader(builder, "X-HD-CSRF", sessionManager.getCsrfToken());
            addOptionalHeader(builder, "X-HD-DATE", sessionManager.getDate());
            addOptionalHeader(builder, "X-HD-SERIALNO", sessionManager.getSerialNumber());
            // Unlike the optional headers above, this one is added for every logged-in request,
            // whatever flag value the store returns.
            builder.addHeader("ForumPrivacySignFlag", String.valueOf(this.privacyConfig.getPrivacySignFlag()));

        }

        return chain.proceed(builder.build());
    }

}
