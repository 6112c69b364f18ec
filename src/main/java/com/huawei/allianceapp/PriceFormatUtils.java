/*
 * Turns a price into a bold SpannableString for display. formatPrice checks whether the device
 * language is Chinese, then divides large prices by a unit scale and keeps two decimals. It uses
 * ten thousand and hundred million for Chinese, and thousand, million and billion otherwise. It
 * passes the number either alone to createPriceSpan or with a localized unit to
 * createPriceSpanWithUnit. getLocalizedStringId, which is separate from this, finds a string
 * resource whose name has a language suffix.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public abstract class PriceFormatUtils {
    /**
     * Makes the whole string bold at the 20sp dimension. The false argument means pixel units,
     * which matches getDimensionPixelSize.
     */
    public static SpannableString createPriceSpan(String priceText, Context context) {
        SpannableString spannableString = new SpannableString(priceText);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.alianceapp_text_20_sp), false), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The number is drawn at 20sp and the unit at 14sp, split at priceText.length(). For "1.50"
     * plus a unit, the smaller size starts at index 4.
     */
    public static SpannableString createPriceSpanWithUnit(String priceText, Context context, String unit) {
        String text = priceText + unit;
        SpannableString spannableString = new SpannableString(text);
        // Bold stops one character before the end. With a one-character unit, the number is bold
        // and the unit is not, while a longer unit is bold except for its last character.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.alianceapp_text_20_sp), false), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.alianceapp_text_14_sp), false), priceText.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString formatPrice(double price, Context context) {
        // The language check ignores case. Every language other than "zh" takes the thousand,
        // million and billion branch.
        boolean isChinese = DeviceUtil2.getLanguage().equalsIgnoreCase("zh");
        // The catch path renders this value when formatting throws before formatted is reassigned.
        String formatted = "0.0";
        if (isChinese) {
            // Zero and negative prices skip formatting and show "0.0".
            if (price <= 0.0d) {
                return createPriceSpan("0.0", context);
            }
            try {
                // The pattern "0.00" keeps a leading zero and two decimals, so 0.5 gives "0.50".
                // With grouping on, 1234.5 gives "1,234.50" where the locale uses comma
                // separators.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                decimalFormat.setGroupingUsed(true);
                decimalFormat.setGroupingSize(3);
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                decimalFormat.setMaximumFractionDigits(2);
                // For example, 25000 becomes 2.5, shown as "2.50" with the ten-thousand unit.
                // 1.5E8 becomes "1.50" with the hundred-million unit.
                if (price >= 10000.0d && price < 1.0E8d) {
                    String unit = context.getString(R.string.ten_thousand);
                    formatted = decimalFormat.format(price / 10000.0d);
                    return createPriceSpanWithUnit(formatted, context, unit);
                } else if (price >= 1.0E8d) {
                    String unit = context.getString(R.string.hundred_million);
                    formatted = decimalFormat.format(price / 1.0E8d);
                    return createPriceSpanWithUnit(formatted, context, unit);
                } else {
                    formatted = decimalFormat.format(price);
                    return createPriceSpan(formatted, context);
                }
            } catch (IllegalArgumentException | ArithmeticException | NullPointerException e) {
                AppLog.logInfo("StringUtils", "formatPrice error");
                return createPriceSpan(formatted, context);
            }
        } else if (price <= 0.0d) {
            return createPriceSpan("0.0", context);
        } else {
            try {
                // The pattern "#.00" has no required integer digit, so 0.5 gives ".50", while two
                // decimals are always kept.
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                decimalFormat.setGroupingUsed(true);
                decimalFormat.setGroupingSize(3);
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                decimalFormat.setMaximumFractionDigits(2);
                // For example, 2500 gives "2.50" with the thousand unit. With HALF_UP rounding,
                // 999999 divides to 999.999 and shows "1,000.00" with the thousand unit, not the
                // million unit.
                if (price >= 1000.0d && price < 1000000.0d) {
                    String unit = context.getString(R.string.thousand);
                    formatted = decimalFormat.format(price / 1000.0d);
                    return createPriceSpanWithUnit(formatted, context, unit);
                } else if (price >= 1000000.0d && price < 1.0E9d) {
                    String unit = context.getString(R.string.million);
                    formatted = decimalFormat.format(price / 1000000.0d);
                    return createPriceSpanWithUnit(formatted, context, unit);
                } else if (price >= 1.0E9d) {
                    String unit = context.getString(R.string.billion);
                    formatted = decimalFormat.format(price / 1.0E9d);
                    return createPriceSpanWithUnit(formatted, context, unit);
                } else {
                    formatted = decimalFormat.format(price);
                    return createPriceSpan(formatted, context);
                }
            } catch (IllegalArgumentException | ArithmeticException | NullPointerException e) {
                AppLog.logInfo("StringUtils", "formatPrice error");
                return createPriceSpan(formatted, context);
            }
        }
    }

    /**
     * Adds "_en" or "_zh" to name and looks for a string resource of that name in the app's own
     * package. getIdentifier returns 0 when nothing matches, which is the same value the catch
     * blocks return, so callers must treat 0 as not found.
     */
    public static int getLocalizedStringId(Context context, String name, boolean english) {
        try {
            String resourceName;
            if (english) {
                resourceName = name + "_en";
            } else {
                resourceName = name + "_zh";
            }
            return context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        } catch (RuntimeException e) {
            AppLog.logDebug("StringUtils", "getStringByLanguage " + e.getClass().getSimpleName());
            return 0;
        } catch (Exception e) {
            AppLog.logDebug("StringUtils", "getStringByLanguage " + e.getClass().getSimpleName());
            return 0;
        }
    }
}
