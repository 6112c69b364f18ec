/*
 * Recognises a scanned URL that points at the developer journey page and opens it in the in-app
 * web view after login. matches accepts only URL-form results whose text equals devJourneyUrl
 * exactly once trailing slashes are removed. execute passes the raw scanned text, not the trimmed
 * one, to the web view, along with the share flag and the share title and description strings. A
 * failed login is only logged.
 */
package com.huawei.allianceapp.hmsscan.processor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.oauth.Callback;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.grs.constant.DomainConstant;
import com.huawei.allianceapp.hmsscan.HmsScanKitWrapper;
import com.huawei.secure.android.common.intent.IntentUtils;

/**
 * judge whether current processor is develop journey processor or not
 */
public class DevJourneyProcessor extends AbsScanProcessor {
    /**
     * Computed once when the class is initialised, from the analytics domain at that moment, so
     * later domain changes are not seen here.
     */
    public static final String devJourneyUrl = DomainConstant.getAnalyticsDomain() + "/consumer/cn/verified/developerJourney";

    public DevJourneyProcessor(AbsScanProcessor nextProcessor) {
        setNextProcessor(nextProcessor);
    }

    /**
     * judge wheter scan result matches developerJourney or not
     *
     * @param scanResultWrapper scan result
     * @return true if matched, otherwise false
     */
    @Override
    public boolean matches(HmsScanKitWrapper.HmsScanResultWrapper scanResultWrapper) {
        int type = scanResultWrapper.getScanTypeForm();
        String text = scanResultWrapper.getOriginalValue();

        if (type != HmsScanKitWrapper.HmsScanResultWrapper.urlForm || TextUtils.isEmpty(text)) {
            return false;
        }

        // For example, devJourneyUrl followed by "//" reduces to devJourneyUrl and matches, but a
        // query string or an extra path segment does not.
        String cleanUrl = text.replaceAll("/+$", "");

        return cleanUrl.equals(devJourneyUrl);
    }

    /**
     * start develop journey activity
     *
     * @param activity activity
     * @param scanResultWrapper scan result
     */
    @Override
    public void execute(Activity activity, HmsScanKitWrapper.HmsScanResultWrapper scanResultWrapper) {
        final String url = scanResultWrapper.getOriginalValue();
        // Login comes first, and the web view opens only in onSuccess.
        UserAuthManager.getInstance().loginWithApp(activity, 1, new Callback() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("Url", url);
                intent.putExtra("isShared", true);
                intent.putExtra("webDesc", activity.getResources().getString(
                        R.string.share_developer_journey_title));
                intent.putExtra("desc", activity.getResources().getString(
                        R.string.share_developer_journey_desc));
                IntentUtils.safeStartActivity(activity, intent);
            }

            @Override
            public void onFailure(int code) {
                AlianceAppLog.logVerbose("DevJourneyProcessor", "login failed");
            }
        });
    }
}
