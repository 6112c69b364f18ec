/*
 * Recognizes a share item that points at the developer journey page and opens that page in the
 * in-app WebViewActivity after a login call succeeds. matchesTarget decides whether an item
 * belongs here, and launchDeveloperJourney does the opening. The constructor passes the given
 * processor to setNextProcessor.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

public class DeveloperJourneyHandler extends BaseProcessor {
    /**
     * Built once, when the class loads, from AppConfigStore.getAuthBaseUrl(). matchesTarget
     * compares URLs to it with exact string equality, and the path literal has no trailing slash.
     */
    public static final String DEVELOPER_JOURNEY_URL = AppConfigStore.getAuthBaseUrl()
            + "/consumer/cn/verified/developerJourney";

    /**
     * the constructor of DeveloperJourneyHandler
     * @param processor BaseProcessor
     */
    public DeveloperJourneyHandler(BaseProcessor processor){
        setNextProcessor(processor);
    }


    @Override
    public  boolean matchesTarget( ShareRequest.ShareRequestItem item) {
       int type = item.getType();
       String url = item.getUrl();
       if (type == ShareRequest.ShareRequestItem.TYPE_URL
        && !TextUtils.isEmpty(url)) {
            // 去掉末尾的斜杠后再比较
            String newUrl = url.replaceAll("/+$", "");
            return newUrl.equals(DEVELOPER_JOURNEY_URL);
        }
       return false;
    }

    @Override
    public void launchDeveloperJourney(final Activity activity,  ShareRequest.ShareRequestItem item) {
        final String url =  item.getUrl();
        // The intent is built only in onSuccess; on failure nothing opens and only a verbose log
        // is written. The URL put in the intent is the item's original one, with any trailing
        // slashes kept.
        AccountManager2.getInstance().login(activity, 1, new ApiCallback() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("Url", url);
                intent.putExtra("isShared", true);
                intent.putExtra("webDesc",
                        activity.getResources().getString(R.string.share_developer_journey_title));
                intent.putExtra("desc", activity.getResources().getString(R.string.share_developer_journey_desc));
                IntentUtils.safeStartActivity(activity, intent);
            }

            @Override
            public void onFailure(int resultCode) {
                AppLog.logVerbose("DevJourneyProcessor", "login failed");
            }
        });
    }
}
