package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;

import com.huawei.alliance.base.utils.LangUtils;

/**
 * The app's display language (Chinese or English) of the launch screens: alliance.base LangUtils
 * keeps it in the "lang" preference.
 */
public final class AppLanguageManager {
    private AppLanguageManager() {
    }

    /**
     * Switches the activity's resources to English for a site other than China's (the callers'
     * AccountUtils.isSiteIdStale), else to Chinese, and, with save, keeps it.
     */
    public static void setAppLanguage(Activity activity, boolean isOverseasSite, boolean save) {
        LangUtils.switchLanguage(activity, isOverseasSite, save);
    }

    /**
     * Whether the system language is Chinese.
     */
    public static boolean getSystemLanguage() {
        return LangUtils.isSystemChinese();
    }

    /**
     * Whether the app's language is Chinese.
     */
    public static boolean getAppLanguage(Context context) {
        return LangUtils.isChineseLanguage(context);
    }

    /**
     * The kept language code, "CN" or "EN".
     */
    public static String getLanguage(Context context) {
        return LangUtils.getLanguage(context);
    }
}
