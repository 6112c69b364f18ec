package com.huawei.allianceapp.utils;

import android.content.Context;
import android.text.TextUtils;

public class CurrencyUtil {
    /**
     * The currency id is used as a string resource name, and an empty id means "CNY". An id with
     * no matching resource is returned as it is.
     */
    public static String getCurrencyName(Context context, String currencyId) {
        if (TextUtils.isEmpty(currencyId)) {
            currencyId = "CNY";
        }

        int res = context.getResources().getIdentifier(currencyId, "string", context.getPackageName());
        if (res == 0) {
            return currencyId;
        }
        return context.getResources().getString(res);
    }

    public static String getCurrencySymbol(Context context, String currencyId) {
        if (TextUtils.isEmpty(currencyId)) {
            currencyId = "CNY";
        }
        // For example, "USD" looks up the resource "USD_SYMBOL". A missing symbol gives "", not an
        // exception.
        currencyId += "_SYMBOL";

        int res = context.getResources().getIdentifier(currencyId, "string", context.getPackageName());
        if (res == 0) {
            return "";
        }

        return context.getResources().getString(res);
    }

    /**
     * 是否是YXQ币种
     *
     * @param currencyId 币种ID
     * @return 是否是YXQ币种
     */
    public static boolean isYxqCurrency(String currencyId) {
        if (TextUtils.isEmpty(currencyId)) {
            return false;
        }

        // Comparison is case-sensitive, so "yxq" is not a match.
        return "YXQ".equals(currencyId);
    }
}
