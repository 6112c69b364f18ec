/*
 * Turns a base name into a language-specific string resource id, and turns a price into a styled
 * SpannableString. formatPrice picks one of two branches from the device language: one uses
 * ten-thousand and hundred-million units, the other thousand, million and billion. It divides the
 * price by the chosen unit, formats it with DecimalFormat, and passes the digits plus unit text to
 * createUnitSpannable, or the bare digits to createBoldSpannable. Both span builders read text
 * sizes from dimension resources, so each needs a Context with resources.
 */
package com.huawei.allianceapp.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.DeviceUtil;
import com.huawei.allianceapp.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public abstract class AllianceStringUtils {
    //按照国内外不同，获得对应的字符串的ID。
    public static int getLocalizedStringId(Context context, String name, boolean isOverseas) {
        // The resource name gets a suffix: "title" becomes "title_en" when isOverseas is true and
        // "title_zh" otherwise. It is then looked up as a string in the app's own package.
        try {
            String localizedName;
            if (isOverseas) {
                localizedName = name + "_en";
            } else {
                localizedName = name + "_zh";
            }
            // getIdentifier yields 0 when no string of that name exists, the same value returned
            // after a caught exception, so callers can treat 0 as no usable resource.
            return context.getResources().getIdentifier(localizedName, "string", context.getPackageName());
        } catch (RuntimeException e) {
            AlianceAppLog.logDebug("StringUtils", "getStringByLanguage " + e.getClass().getSimpleName());
        } catch (Exception e) {
            AlianceAppLog.logDebug("StringUtils", "getStringByLanguage " + e.getClass().getSimpleName());
        }
        return 0;
    }

    //该方法 计算后以非科学计数法返回字符串
    public static SpannableString formatPrice(double price, Context context) {
        // Fallback text for a price at or below zero and for a caught formatting exception; in
        // both cases it is returned bold with no unit.
        String cnPrice = "0.0";
        String language = DeviceUtil.getLanguage();
        final String middleBoldTenThousand = "0.00";
        final String boldOrdinary = "#.00";
        // Only a device language equal to "zh", ignoring case, takes the ten-thousand branch;
        // every other language falls through to the thousand/million/billion branch below.
        boolean isChina = language.equalsIgnoreCase("zh");
        if (isChina) {
            if (price <= 0) {
                return createBoldSpannable(cnPrice, context);
            }
            try {
                // Pattern "0.00" always prints an integer digit and two decimals, grouped by three
                // and rounded half up. For example, 123456 becomes 12.3456 ten-thousands and
                // prints "12.35" before the ten_thousand text, while 1234.5 stays in base units as
                // "1,234.50" in a locale that groups with commas.
                DecimalFormat cnDecimalFormat = new DecimalFormat(middleBoldTenThousand);
                cnDecimalFormat.setGroupingUsed(true);
                cnDecimalFormat.setGroupingSize(3);
                cnDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                cnDecimalFormat.setMaximumFractionDigits(2);
                // The upper bound is exclusive, so exactly 100000000 goes to the hundred-million
                // branch and prints "1.00".
                if (price >= 10000 && price < 100000000) {
                    final String chinesePrice = context.getString(R.string.ten_thousand);
                    //小于1亿大于1万，以万为单位。
                    cnPrice = cnDecimalFormat.format(price / 10000.0);
                    return createUnitSpannable(cnPrice, context, chinesePrice);

                } else if (price >= 100000000) {
                    //大于等于一亿，以亿为单位。
                    String hundredMillion = context.getString(R.string.hundred_million);
                    cnPrice = cnDecimalFormat.format(price / 100000000.0);
                    return createUnitSpannable(cnPrice, context, hundredMillion);

                } else {
                    //小于1万，以原单位显示。
                    cnPrice = cnDecimalFormat.format(price);
                }
                return createBoldSpannable(cnPrice, context);
            } catch (IllegalArgumentException | NullPointerException | ArithmeticException e) {
                AlianceAppLog.logError("StringUtils", "formatPrice error");
            }
            return createBoldSpannable(cnPrice, context);
        }
        if (price <= 0) {
            return createBoldSpannable(cnPrice, context);
        }
        try {
            // Pattern "#.00" prints no digit for a zero integer part, so 0.5 comes out as ".50".
            // Rounding and grouping otherwise match the Chinese branch.
            DecimalFormat otherDecimalFormat = new DecimalFormat(boldOrdinary);
            otherDecimalFormat.setGroupingUsed(true);
            otherDecimalFormat.setGroupingSize(3);
            otherDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            otherDecimalFormat.setMaximumFractionDigits(2);
            // 1000 prints "1.00" with the thousand text, while 999 stays in base units as
            // "999.00". For example, 2500000 falls in the million range below and prints "2.50".
            if (price >= 1000 && price < 1000000) {
                String thousand = context.getString(R.string.thousand);
                //小于100万大于1千，以K为单位。
                cnPrice = otherDecimalFormat.format(price / 1000.0);
                return createUnitSpannable(cnPrice, context, thousand);

            } else if (price >= 1000000 && price < 1000000000) {
                //大于等于100万，小于10亿 ，以M为单位。
                String million = context.getString(R.string.million);
                cnPrice = otherDecimalFormat.format(price / 1000000.0);
                return createUnitSpannable(cnPrice, context, million);

            } else if (price >= 1000000000) {
                //大于等于10亿，以B为单位。
                String billion = context.getString(R.string.billion);
                cnPrice = otherDecimalFormat.format(price / 1000000000.0);
                return createUnitSpannable(cnPrice, context, billion);
            } else {
                //小于1千，以原单位显示。
                cnPrice = otherDecimalFormat.format(price);
            }
            return createBoldSpannable(cnPrice, context);
        } catch (IllegalArgumentException | NullPointerException | ArithmeticException e) {
            AlianceAppLog.logError("StringUtils", "formatPrice error");
        }
        return createBoldSpannable(cnPrice, context);
    }

    /**
     * Bold and the text_20 size cover the whole string. The false flag on AbsoluteSizeSpan applies
     * the size as pixels, which getDimensionPixelSize has already converted.
     */
    public static SpannableString createBoldSpannable(String unitPrice, Context context) {
        SpannableString ss = new SpannableString(unitPrice);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, unitPrice
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(context.getResources()
                .getDimensionPixelSize(R.dimen.alianceapp_text_20_sp), false), 0, unitPrice
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * The digits get the text_20 size and the unit gets text_14, split at unitPrice's length. Bold
     * stops one character before the end, so with a one-character unit after "1.50", only "1.50"
     * is bold. A longer unit keeps all but its last character bold.
     */
    public static SpannableString createUnitSpannable(String unitPrice, Context context, String myUnit) {
        // 获得最终需要显示的包含单位的字符串
        String allPrice = unitPrice + myUnit;
        SpannableString ss = new SpannableString(allPrice);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, allPrice
                .length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(context.getResources()
                .getDimensionPixelSize(R.dimen.alianceapp_text_20_sp), false), 0, unitPrice
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(context.getResources()
                .getDimensionPixelSize(R.dimen.alianceapp_text_14_sp), false), unitPrice
                .length(), allPrice
                .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
