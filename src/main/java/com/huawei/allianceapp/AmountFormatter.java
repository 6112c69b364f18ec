/*
 * Turns raw amounts into short display strings. A value above a threshold is divided down to its
 * scale, printed with two decimals and stripped of zero decimals, while a companion method picks
 * the unit label for the same thresholds from a caller-supplied array. formatAmount ties these
 * together for a console view: it divides the input by 100, chooses the Chinese or English scheme
 * from the device language, truncates to five characters and attaches unit text or size spans.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.text.DecimalFormat;

/**
 * amount formatter
 */
public class AmountFormatter {
    /**
     * Scales by 10^8 or 10^4 only when strictly above each threshold, so 10000 itself stays
     * unscaled; e.g. 1300000 becomes 130, is formatted as "130.00" and trimmed to "130".
     */
    public static String formatChineseAmount(float value) {
        // chinese: 1300000 -> 130w  130w -> 130w
        if (value > 100000000) {
            value /= 100000000;
        } else if (value > 10000) {
            value /= 10000;
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String resultString = decimalFormat.format(value);
        resultString = trimTrailingZeros(resultString);
        return resultString;
    }

    /**
     * Scales by 10^9, 10^6 or 10^3 using strict comparisons; e.g. 1300 becomes 1.3, is formatted
     * as "1.30" and trimmed to "1.3".
     */
    public static String formatEnglishAmount(float value) {
        // english: 1300000 -> 1.3M  1300 -> 1.3k
        if (value > 1000000000) {
            value /= 1000000000;
        } else if (value > 1000000) {
            value /= 1000000;
        } else if (value > 1000) {
            value /= 1000;
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String resultString = decimalFormat.format(value);
        resultString = trimTrailingZeros(resultString);
        return resultString;
    }

    /**
     * Returns units[0] above 10^8 and units[1] above 10^4, matching formatChineseAmount's
     * thresholds; any smaller value, or an array that is null or not of length 2, yields an empty
     * string.
     */
    public static String chineseUnit(float value, String[] units) {
        String chineseUnit = "";
        if (units != null && units.length == 2) {
            if (value > 100000000) {
                chineseUnit = units[0];
            } else if (value > 10000) {
                chineseUnit = units[1];
            } else {
                Logger.logInfo("NumberUtil", "not deal with value");
            }
        } else {
            Logger.logDebug("NumberUtil", "amountUnit units is invalid");
        }
        return chineseUnit;
    }

    /**
     * Picks units[0], units[1] or units[2] on the same strict thresholds as formatEnglishAmount;
     * it needs exactly three entries, and otherwise, or at or below 1000, returns an empty string.
     */
    public static String englishUnit(float value, String[] units) {
        String englishUnit = "";
        if (units != null && units.length == 3) {
            // english: 999999999 -> 999.99M 999999 -> 999.99k
            if (value > 1000000000) {
                englishUnit = units[0];
            } else if (value > 1000000) {
                englishUnit = units[1];
            } else if (value > 1000) {
                englishUnit = units[2];
            } else {
                Logger.logInfo("NumberUtil", "not deal with value");
            }
        } else {
            Logger.logDebug("NumberUtil", "amountUnit units is invalid");
        }
        return englishUnit;
    }

    /**
     * Drops a whole ".00" suffix, or else one trailing zero when a decimal point exists, so "1.30"
     * gives "1.3" and "12.00" gives "12"; the zero in an integer such as "130" is kept, and null
     * or empty input becomes an empty string.
     */
    public static String trimTrailingZeros(String result) {
        if (TextUtils.isEmpty(result)) {
            Logger.logDebug("NumberUtil", "amountUnit value is empty");
            result = "";
        } else if (result.endsWith(".00")) {
            result = result.substring(0, result.length() - 3);
        } else if (result.endsWith("0") && result.contains(".")) {
            result = result.substring(0, result.length() - 1);
        } else {
            Logger.logInfo("NumberUtil", "not deal with value");
        }
        return result;
    }

    /**
     * Groups digits in threes and rounds away any fraction, so "5000" becomes "5,000"; any parse
     * failure, including null or text with a unit appended, returns the input unchanged.
     */
    public static String formatThousands(String content) {
        try {
            double number = Double.parseDouble(content);
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            return decimalFormat.format(number);
        } catch (Exception e) {
            Logger.logDebug("NumberUtil", "formatToSeparate exception:"
                    + e.getClass().getSimpleName());
        }
        return content;
    }

    /**
     * update console amount
     *
     * @param context context
     * @param consoleAmount consoleAmount
     * @return formatted amount
     */
    public static SpannableString formatAmount(Context context, double consoleAmount) {
        // Only a language code equal to "zh", ignoring case, selects the Chinese scheme; every
        // other language takes the English branch.
        String language = DeviceUtil2.getLanguage();
        if (language.equalsIgnoreCase("zh")) {
            // The input is divided by 100 before scaling, so consoleAmount 500000 becomes value
            // 5000.
            float value = (float) (consoleAmount / 100);
            String amount = AmountFormatter.formatChineseAmount(value);
            SpannableString sb = new SpannableString(amount);
            // Without a context no unit resources can be read, so the bare scaled number is
            // returned.
            if (context == null) {
                return sb;
            }
            String[] units = context.getResources().getStringArray(R.array.array_units_zh);
            String localAmountUnit = AmountFormatter.chineseUnit(value, units);
            // Keeps at most five characters and then drops a dangling point, e.g. "9999.99"
            // becomes "9999." and then "9999".
            String strAmount = amount.length() > 5 ? amount.substring(0, 5) : amount;
            strAmount =
                    strAmount.length() > 0 && strAmount.endsWith(".")
                            ? strAmount.substring(0, strAmount.length() - 1)
                            : strAmount;
            String formatAmount = strAmount.concat(localAmountUnit);
            // Above 1000000 the value exceeds 10000 and carries a unit; the size span resizes only
            // the final character of the text.
            if (consoleAmount > 1000000) {
                sb = new SpannableString(formatAmount);
                Resources resource = context.getResources();
                int consoleAmountUnitTextSize =
                        (int) resource.getDimension(R.dimen.console_account_unit_text_size);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(consoleAmountUnitTextSize);
                sb.setSpan(
                        sizeSpan,
                        formatAmount.length() - 1,
                        formatAmount.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (consoleAmount >= 100000) {
                // From 100000 to 1000000 the value lies between 1000 and 10000, gets no unit and
                // is digit-grouped, e.g. value 5000 shows as "5,000".
                formatAmount = formatThousands(formatAmount);
                sb = new SpannableString(formatAmount);
            } else {
                // Below 100000 the value is under 1000, so the plain number is shown without
                // styling.
                sb = new SpannableString(formatAmount);
            }
            return sb;
        } else {
            // Uses the same divide-by-100 and five-character truncation as the Chinese branch, but
            // with the three English units.
            float value = (float) (consoleAmount / 100);
            String amount = AmountFormatter.formatEnglishAmount(value);
            SpannableString sb = new SpannableString(amount);
            if (context == null) {
                return sb;
            }
            String[] units = context.getResources().getStringArray(R.array.array_units_en);
            String localAmountUnit = AmountFormatter.englishUnit(value, units);
            String strAmount = amount.length() > 5 ? amount.substring(0, 5) : amount;
            strAmount =
                    strAmount.endsWith(".") ? strAmount.substring(0, strAmount.length() - 1) : strAmount;
            // From consoleAmount 1000 (value 10) the unit variant is used, though the unit stays
            // empty until value exceeds 1000.
            if (consoleAmount >= 1000) {
                sb =
                        PriceFormatUtils.createPriceSpanWithUnit(
                                strAmount, context, localAmountUnit);
            } else {
                sb = PriceFormatUtils.createPriceSpan(strAmount, context);
            }
            return sb;
        }
    }
}
