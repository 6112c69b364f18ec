package com.huawei.allianceapp.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.DeviceUtil;
import com.huawei.allianceapp.R;

import java.text.DecimalFormat;

/**
 * class for deal with number relational tools
 */
public class NumberUtil {
    private static final String TAG = "NumberUtil";

    /**
     * 10000 * 10000 = 100,000,000, the Chinese hundred-million step, despite the name. Float holds
     * it exactly.
     */
    private static final float BILLION = 10000 * 10000;

    private static final float TEN_THOUSANDS = 10000;

    private static final float MILLION = 1000 * 1000;

    private static final float THOUSAND = 1000;

    private static final int CHINESE_UNIT_SIZE = 5;

    private static final int ENGLISH_UNIT_SIZE = 5;

    // this is the max length that input decimal places
    private static final int STRING_FORMAT_MAX_LENGTH = 2;

    private static final int CHARACTER_ONE = 1;

    /**
     * divide the input number by hundred million or ten thousand when it is larger,
     * and format it with at most two decimals
     */
    public static String formatChineseAmount(float amount) {
        // The comparisons are strict, so exactly 10000 stays unscaled as "10000". For example,
        // 25000 becomes 2.5, then "2.50", then "2.5".
        if (amount > BILLION) {
            amount = amount / BILLION;
        } else if (amount > TEN_THOUSANDS) {
            amount = amount / TEN_THOUSANDS;
        }
        // DecimalFormat rounds half-even by default, so 1.005 is not guaranteed to become "1.01".
        return trimTrailingZeros(new DecimalFormat("0.00").format(amount));
    }

    /**
     * divide the input number by billion, million or thousand when it is larger,
     * and format it with at most two decimals
     */
    public static String formatEnglishAmount(float amount) {
        // For example, 1,500,000 becomes 1.5, then "1.50", then "1.5". The thresholds must stay
        // equal to those in getEnglishUnit so the number and the unit agree.
        if (amount > MILLION * THOUSAND) {
            amount = amount / (MILLION * THOUSAND);
        } else if (amount > MILLION) {
            amount = amount / MILLION;
        } else if (amount > THOUSAND) {
            amount = amount / THOUSAND;
        }
        return trimTrailingZeros(new DecimalFormat("0.00").format(amount));
    }

    /**
     * deal with number unit order by Chinese ten thousand and hundred million
     *
     * @param amount amount
     * @param units units
     * @return String large number unit
     */
    public static String getChineseUnit(float amount, String[] units) {
        String chineseUnit = "";
        // Exactly two entries are required: index 0 for hundred million and index 1 for ten
        // thousand. The thresholds mirror formatChineseAmount.
        if (units == null || units.length != 2) {
            AlianceAppLog.logDebug(TAG, "amountUnit units is invalid");
            return chineseUnit;
        }
        if (amount > BILLION) {
            chineseUnit = units[0];
        } else if (amount > TEN_THOUSANDS) {
            chineseUnit = units[1];
        } else {
            AlianceAppLog.logError(TAG, "not deal with value");
        }
        return chineseUnit;
    }

    /**
     * deal with number unit order by English thousand, million and billion
     *
     * @param amount amount
     * @param units units
     * @return String large number unit
     */
    public static String getEnglishUnit(float amount, String[] units) {
        String englishUnit = "";
        // Exactly three entries are required, ordered billion, million, thousand.
        if (units == null || units.length != 3) {
            AlianceAppLog.logDebug(TAG, "amountUnit units is invalid");
            return englishUnit;
        }
        if (amount > MILLION * THOUSAND) {
            englishUnit = units[0];
        } else if (amount > MILLION) {
            englishUnit = units[1];
        } else if (amount > THOUSAND) {
            englishUnit = units[2];
        } else {
            AlianceAppLog.logError(TAG, "not deal with value");
        }
        return englishUnit;
    }

    /**
     * function:delete the 0 or .00 the end of the String
     * <p>
     * 37.00:37 37.10:37.1
     *
     * @param value ：String that need to deal with
     */
    public static String trimTrailingZeros(String value) {
        // return empty string if the input String is empty
        if (TextUtils.isEmpty(value)) {
            AlianceAppLog.logDebug(TAG, "amountUnit value is empty");
            return "";
        }

        // "12.00" becomes "12", and "12.50" becomes "12.5". The cut is 2 decimals plus the dot, so
        // 3 characters.
        if (value.endsWith(".00")) {
            return value.substring(0, value.length() - STRING_FORMAT_MAX_LENGTH - 1);
        } else if (value.endsWith("0") && value.contains(".")) {
            return value.substring(0, value.length() - CHARACTER_ONE);
        } else {
            AlianceAppLog.logError(TAG, "not deal with value");
        }
        return value;
    }

