/*
 * Opens a forum topic from the push's url query value, choosing the domestic or overseas topic
 * screen by country code. Nothing opens when the url lacks that region's forum prefix. The
 * dispatch activity is closed afterwards whether or not a topic opened.
 */
package com.huawei.allianceapp.push.dispatcher.imp;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.countryconfig.CountryConfig;
import com.huawei.allianceapp.DispatchMessageActivity;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.push.dispatcher.IPushDispatcher;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;

public class ForumDispatcher implements IPushDispatcher {
    @Override
    public void dispatch(Activity activity, Uri uri) {
        try {
            // A null url from a Uri without that parameter reaches openTopicDetail, which returns
            // early.
            String url = uri.getQueryParameter("url");
            openTopicDetail(activity, url);
        } catch (UnsupportedOperationException e) {
            AlianceAppLog.logError("ForumDispatcher", "getQueryParameter UnsupportedOperationException");
        }
        finishIfInstance(activity, DispatchMessageActivity.class);
    }

    @Override
    public boolean isDisplayOnly() {
        return false;
    }

    public final void openTopicDetail(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        // The prefix is checked on the trimmed url, and the trimmed url is passed on.
        String realUrl = url.trim();
        // Only country code "cn" uses the domestic forum; any other code, including null, goes to
        // the overseas branch.
        if ("cn".equals(CountryConfig.getInstance().getCountryCode())) {
            if (realUrl.startsWith(AppConstant.getForumUrlCn())) {
                TopicDetailActivity.startFromPush(context, realUrl);
            }
        } else {
            if (realUrl.startsWith(AppConstant.getForumUrlEn())) {
                com.huawei.allianceforum.overseas.presentation.ui.activity.TopicDetailActivity.startTopicByPush(context, realUrl);
            }
        }
    }
}
