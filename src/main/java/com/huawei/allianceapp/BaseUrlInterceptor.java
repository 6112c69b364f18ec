/*
 * Rewrites each outgoing request onto a configured base URL. intercept chooses the target. A
 * non-empty forum_upload_image header passes the request through unchanged. facade=true or any
 * Service-Header value selects the service base URL, and everything else uses the default base
 * URL. replaceBaseUrl keeps the original path and query, takes scheme, host and port from the
 * target, and falls back to the unchanged request when the target is empty or has no scheme.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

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
 * Base Url Interceptor
 */
public class BaseUrlInterceptor extends Interceptor {

    /**
     * Forwards the original request as it is, with no URL rewrite.
     */
    public final Response<ResponseBody> fallbackUrl(final Chain chain) throws IOException {

        return chain.proceed(chain.request());

    }

    @NonNull
    @Override
    public Response<ResponseBody> intercept(@NonNull Chain chain)
            throws IOException {

        Request request = chain.request();
        Request.Builder newRequestBuilder = request.newBuilder();

        // Check upload image
        List<String> imageName = request.getHeaders().get("forum_upload_image");
        if (imageName != null && !imageName.isEmpty()) {
            return fallbackUrl(chain);
        }

        // Facade requests go to the service base url
        List<String> facadeHeader = request.getHeaders().get("facade");
        // Only the first header value counts, compared case-sensitively with "true".
        if (facadeHeader != null && facadeHeader.size() > 0 && TextUtils.equals(facadeHeader.get(0),
                "true")) {
            newRequestBuilder.removeHeader("facade");
            return replaceBaseUrl(AppConfigStore.getServiceBaseUrl(), chain);
        }

        List<String> serviceHeader = request.getHeaders().get("Service-Header");
        // Any non-empty Service-Header selects the service base URL, whatever its value.
        if (!CollectionUtils.isEmpty(serviceHeader)) {
            return replaceBaseUrl(AppConfigStore.getServiceBaseUrl(), chain);
        }

        return replaceBaseUrl(AppConfigStore.getBaseUrl(), chain);

    }

    public final Response<ResponseBody> replaceBaseUrl(final String replaceBaseUrl, final Chain chain) throws IOException {

        if (TextUtils.isEmpty(replaceBaseUrl)) {

            return fallbackUrl(chain);

        }

        URL urlToReplace = new URL(replaceBaseUrl);
        String initUrl = chain.request().getUrl();
        URL originUrl = new URL(initUrl);
        // get protocol
        String pro = null;
        try {

            // A URISyntaxException is only logged; the scheme then stays empty and the request
            // falls back unchanged.
            pro = urlToReplace.toURI().getScheme();

        } catch (URISyntaxException e) {

            ForumLogger2.debug("get scheme failed");

        }

        if (TextUtils.isEmpty(pro)) {

            return fallbackUrl(chain);

        }

        // get host
        String host = UriUtil.getHostByURI(replaceBaseUrl);
        // get port
        int port = urlToReplace.getPort();
        // getFile returns the path plus the query string, without any fragment.
        String file = originUrl.getFile();
        URL realUrl = new URL(pro, host, port, file);
        Request.Builder realBuilder = chain.request().newBuilder().url(realUrl.toString());
        List<String> facadeHeader = chain.request().getHeaders().get("facade");
        // The facade header is removed here because realBuilder starts again from the original
        // request.
        if (facadeHeader != null && facadeHeader.size() > 0 && TextUtils.equals(facadeHeader.get(0), "true")) {
            realBuilder.removeHeader("facade");
        }
        return chain.proceed(realBuilder.build());

    }

}
