/*
 * Rewrites information article links on the analytics domain into their detail-page form.
 * transform starts from a result that is neither matched nor transformed and carries the input URL
 * unchanged. It then requires HTTPS and the same host as DomainConstant.getAnalyticsDomain(). A
 * URL under one of three path prefixes is marked matched, and it is rewritten only when both the
 * contType and id query parameters are present.
 */
package com.huawei.allianceapp.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.beans.TransformResult;
import com.huawei.allianceapp.grs.constant.DomainConstant;
import com.huawei.secure.android.common.webview.UriUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class InformationUrlTransform implements UrlTransform {

    private static final String TAG = "InformationUrlTransform";

    public InformationUrlTransform() {
    }

    public static boolean startsWithPrefix(String url, String prefix) {
        return url.startsWith(prefix);
    }

    @Override
    public TransformResult transform(String url) {
        TransformResult result = new TransformResult();
        result.setMatched(false);
        result.setTransformOK(false);
        result.setUrlResult(url);

        // Plain http, or any other host, returns the default result without checking prefixes.
        if (!URLUtil.isHttpsUrl(url)
                || !UriUtil.getHostByURI(DomainConstant.getAnalyticsDomain())
                .equals(UriUtil.getHostByURI(url))) {
            return result;
        }

        List<String> prefixList = new ArrayList<>(Arrays.asList(
                DomainConstant.getAnalyticsDomain() + "/consumer/information/cn/",
                DomainConstant.getAnalyticsDomain() + "/consumer/cn/information/consumer/cn/information/",
                DomainConstant.getAnalyticsDomain() + "/consumer/cn/information/"
        ));

        if (prefixList.stream().anyMatch(p -> startsWithPrefix(url, p))) {
            try {
                // matched is set before the parameters are read, so a prefixed URL without
                // contType or id comes back matched but not transformed, still holding the
                // original URL.
                result.setMatched(true);
                Uri uri = Uri.parse(url);
                String contentType = uri.getQueryParameter("contType");
                String id = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(contentType) && !TextUtils.isEmpty(id)) {
                    result.setTransformOK(true);
                    // Example: contType=news and id=123 give the domain plus
                    // "/consumer/cn/information/news/detail/123/news"; any other query parameters
                    // are dropped.
                    result.setUrlResult(DomainConstant.getAnalyticsDomain()
                            + "/consumer/cn/information/" + contentType + "/detail/" + id + "/" + contentType);
                }
            } catch (UnsupportedOperationException e) {
                // getQueryParameter throws this for non-hierarchical URIs; it is logged, and the
                // result comes back matched but not transformed.
                AlianceAppLog.logInfo(TAG, "getQueryParameter UnsupportedOperationException");
            } catch (Exception e) {
                AlianceAppLog.logInfo(TAG, "doTransform exception:" + e.getClass().getSimpleName());
            }
        }
        return result;
    }
}
