/*
 * Maps each legal document to the page it opens when its link is clicked. Each constant's
 * termsJump takes the region flag and a country code and calls jumpUrl with a page-title string
 * resource and a URL from AppConstant. jumpUrl opens PrivacyWebViewActivity from whichever
 * activity ActivityStack reports as the top one.
 */
package com.huawei.allianceapp.terms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.features.activities.PrivacyWebViewActivity;
import com.huawei.allianceforum.common.presentation.ActivityStack;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Optional;

/**
 * TermsEnum
 */
public enum TermsEnum {
    USER_AGREEMENT {
        @Override
        public void termsJump(boolean isOverseas, String countryCode) {
            // A page opens only when isOverseas is false. Otherwise the click does nothing.
            if (!isOverseas) {
                jumpUrl(R.string.blank_string, AppConstant.getTermsUrl());
            }
        }
    },
    /**
     * The URL and the title follow the region flag and the country: "ru" gets the Russian URL,
     * other overseas countries get the English one, and everyone else gets the privacy statement
     * URL with the zh title.
     */
    USER_PRIVACY {
        @Override
        public void termsJump(boolean isOverseas, String countryCode) {
            // The "ru" country is checked first, ignoring case, and only when isOverseas is true.
            // The order of these branches matters.
            if (isOverseas && "ru".equalsIgnoreCase(countryCode)) {
                jumpUrl(R.string.alliance_user_privacy_statement_en, AppConstant.getRussianTermUrl());
            } else if (isOverseas) {
                jumpUrl(R.string.alliance_user_privacy_statement_en, AppConstant.getEnglishTermUrl());
            } else {
                jumpUrl(R.string.alliance_user_privacy_statement_zh, AppConstant.getPrivacyStatementUrl());
            }
        }
    },
    /**
     * Only the title depends on the flag; the open-source notice URL is the same in both cases.
     */
    USER_SOURCE {
        @Override
        public void termsJump(boolean isOverseas, String countryCode) {
            jumpUrl(isOverseas
                    ? R.string.alliance_user_open_source_en
                    : R.string.alliance_user_open_source_zh, AppConstant.getOpenSourceNoticeUrl());
        }
    },
    /**
     * Uses the same branch order as USER_PRIVACY, but always passes the blank title; the
     * non-overseas case uses the legalBaseUrl field directly instead of a getter.
     */
    DEVELOPER_AGREEMENT {
        @Override
        public void termsJump(boolean isOverseas, String countryCode) {
            if (isOverseas && "ru".equalsIgnoreCase(countryCode)) {
                jumpUrl(R.string.blank_string, AppConstant.getRussianDocUrl());
            } else if (isOverseas) {
                jumpUrl(R.string.blank_string, AppConstant.getEnglishDocUrl());
            } else {
                jumpUrl(R.string.blank_string, AppConstant.legalBaseUrl);
            }
        }
    };

    public abstract void termsJump(boolean isOverseas, String countryCode);

    /**
     * Returns without doing anything when no activity is on top or the URL is empty, so a missing
     * URL shows nothing to the user.
     */
    public static void jumpUrl(int docIdentity, String url) {
        Optional<Activity> optional = ActivityStack.getTopActivity();
        if (!optional.isPresent()) {
            return;
        }
        Context context = optional.get();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, PrivacyWebViewActivity.class);
        intent.putExtra("Url", url);
        // NEW_TASK is set because the context is only typed as a Context here, even though it
        // comes from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // docIdentity must be a valid string resource id, or getString throws before the page
        // starts.
        intent.putExtra("webDesc", context.getResources().getString(docIdentity));
        IntentUtils.safeStartActivity(context, intent);
    }
}
