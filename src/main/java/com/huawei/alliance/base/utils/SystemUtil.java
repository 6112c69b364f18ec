/*
 * Device and UI helpers: WebView teardown, dp-to-pixel conversion, delayed process exit, persisted
 * UUIDs, locale and screen queries, large-display and font-scale detection, a device-brand check
 * and a layout-direction comparison. The methods keep no state of their own. The two UUID helpers
 * share their value through SPUtil under the caller's key, so each sees what the other stored. The
 * reflective lookups catch their exceptions and return false.
 */
package com.huawei.alliance.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.storage.SPUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.UUID;

/**
 * SystemUtil
 */
public abstract class SystemUtil {
    /**
     * destroyWebView
     *
     * @param webview view object
     */
    public static void destroyWebView(WebView webview) {
        if (webview == null) {
            return; // WebView为空时无需销毁
        }
        // The WebView is detached from its parent first, so the layout no longer refers to it
        // before destroy() runs. The parent is cast to ViewGroup.
        ViewParent parent = webview.getParent();
        if (parent != null) {
            AlianceAppLog.logError("SystemUtil", "avoidMemoryLeak parent removeView");
            ((ViewGroup) parent).removeView(webview);
        }
        // Loading is stopped and JavaScript disabled before history and views are cleared.
        // destroy() comes last because the WebView must not be used after it. Any exception is
        // logged at debug level and swallowed, so callers never see a failure here.
        try {
            AlianceAppLog.logError("SystemUtil", "avoidMemoryLeak webview destroy");
            webview.stopLoading();
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();
            webview.clearView();
            webview.removeAllViews();
            webview.destroy();
        } catch (RuntimeException e) {
            AlianceAppLog.logDebug("SystemUtil", "avoidMemoryLeak RuntimeException");
        } catch (Exception e) {
            AlianceAppLog.logDebug("SystemUtil", "avoidMemoryLeak Exception");
        }
    }

