/*
 * Static Android helpers for WebView teardown, dp-to-pixel conversion, delayed process exit, UUIDs
 * kept in app data through SpUtils, screen and font-size checks, device brand detection and a
 * language versus tablet-mode comparison. Reflective lookups that fail are logged at debug level
 * and yield false. No mutable state is shared; the class holds only constants.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.UUID;
import com.huawei.alliance.base.utils.LangUtils;

public abstract class SystemUtil {
    /**
     * Font scale must be strictly above 1.45 to count as big; exactly 1.45 does not.
     */
    private static final double BIG_FONT = 1.45;
    private static final String TAG = "SystemUtil";

    /**
     * A null view does nothing; otherwise it is removed from its parent before teardown, and any
     * exception thrown during teardown is logged and swallowed.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            ViewParent viewParent = webView.getParent();
            if (null != viewParent) {
                AppLog.logInfo(TAG, "avoidMemoryLeak parent removeView");
                ((ViewGroup)viewParent).removeView(webView);
            }
            try {
                AppLog.logInfo(TAG, "avoidMemoryLeak webview destroy");
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.destroy();
            }
            catch (RuntimeException runtimeException) {
                AppLog.logDebug(TAG, "avoidMemoryLeak RuntimeException");
            }
            catch (Exception exception) {
                AppLog.logDebug(TAG, "avoidMemoryLeak Exception");
            }
        }
    }

    public static int dpToPx(Context context, float f) {
        if (null == context) {
            return 0;
        }
        // Zero, negative and very small values up to 0.1 all give 0.
        if (f <= 0.1f) {
            return 0;
        }
        // Adding 0.5 before the int cast rounds to nearest, e.g. 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int)(f * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void exitApp() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one; the kill happens about 500 ms later.
        new Handler().postDelayed(new Runnable(){

            @Override
            public void run() {
                AppLog.logInfo(SystemUtil.TAG, "exit app");
                int pid = Process.myPid();
                Process.killProcess(pid);
                System.exit(0);
            }
        }, 500L);
    }

    /**
     * A random UUID is written only when the stored value is missing or empty; an existing value
     * is never replaced.
     */
    public static void ensureUuid(Context context, String key) {
        if (TextUtils.isEmpty((String) SpUtils.getAppData(context, key, ""))) {
            SpUtils.putAppData(context, key, UUID.randomUUID().toString());
        }
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static int getScreenWidth(Context context) {
        int width = 0;
        if (context != null) {
            // A null context or missing window manager leaves the width at 0.
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            if (null != windowManager) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // getRealMetrics reports the full display size rather than the area left by system
                // decorations.
                windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
                width = displayMetrics.widthPixels;
            }
        }
        return width;
    }

    /**
     * Same rule as ensureUuid but returns the value, so repeated calls return the same string once
     * it is stored.
     */
    public static String getOrCreateUuid(Context context, String key) {
        String value = (String) SpUtils.getAppData(context, key, "");
        if (TextUtils.isEmpty(value)) {
            value = UUID.randomUUID().toString();
            SpUtils.putAppData(context, key, value);
        }
        return value;
    }

    public static boolean isLargeScreen(Context context) {
        boolean largeScreen = true;
        // Above 480 dpi the screen counts as large at once, e.g. 560 gives true; at 440 the answer
        // comes from isBigFont.
        if (context.getResources().getDisplayMetrics().densityDpi <= 480) {
            largeScreen = SystemUtil.isBigFont();
        }
        return largeScreen;
    }

    public static boolean isBigFont() {
        boolean bigFont = false;
        try {
            // Reads the system font scale through the hidden ActivityManagerNative API
            Configuration configuration = new Configuration();
            Class activityManagerClass = Class.forName("android.app.ActivityManagerNative");
            // getDefault is static, so the object passed to invoke serves only as an ignored
            // receiver.
            Object activityManager = activityManagerClass.getMethod("getDefault").invoke(activityManagerClass);
            // updateFrom copies the system configuration's fields into the fresh Configuration
            // before fontScale is read.
            configuration.updateFrom((Configuration) activityManager.getClass().getMethod("getConfiguration").invoke(activityManager));
            float fontScale = configuration.fontScale;
            AppLog.logVerbose(TAG, "fontScale: " + fontScale);
            if (fontScale > BIG_FONT) {
                bigFont = true;
            }
        }
        catch (ClassNotFoundException exception) {
            AppLog.logDebug(TAG, "error occurs in isBigFont");
        }
        catch (IllegalAccessException exception) {
            AppLog.logDebug(TAG, "IllegalAccessException");
        }
        catch (IllegalArgumentException | InvocationTargetException | NoSuchMethodException | NullPointerException exception) {
            // NullPointerException: the system gave no configuration
            AppLog.logDebug(TAG, "error occurs in isBigFont");
        }
        return bigFont;
    }

    public static boolean isHuaweiPhone(Context context) {
        boolean huaweiPhone = false;
        try {
            String brand = Build.BRAND;
            String manufacturer = Build.MANUFACTURER;
            // equalsIgnoreCase lets either of the two listed brand names match regardless of
            // letter case, in brand or manufacturer.
            huaweiPhone = brand.equalsIgnoreCase("HUAWEI") || manufacturer.equalsIgnoreCase("HUAWEI")
                    || brand.equalsIgnoreCase("HONOR") || manufacturer.equalsIgnoreCase("HONOR");
            // If the reflected class or field is absent, control lands in a catch block and the
            // result stays false.
            if (!huaweiPhone) {
                // Fall back to the EMUI SDK version exposed by the system
                huaweiPhone = ((Integer) Class.forName("com.huawei.android.os.BuildEx$VERSION")
                        .getDeclaredField("EMUI_SDK_INT").get(null)).intValue() > 0;
            }
        }
        catch (RuntimeException runtimeException) {
            AppLog.logDebug(TAG, "isHuaweiPhone RuntimeException:" + runtimeException.getClass().getSimpleName());
        }
        catch (Exception exception) {
            AppLog.logDebug(TAG, "isHuaweiPhone Exception:" + exception.getClass().getSimpleName());
        }
        // The result is logged on every call, including after a caught exception.
        AppLog.logInfo(TAG, "isHuaweiPhone: " + huaweiPhone);
        return huaweiPhone;
    }

    /**
     * True when the Chinese-language state and tabletMode differ. A null tabletMode throws
     * NullPointerException on unboxing.
     */
    public static boolean checkDisplayMode(Activity activity, Boolean tabletMode) {
        // A null activity returns false before tabletMode is unboxed, so a null tabletMode is
        // harmless here.
        if (activity == null) {
            return false;
        }
        // Trace: Chinese true and tabletMode false gives (false || true) && (true || false), which
        // is true; both true gives false.
        return (!LangUtils.isChineseLanguage(activity) || !tabletMode) && (LangUtils.isChineseLanguage(activity) || tabletMode);
    }

}
