package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

/**
 * <p>CurrencyUtils class.</p>
 * 币种工具类
 */
public class CurrencyUtils {
    /**
     * 根据币种获取币种名
     *
     * @param context context
     * @param code    币种
     * @return String 币种名
     */
    public static String getCurrencyName(Context context, String code) {
        // A null or empty code falls back to "CNY".
        if (TextUtils.isEmpty(code)) {
            code = "CNY";
        }
        int stringId = context.getResources().getIdentifier(code, "string", context.getPackageName());
        // The code is used as a string resource name as it stands; when no such string resource
        // exists, the code itself is returned.
        if (stringId == 0) {
            return code;
        }
        return context.getResources().getString(stringId);
    }

    /**
     * 根据币种获取币种符号
     *
     * @param context context
     * @param code    币种
     * @return String 币种符号
     */
    public static String getCurrencySymbol(Context context, String code) {
        code = TextUtils.isEmpty(code) ? "CNY" : code;
        String resourceName = code + "_SYMBOL";
        int stringId = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        String currencySymbol = "";
        // getIdentifier returns 0 when no such resource exists, so an unknown code gives an empty
        // symbol. For example, "USD" looks up "USD_SYMBOL".
        if (stringId != 0) {
            currencySymbol = context.getResources().getString(stringId);
        }
        return currencySymbol;
    }

    /**
     * 根据币种获取该币种是否为YXQ码
     *
     * @param code 币种
     * @return boolean YXQ码
     */
    public static boolean isYxqCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        return "YXQ".equals(code);
    }
}