    /**
     * format the large number to money form the digits from right to left divide every 3 three
     * <p>
     * 40022 :40,022 40023123 :40,023,123
     *
     * digits separator
     */
    public static String formatWithSeparators(String str) {
        // "#,###" drops the fraction (rounded half-even). Input that does not parse is returned as
        // given, e.g. text with a unit attached.
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        try {
            double value = Double.parseDouble(str);
            return decimalFormat.format(value);
        } catch (Exception exception) {
            AlianceAppLog.logDebug(TAG, "formatToSeparate exception:" + exception.getClass().getSimpleName());
            return str;
        }
    }

    /**
     * format the number order by thousands position
     * <p>
     *
     * @param amount input number
     * @param context,
     *            new text size for large unit
     * @return SpannableString formatted number
     */
    public static SpannableString formatAmount(Context context, double amount) {
        SpannableString spannableAmount;
        // Only "zh" in any case uses the Chinese units; every other language uses the English
        // units.
        if (DeviceUtil.getLanguage().equalsIgnoreCase("zh")) {
            // The amount is in hundredths. For example, 1,234,500 gives a price of 12345, which is
            // above ten thousand, so it is scaled to 1.2345, shown as "1.23" plus the unit.
            float price = (float) (amount / 100);
            String amountText = formatChineseAmount(price);
            spannableAmount = new SpannableString(amountText);
            // Without a context, no unit is looked up and only the scaled number is returned.
            if (context == null) {
                return spannableAmount;
            }
            // get the unit of averageFee by string resource
            String[] units = context.getResources().getStringArray(R.array.array_units_zh);
            String amountUnit = getChineseUnit(price, units);
            // Keeps at most 5 characters, e.g. "123.45" becomes "123.4". A trailing dot left by
            // the cut is then dropped, so "1234.5" becomes "1234." and then "1234".
            if (amountText.length() > CHINESE_UNIT_SIZE) {
                amountText = amountText.substring(0, CHINESE_UNIT_SIZE);
            }
            if (amountText.length() > 0 && amountText.endsWith(".")) {
                amountText = amountText.substring(0, amountText.length() - 1);
            }
            String averageFee = amountText.concat(amountUnit);
            if (amount > MILLION) {
                spannableAmount = new SpannableString(averageFee);
                int size = (int) context.getResources().getDimension(R.dimen.console_account_unit_text_size);
                // The smaller text size covers only the last character. When the price is above
                // ten thousand, that character is the unit appended above.
                spannableAmount.setSpan(new AbsoluteSizeSpan(size), averageFee.length() - 1, averageFee.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (amount >= 100000) {
                // Here the price is from 1000 up to 10000 with no unit, so the text parses. For
                // example, 500000 gives "5000", which becomes "5,000".
                String formatStr = formatWithSeparators(averageFee);
                spannableAmount = new SpannableString(formatStr);
            } else {
                spannableAmount = new SpannableString(averageFee);
            }
            return spannableAmount;
        } else {
            float price = (float) (amount / 100);
            String amountText = formatEnglishAmount(price);
            spannableAmount = new SpannableString(amountText);
            if (context == null) {
                return spannableAmount;
            }
            // get the unit of averageFee by string resource
            String[] units = context.getResources().getStringArray(R.array.array_units_en);
            String amountUnit = getEnglishUnit(price, units);
            // the maximum length of the number is limited to 5 characters,so extra parts have been deleted if it is longer
            if (amountText.length() > ENGLISH_UNIT_SIZE) {
                amountText = amountText.substring(0, ENGLISH_UNIT_SIZE);
            }
            if (amountText.endsWith(".")) {
                amountText = amountText.substring(0, amountText.length() - 1);
            }
            // This compares the raw amount, so it applies from a price of 10. amountUnit stays
            // empty until the price exceeds one thousand.
            if (amount >= THOUSAND) {
                spannableAmount = AllianceStringUtils.createUnitSpannable(amountText, context, amountUnit);
            } else {
                spannableAmount = AllianceStringUtils.createBoldSpannable(amountText, context);
            }
            return spannableAmount;
        }
    }
}
