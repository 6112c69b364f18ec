/*
 * Reports device facts from android.os.Build and the resource configuration. Each brand-family
 * check compares Build.BRAND, ignoring case, against two names, and isPad tests the screen-size
 * bucket.
 */
package com.huawei.hms.hem.scanner.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

/**
 * Device information.
 *
 */

public class DeviceHelper {
    public boolean isHuawei() {
        // getBrand is read once per comparison. equalsIgnoreCase returns false for a null
        // argument, so a null brand yields false rather than throwing.
        return "huawei".equalsIgnoreCase(getBrand()) || "honor".equalsIgnoreCase(getBrand());
    }

    public boolean isVivo() {
        return "vivo".equalsIgnoreCase(getBrand()) || "iqoo".equalsIgnoreCase(getBrand());
    }

    public boolean isOppo() {
        return "oppo".equalsIgnoreCase(getBrand()) || "realme".equalsIgnoreCase(getBrand());
    }

    public boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(getBrand()) || "redmi".equalsIgnoreCase(getBrand());
    }

    /**
     * 获取手机品牌
     */
    public String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取手机型号
     */
    public String getModel() {
        return Build.MODEL;
    }

    /**
     * 判断是手机还是平板
     * return true是平板，false是非平板（即手机）
     */
    public boolean isPad(Context context) {
        // The mask keeps only the size bits of screenLayout. LARGE and XLARGE count as a pad;
        // UNDEFINED, SMALL and NORMAL count as a phone.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
