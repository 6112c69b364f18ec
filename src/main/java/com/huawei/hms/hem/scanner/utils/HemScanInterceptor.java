package com.huawei.hms.hem.scanner.utils;

import com.huawei.alliance.base.utils.SecureRandomUtil;
import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.alliance.oauth.beans.CookieInfo;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;

/**
 * Adds the session headers every partner facade service call carries (as the app's facade request
 * mappers do): X-HD-DATE, X-HD-SERIALNO, and, once signed in, Cookie and X-HD-CSRF.
 */
public class HemScanInterceptor extends Interceptor {
    @Override
    public Response<ResponseBody> intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
            .addHeader("X-HD-DATE", TimeUtil.currentUtcTime("yyyyMMdd'T'HHmmss'Z'"))
            .addHeader("X-HD-SERIALNO", SecureRandomUtil.generateRandomAppName());
        CookieInfo cookie = UserAuthManager.getLoginInfo().getCookie();
        if (!StringUtils.isBlank(cookie.getAuthInfo())) {
            builder.addHeader("Cookie", cookie.toCookieString());
            builder.addHeader("X-HD-CSRF", cookie.getCsrfToken());
        }
        return chain.proceed(builder.build());
    }
}
