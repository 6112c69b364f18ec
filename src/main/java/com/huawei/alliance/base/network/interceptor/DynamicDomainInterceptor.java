/*
 * Rewrites the scheme, host and port of every outgoing request before it proceeds. The target is
 * the first value of a BASE-URL request header. When that header is absent or empty, the facade
 * server string resource is read through AllianceRetrofit's context instead. replaceBaseUrl keeps
 * the original path and query, drops the BASE-URL header and proceeds with the new URL.
 * fallbackUrl proceeds with the request unchanged when the target is empty or has no scheme.
 */
package com.huawei.alliance.base.network.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.allianceapp.AppLog;
import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.allianceapp.StringResources;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.secure.android.common.webview.UriUtil;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Dynamic domain interceptor
 *
 */
public class DynamicDomainInterceptor extends Interceptor {
    private static final String TAG = "DynamicDomainInterceptor";

    private Response<ResponseBody> fallbackUrl(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    private Response<ResponseBody> replaceBaseUrl(String baseUrlStr, Chain chain) throws IOException {
        if (TextUtils.isEmpty(baseUrlStr)) {
            return fallbackUrl(chain);
        }
        // new URL throws MalformedURLException, an IOException, for a malformed base or original
        // URL. It propagates out of intercept rather than falling back.
        URL newUrl = new URL(baseUrlStr);
        Request request = chain.request();
        String originUrl = request.getUrl();
        URL url = new URL(originUrl);
        String scheme = null;
        try {
            scheme = newUrl.toURI().getScheme();
        } catch (URISyntaxException e) {
            AppLog.logDebugFormat(TAG, "get scheme failed", e.getLocalizedMessage());
        }
        if (TextUtils.isEmpty(scheme)) {
            return fallbackUrl(chain);
        }
        // Only scheme, host and port come from the base URL; any path in it is dropped, and
        // getFile supplies the original path plus query. A base without a port gives -1, which URL
        // treats as the scheme's default port.
        URL targetUrl = new URL(scheme, UriUtil.getHostByURI(baseUrlStr), newUrl.getPort(), url.getFile());
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.removeHeader("BASE-URL");
        Request newRequest = requestBuilder.url(targetUrl.toString()).build();
        return chain.proceed(newRequest);
    }

    @Override
    public Response<ResponseBody> intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, List<String>> headers = request.getHeaders();
        List<String> baseUrls = headers.get("BASE-URL");
        if (CollectionUtils.isEmpty(baseUrls)) {
            Context context = AllianceRetrofit.getInstance().getContext();
            String serverUrl = context.getResources().getString(StringResources.allianceapp_facade_server);
            return replaceBaseUrl(serverUrl, chain);
        } else {
            return replaceBaseUrl(baseUrls.get(0), chain);
        }
    }
}
