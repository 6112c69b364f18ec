/*
 * Redirects each outgoing request to a domain chosen from its headers, keeping the request's own
 * path and query. intercept lets requests with a non-empty "forum_upload_image" header through
 * unchanged. It sends requests whose "facade" header starts with "true", or that have a non-empty
 * "Service-Header", to the help domain, and sends all others to the image domain. replaceBaseUrl
 * builds the new URL and strips the "facade" header. When the domain is empty or yields no scheme,
 * it falls back to the unchanged request.
 */
package com.huawei.allianceforum.common.data.source.remote.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.allianceapp.grs.constant.DomainConstant;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.secure.android.common.webview.UriUtil;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

/**
 * Dynamic domain name interceptor
 *
 */
public class DynamicDomainInterceptor extends Interceptor {
    public final Response<ResponseBody> fallbackUrl(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    @NonNull
    @Override
    public Response<ResponseBody> intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // Any value at all, even "false", counts as an upload request and bypasses the domain
        // rewrite.
        List<String> isUploadImageValues = request.getHeaders().get("forum_upload_image");
        if (isUploadImageValues != null && !isUploadImageValues.isEmpty()) {
            return fallbackUrl(chain);
        }
        List<String> forumPluginEnv = request.getHeaders().get("facade");
        // requests flagged with the facade header go to the help domain
        if (forumPluginEnv != null && forumPluginEnv.size() > 0 && TextUtils.equals(forumPluginEnv.get(0), "true")) {
            requestBuilder.removeHeader("facade");
            return replaceBaseUrl(DomainConstant.getHelpDomain(), chain);
        }
        // requests with a service header also go to the help domain
        if (!CollectionUtils.isEmpty(request.getHeaders().get("Service-Header"))) {
            return replaceBaseUrl(DomainConstant.getHelpDomain(), chain);
        }
        return replaceBaseUrl(DomainConstant.getImageDomain(), chain);
    }

    public final Response<ResponseBody> replaceBaseUrl(String host, Chain chain) throws IOException {
        if (TextUtils.isEmpty(host)) {
            return fallbackUrl(chain);
        }
        // A malformed domain string makes new URL throw MalformedURLException, an IOException,
        // which propagates out of intercept instead of falling back.
        URL baseURL = new URL(host);
        String requestUrlString = chain.request().getUrl();
        URL requestUrl = new URL(requestUrlString);
        String scheme = null;
        try {
            scheme = baseURL.toURI().getScheme();
        } catch (URISyntaxException e) {
            AllianceAppForumLog.logError("get scheme failed");
        }
        if (TextUtils.isEmpty(scheme)) {
            return fallbackUrl(chain);
        }
        // Scheme and port come from the domain and the host from UriUtil. The path plus query
        // comes from getFile of the original URL. A domain without an explicit port gives -1, so
        // the scheme's default port is used.
        URL formattedUrl = new URL(scheme, UriUtil.getHostByURI(host), baseURL.getPort(), requestUrl.getFile());
        Request.Builder requestBuilder = chain.request().newBuilder().url(formattedUrl.toString());
        List<String> forumPluginEnv = chain.request().getHeaders().get("facade");
        // The facade marker is removed here, on the builder that is actually sent, so it does not
        // reach the server.
        if (forumPluginEnv != null && forumPluginEnv.size() > 0 && TextUtils.equals(forumPluginEnv.get(0), "true")) {
            requestBuilder.removeHeader("facade");
        }
        return chain.proceed(requestBuilder.build());
    }
}
