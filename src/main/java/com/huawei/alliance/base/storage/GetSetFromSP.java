/*
 * Typed getters and setters over SPUtil's app data values for a few fixed keys: the terms consent,
 * the analytics switch and the time of the last cellular download confirmation. Getters cast the
 * stored Object back to Boolean or Long, so a key must keep the type it was written with. Two
 * lookups reach other stores: the refresh token check and the cookies read through SafetySPUtil.
 */
package com.huawei.alliance.base.storage;

import android.content.Context;

/**
 * Named app states kept in the app data preferences.
 */
public final class GetSetFromSP {
    static final String TERMS_AGREE_WELCOME = "terms_agree_welcome_state";

    static final String HIANALYTICS_SWITCH = "hianalytics_switch_state";

    static final String NETWORK_TRAFFIC_CONFIRM_TIME = "network_traffic_confirm_time";

    /**
     * A confirmed cellular download is not asked about again for a day.
     */
    static final long NETWORK_TRAFFIC_CONFIRM_VALID_MILLIS = 24L * 60 * 60 * 1000;

    private GetSetFromSP() {
    }

    public static boolean getTermsAgreeWelcomeState(Context context) {
        // Default false means a fresh install counts as not agreed.
        return (Boolean) SPUtil.getAlianceValue(context, TERMS_AGREE_WELCOME, false);
    }

    public static void setTermsAgreeWelcomeState(Context context, boolean value) {
        SPUtil.putAlianceValue(context, TERMS_AGREE_WELCOME, value);
    }

    public static boolean getHianalyticsSwitchState(Context context) {
        return (Boolean) SPUtil.getAlianceValue(context, HIANALYTICS_SWITCH, false);
    }

    public static void setHianalyticsSwitchState(Context context, boolean value) {
        SPUtil.putAlianceValue(context, HIANALYTICS_SWITCH, value);
    }

    public static void setNetworkTrafficConfirmTime(Context context, long time) {
        SPUtil.putAlianceValue(context, NETWORK_TRAFFIC_CONFIRM_TIME, time);
    }

    public static boolean isNetworkTrafficConfirmExpired(Context context) {
        // With no stored time the default 0 makes the difference huge, so the confirmation counts
        // as expired. Example: confirmed 25 hours ago gives 90,000,000 ms, above 86,400,000, so
        // expired. The test is strictly greater, so exactly one day is still valid.
        long confirmTime = (Long) SPUtil.getAlianceValue(context, NETWORK_TRAFFIC_CONFIRM_TIME, 0L);
        return System.currentTimeMillis() - confirmTime > NETWORK_TRAFFIC_CONFIRM_VALID_MILLIS;
    }

    /**
     * Whether a refresh token is stored, that is whether the user has signed in.
     */
    public static boolean hasRtCipherText(Context context) {
        // Only the key's presence is checked, not its value.
        return SPUtil.contains(context, "rt_cipher_text");
    }

    public static String getCodeServerCookies(Context context, String key) {
        return SafetySPUtil.getStringFromFile(context, "code_server_cookies", key);
    }
}
