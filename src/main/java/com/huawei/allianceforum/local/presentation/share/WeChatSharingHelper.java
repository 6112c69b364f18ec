/*
 * Shares a url with a title and text through ShareUtil for the activity it was built with, or
 * copies the url to the clipboard. The two share methods differ only in the scene number, 0 in
 * shareToSession and 1 in shareToTimeline, which goes both into the ShareContent and into the
 * share report.
 */
package com.huawei.allianceforum.local.presentation.share;

import android.app.Activity;

import com.huawei.alliance.base.utils.share.ShareContent;
import com.huawei.alliance.base.utils.share.ShareUtil;
import com.huawei.allianceapp.ha.ReportHelper;

/**
 * A util for wechat share to session or timeline.
 */
public class WeChatSharingHelper {
    public final Activity activity;

    public WeChatSharingHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareToSession(String url, String title, String content) {
        ShareContent shareContent = new ShareContent(0, url, title, content);
        // The report is sent before ShareUtil runs, so it is recorded even if the share call then
        // throws.
        ReportHelper.getInstance().reportShareEvent(activity, 0, content);
        ShareUtil.shareByScene(activity,shareContent,null);
    }
    /**
     * Copies only the url; no share event is reported.
     */
    public void shareLink(String url){
        ShareUtil.copyToClipboard(activity,url);
    }


    public void shareToTimeline(String url, String title, String content) {
        ShareContent shareContent = new ShareContent(1, url, title, content);
        ReportHelper.getInstance().reportShareEvent(activity, 1, content);
        ShareUtil.shareByScene(activity,shareContent,null);
    }
}
