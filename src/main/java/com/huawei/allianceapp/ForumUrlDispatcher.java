/*
 * Handles a forum push message whose target is carried in the url query parameter. dispatch tries
 * to open the matching topic page and then always opens DispatchMessageActivity, whether or not a
 * topic was opened.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;

/**
 * 论坛消息Url分发
 *
 */
public class ForumUrlDispatcher implements MessageDispatcher {
    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public void dispatch(Activity activity, Uri data) {
        try {
            String requestUrl = data.getQueryParameter("url");
            openTopicDetail(activity, requestUrl);
        } catch (UnsupportedOperationException e) {
            AppLog.logInfo("ForumDispatcher", "getQueryParameter UnsupportedOperationException");
        }

        openActivity(activity, DispatchMessageActivity.class);
    }

    public final void openTopicDetail(Context context, String requestUrl) {
        if (context == null || requestUrl == null) {
            return;
        }

        String url = requestUrl.trim();
        // Only https links that start with the site's forum base URL open a topic. The cn site
        // checks the forum home URL and opens the local topic screen; other sites check the portal
        // URL and open the overseas one. The check uses the trimmed URL, but the original string
        // is passed on.
        if ("cn".equals(RegionManager.getInstance().getSiteCode())) {
            String mainsite = UrlConfig.getForumHomeUrl();
            if (URLUtil.isHttpsUrl(url) && url.startsWith(mainsite)) {
                TopicDetailActivity.startFromPush(context, requestUrl);
            }
        } else {
            String mainsite = UrlConfig.getForumPortalUrl();
            if (URLUtil.isHttpsUrl(url) && url.startsWith(mainsite)) {
                com.huawei.allianceforum.overseas.presentation.ui.activity.TopicDetailActivity
                    .startTopicByPush(context, requestUrl);
            }
        }
    }
}
