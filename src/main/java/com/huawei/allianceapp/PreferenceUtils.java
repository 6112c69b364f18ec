package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.alliance.base.storage.SafetySPUtil;
import com.huawei.allianceapp.terms.TermsSpUtil;

/**
 * The app's stored states as its screens read them: the code server's cookies ("uid",
 * "siteID"), the agreement and analytics consents, the cellular-traffic confirmation and
 * encrypted values such as a pending push link ("pushSaveInfo").
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    /**
     * Value of a cookie the code server set at login, null when there is none.
     */
    public static String getString(Context context, String key) {
        return GetSetFromSP.getCodeServerCookies(context, key);
    }

    /**
     * Stores an encrypted value that SafetySPUtil.getDecryptedValue reads back.
     */
    public static void save(Context context, String key, String value) {
        SafetySPUtil.putEncryptedValue(context, key, value);
    }

    public static boolean hasAgreedWelcome(Context context) {
        return GetSetFromSP.getTermsAgreeWelcomeState(context);
    }

    public static boolean isWelcomeAgreed(Context context) {
        return hasAgreedWelcome(context);
    }

    /**
     * Whether the user agreement has been signed.
     */
    public static boolean hasAgreedEula(Context context) {
        return TermsSpUtil.isTermsSigned();
    }

    public static boolean isAnalyticsEnabled(Context context) {
        return GetSetFromSP.getHianalyticsSwitchState(context);
    }

    /**
     * Whether a download over the cellular network must be confirmed again.
     */
    public static boolean needTrafficAlert(Context context) {
        return GetSetFromSP.isNetworkTrafficConfirmExpired(context);
    }

    public static boolean needShowTrafficAlert(Context context) {
        return needTrafficAlert(context);
    }

    public static void saveTrafficAlertTime(Context context, long time) {
        GetSetFromSP.setNetworkTrafficConfirmTime(context, time);
    }
}
