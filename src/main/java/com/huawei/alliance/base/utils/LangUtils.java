/*
 * Keeps the app's language choice as a preference under "lang", with "CN" as the default, and
 * applies it to Android resources. Only "EN" selects English; any other value selects Chinese.
 * switchLanguage changes an Activity's current resources and can save the choice through
 * setLanguage. createLocalizedContext and isChineseLanguage read that saved value back later. The
 * system locale checks are separate and read the device's own preferred locales, not the stored
 * preference.
 */
package com.huawei.alliance.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.huawei.alliance.base.storage.SPUtil;

import java.util.Locale;
import java.util.Objects;

/**
 * 语言工具类
 *
 */
public class LangUtils {
    /**
     * 创建绑定多语言的Context
     *
     * @param context 上下文
     * @return 绑定多语言的Context
     */
    public static Context createLocalizedContext(Context context) {
        Configuration configuration = new Configuration();
        // The match is exact and case-sensitive, so a stored "en" or any unknown value gives
        // Chinese here.
        configuration.locale = Objects.equals(getLanguage(context), "EN") ? Locale.ENGLISH : Locale.CHINESE;
        // The caller gets a new Context; the resources of the passed context keep their old
        // locale.
        return context.createConfigurationContext(configuration);
    }

    /**
     * 设置切换语言
     *
     * @param theActivity  theActivity
     * @param enableEnLang enableEnLang
     * @param needSaveSp   needSaveSp
     * @return boolean
     */
    public static boolean switchLanguage(Activity theActivity, boolean enableEnLang, boolean needSaveSp) {
        // A null Activity returns false without saving anything.
        if (theActivity == null) {
            return false;
        }
        Resources resources = theActivity.getResources();
        Configuration config = resources.getConfiguration();
        Locale locale;
        if (!enableEnLang) {
            locale = Locale.CHINESE;
        } else {
            locale = Locale.ENGLISH;
        }
        // This edits the Configuration held by the Activity's Resources; updateConfiguration below
        // is what applies it.
        config.locale = locale;
        if (needSaveSp) {
            // The locale is always one of the two constants set just above, so the comparison maps
            // Chinese to "CN" and English to "EN".
            setLanguage(theActivity, locale == Locale.CHINESE ? "CN" : "EN");
        }
        resources.updateConfiguration(config, null);
        return true;
    }

    /**
     * 获取当前偏好设置的语言
     *
     * @param context context
     * @return language
     */
    public static String getLanguage(Context context) {
        return (String) SPUtil.getAlianceValue(context, "lang", "CN");
    }

    /**
     * 获取系统的语言列表
     *
     * @return 系统的语言列表
     */
    public static LocaleListCompat getSystemLocales() {
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
    }

    /**
     * 是否中文
     *
     * @param context context
     * @return boolean
     */
    public static boolean isChineseLanguage(Context context) {
        String language = LangUtils.getLanguage(context);
        // The check ignores case and accepts four spellings, so "cn" and "ZH" both give true,
        // while "EN" gives false.
        return language.equalsIgnoreCase("cn") || language.equalsIgnoreCase("zh")
                || language.equalsIgnoreCase("zh_cn") || language.equalsIgnoreCase("zhcn");
    }

    /**
     * 检查系统语言是否为中文
     *
     * @return true 如果系统语言环境为中文
     */
    public static boolean isSystemChinese() {
        // Only the first, most preferred system locale is checked, and only by language code, so
        // any "zh" locale counts whatever its region.
        return getSystemLocales().get(0).getLanguage().equalsIgnoreCase(Locale.CHINESE.getLanguage());
    }

    /**
     * setLanguage
     *
     * @param context  context
     * @param language language
     */
    public static void setLanguage(Context context, String language) {
        // A null or empty value is stored as "CN", so getLanguage never returns an empty string
        // from this path.
        SPUtil.putAlianceValue(context, "lang", TextUtils.isEmpty(language) ? "CN" : language);
    }
}
