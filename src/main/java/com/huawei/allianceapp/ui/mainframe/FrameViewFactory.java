package com.huawei.allianceapp.ui.mainframe;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.allianceapp.mvp.view.interfaces.IFrameView;
import com.huawei.allianceapp.ui.mainframe.view.FrameTemplateView;

/**
 * frame view factory
 */
public abstract class FrameViewFactory {
    /**
     * Create a view for the input page
     *
     * @param context Context
     * @param pageUrl pageUrl
     * @return view or null
     */
    public static IFrameView createView(Context context, String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return null;
        }
        Uri pageUri = Uri.parse(pageUrl);
        String pageName = pageUri.getHost();

        if (TextUtils.isEmpty(pageName)) {
            return null;
        }
        IFrameView view = null;
        if ("template".equals(pageName)) {
            view = new FrameTemplateView(context);
        }
        if (view != null) {
            view.setPageUri(pageUri);
        }
        return view;
    }
}
