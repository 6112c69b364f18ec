package com.huawei.allianceapp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public abstract class PageUriResolver {
    /**
     * 解决资源
     *
     * @param context context
     * @param uriString String
     * @return the view for the page uri, or null
     */
    public static FrameView resolve(Context context, String uriString) {
        // Null or empty strings and uris without a host yield null.
        if (TextUtils.isEmpty(uriString)) {
            return null;
        }
        Uri uri = Uri.parse(uriString);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        FrameView loadableView = null;
        // Only the host "template" is recognised; every other host also yields null.
        if ("template".equals(host)) {
            loadableView = new LoadableView(context);
        }
        if (loadableView != null) {
            loadableView.setPageUri(uri);
        }
        return loadableView;
    }
}