    /**
     * dp转像素
     *
     * @param context context
     * @param dpValue dp值
     * @return 转换后的像素大小值
     */
    public static int dpToPx(Context context, float dpValue) {
        float dp = dpValue;
        if (context == null) {
            return 0;
        }
        // Values at or below 0.1 dp give 0 instead of a one-pixel result. Otherwise, adding 0.5
        // before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5,
        // giving 28 pixels.
        if (dp <= 0.1f) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * exitApp
     */
    public static void exitApp() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread. The kill runs 500 ms later on that
        // thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlianceAppLog.logError("SystemUtil", "exit app");
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }, 500);
    }

    /**
     * initUuidIfAbsent
     *
     * @param context context
     * @param key     key
     */
    public static void initUuidIfAbsent(Context context, String key) {
        // A UUID is written only when the stored value is empty, so the first call fixes the value
        // for this key and later calls change nothing. getOrCreateUuid below follows the same rule
        // and also returns the value.
        String deviceId = (String) SPUtil.getAlianceValue(context, key, "");
        if (TextUtils.isEmpty(deviceId)) {
            SPUtil.putAlianceValue(context, key, UUID.randomUUID().toString());
        }
    }

    /**
     * 获取国家码
     *
     * @return 国家码
     */
    public static String getCountryCode() {
        // Returns the country of the default locale, which is an empty string when that locale has
        // no country.
        Locale sysLocale = Locale.getDefault();
        return sysLocale.getCountry();
    }

    /**
     * getScreenWidth
     *
     * @param context Context
     * @return 宽
     */
    public static int getScreenWidth(Context context) {
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                // getRealMetrics reports the full display size, including areas used by system
                // bars. A null context or a missing WindowManager gives 0.
                windowManager.getDefaultDisplay().getRealMetrics(metrics);
                return metrics.widthPixels;
            }
        }
        return 0;
    }

    /**
     * 获取或生成uuid
     *
     * @param context 上下文
     * @param key     存储key
     * @return 唯一标识uuid
     */
    public static String getOrCreateUuid(Context context, String key) {
        String uuid = (String) SPUtil.getAlianceValue(context, key, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtil.putAlianceValue(context, key, uuid);
        }
        return uuid;
    }

    /**
     * 大屏设备判断
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isLargeDisplay(Context context) {
        // Density above 480 dpi counts as large; at exactly 480 the result depends only on the
        // font-scale check. context must be non-null.
        return context.getResources().getDisplayMetrics().densityDpi > 480 || isBigFontScale();

    }

    /**
     * 判断是否使用了大字体或特大字体
     *
     * @return boolean
     */
    public static boolean isBigFontScale() {
        boolean isBigFont = false;
        // The global configuration is read through reflection on
        // ActivityManagerNative.getDefault().getConfiguration() and copied into a new
        // Configuration. A fontScale above 1.45 counts as big. Any reflection failure is logged
        // and leaves the result false.
        try {
            Configuration newConfig = new Configuration();
            Class activityManagerNative = Class.forName("android.app.ActivityManagerNative");
            Object amnObject = activityManagerNative.getMethod("getDefault").invoke(activityManagerNative);
            Object configurationObject = amnObject.getClass()
                    .getMethod("getConfiguration")
                    .invoke(amnObject);
            newConfig.updateFrom((Configuration) configurationObject);
            float fontScale = newConfig.fontScale;
            AlianceAppLog.logVerbose("SystemUtil", "fontScale: " + fontScale);
            if (fontScale > 1.45) {
                isBigFont = true;
            }
        } catch (ClassNotFoundException e) {
            AlianceAppLog.logDebug("SystemUtil", "error occurs in isBigFont");
        } catch (IllegalAccessException e) {
            AlianceAppLog.logDebug("SystemUtil", "IllegalAccessException");
        } catch (IllegalArgumentException e) {
            AlianceAppLog.logDebug("SystemUtil", "error occurs in isBigFont");
        } catch (InvocationTargetException e) {
            AlianceAppLog.logDebug("SystemUtil", "error occurs in isBigFont");
        } catch (NoSuchMethodException e) {
            AlianceAppLog.logDebug("SystemUtil", "error occurs in isBigFont");
        }
        return isBigFont;
    }

    /**
     * isHuaweiPhone
     *
     * @param context context
     * @return boolean
     */
    public static boolean isHuaweiDevice(Context context) {
        boolean isHuawei = false;
        // Build.BRAND and Build.MANUFACTURER are compared case-insensitively with two brand names.
        // Only when none matches is a vendor class read via reflection, where a positive
        // EMUI_SDK_INT value also counts. A missing class or field, or a non-Integer value, is
        // caught and leaves the result false.
        try {
            // 从Build版本判断
            isHuawei =
                Build.BRAND.equalsIgnoreCase("HUAWEI")
                    || Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")
                    || Build.BRAND.equalsIgnoreCase("HONOR")
                    || Build.MANUFACTURER.equalsIgnoreCase("HONOR");
            if (!isHuawei) {
                // 从属性判断
                Class<?> buildClass = Class.forName("com.huawei.android.os.BuildEx$VERSION");
                Object emuiSdkVer = buildClass.getDeclaredField("EMUI_SDK_INT").get(null);
                isHuawei = ((Integer) emuiSdkVer).intValue() > 0;
            }
        } catch (RuntimeException e) {
            AlianceAppLog.logDebug("SystemUtil", "isHuaweiPhone RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            AlianceAppLog.logDebug("SystemUtil", "isHuaweiPhone Exception:" + e.getClass().getSimpleName());
        }
        AlianceAppLog.logError("SystemUtil", "isHuaweiPhone: " + isHuawei);
        return isHuawei;
    }

    /**
     * 判断页面布局方向与当前语言是否不匹配
     *
     * @param activity       Activity
     * @param targetRtlValue 目标langDirection
     * @return boolean
     */
    public static boolean isLayoutDirectionMismatch(Activity activity, Boolean targetRtlValue) {
        if (activity == null) {
            return false;
        }
        // True when the Chinese-language check and targetRtlValue disagree: Chinese with false, or
        // non-Chinese with true. targetRtlValue is unboxed, so it must not be null when activity
        // is non-null.
        return (LangUtils.isChineseLanguage(activity) && !targetRtlValue)
                || (!LangUtils.isChineseLanguage(activity)
                && targetRtlValue);
    }
}
