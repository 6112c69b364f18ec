/*
 * Adds session headers to every request while a login repository is present and reports an active
 * account. When active, intercept first refreshes the access token. It then adds the Cookie, CSRF,
 * date and serial-number headers, skipping each one whose value is null. Last it adds the privacy
 * sign flag. The repository arrives through setLoginRepository after construction, so requests
 * sent before that pass through unchanged.
 */
package com.huawei.allianceforum.common.data.source.remote.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;
import java.util.Optional;

/**
 * Common interceptor for adding headers
 *
 */
public class HeaderModificationInterceptor extends Interceptor {
    /**
     * Shared by reference, so setFlag calls made elsewhere show up in the header of later
     * requests.
     */
    public final PrivacySignFlag privacySignFlag;

    public LoginRepository loginRepository;

    public HeaderModificationInterceptor(PrivacySignFlag privacySignFlag) {
        this.privacySignFlag = privacySignFlag;
    }

    public static void addHeaderValue(Request.Builder requestBuilder, String headerKey, String headerValue) {
        requestBuilder.addHeader(headerKey, headerValue);
    }

    /**
     * A null value adds nothing, so missing session data leaves the header out instead of sending
     * an empty one.
     */
    public final void addHeaderIfPresent(Request.Builder requestBuilder, String headerKey, @Nullable String headerValue) {
        Optional.ofNullable(headerValue)
            .ifPresent(value -> addHeaderValue(requestBuilder, headerKey, value));
    }

    public void setLoginRepository(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }
    
    @NonNull
    @Override
    public Response<ResponseBody> intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // Session headers are added only when a repository is set and isAccountActive() returns true.
        if (loginRepository != null && loginRepository.isAccountActive()) {
            // Runs before the getters below, so the header values are read after the refresh.
            loginRepository.refreshAccessToken();

            // Null cookie info means no Cookie header is added.
            addHeaderIfPresent(requestBuilder, "Cookie", loginRepository.getCookieInfo() == null
                    ? null : loginRepository.getCookieInfo().toCookieString());
            addHeaderIfPresent(requestBuilder, "X-HD-CSRF", loginRepository.getCsrfToken());
            addHeaderIfPresent(requestBuilder, "X-HD-DATE", loginRepository.getServerDate());
            addHeaderIfPresent(requestBuilder, "X-HD-SERIALNO", loginRepository.getSerialNumber());
            // Sent on every active-session request, even when it is the default 0, as the decimal
            // string of the flag, for example 1 becomes "1".
            requestBuilder.addHeader("ForumPrivacySignFlag", String.valueOf(privacySignFlag.getFlag()));
        }

        // Proceed with the modified request
        return chain.proceed(requestBuilder.build());
    }
}
