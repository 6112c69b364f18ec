/*
 * Reads device facts such as brand, model, language and system properties. getSystemProperty is
 * the shared path: it loads a properties class by reflection, calls its static get(String), and
 * returns null on any failure, logging only the exception's class name. getModel and
 * getEmuiVersion both read through it, and the brand checks compare Build.BRAND against fixed
 * names, ignoring case.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceUtil2 {
    /**
     * The static block fills this with keys 2, 3 and 4 mapped to 9, 10 and 11; it is public and
     * mutable, so any caller can change these entries.
     */
    public static final Map<Integer, Integer> versionMap = new HashMap<>();

    static {
        versionMap.put(2, 9);
        versionMap.put(3, 10);
        versionMap.put(4, 11);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getEmuiVersion(Context context) {
        if (!SystemUtil.isHuaweiPhone(context)) {
            return null;
        }
        return getSystemProperty("ro.build.version.emui");
    }

    public static String getModel() {
        String model = getSystemProperty("ro.product.model.real");

        // TextUtils.isEmpty catches both a null from a failed read and an empty property, so
        // either one falls back to Build.MODEL.
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    public static String getLanguage(){
         return Locale.getDefault().getLanguage();
    }

    public static String getSystemProperty(String key) {
        String value = null;
        try {
            Class c;
            // From API 27 prefer the Huawei extension, fall back to the hidden Android class
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                try {
                    c = Class.forName("com.huawei.android.os.SystemPropertiesEx");
                } catch (ClassNotFoundException e) {
                    c = Class.forName("android.os.SystemProperties");
                }
            } else {
                c = Class.forName("android.os.SystemProperties");
            }
            Method get = c.getMethod("get", String.class);
            // Because get is static, Method.invoke ignores the Class object passed as the
            // receiver.
            value = (String) get.invoke(c, key);
        } catch (RuntimeException e) {
            Logger.logWarning("DeviceUtil", "getSystemProperties RuntimeException:" + e.getClass().getSimpleName());
        } catch (Throwable throwable) {
            Logger.logWarning("DeviceUtil", "getSystemProperties Exception:" + throwable.getClass().getSimpleName());
        }
        return value;
    }


    public static boolean isHuaweiOrHonor() {
        // equalsIgnoreCase returns false for a null argument, so each check gives false instead of
        // throwing when Build.BRAND is null.
        return "huawei".equalsIgnoreCase(getBrand()) || "honor".equalsIgnoreCase(getBrand());
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(getBrand());
    }

    public static boolean isXiaomiOrRedmi() {
        return "xiaomi".equalsIgnoreCase(getBrand()) || "redmi".equalsIgnoreCase(getBrand());
    }

    public static boolean isOppoOrRealme() {
        return "oppo".equalsIgnoreCase(getBrand()) || "realme".equalsIgnoreCase(getBrand());
    }
}
