/*
 * Text helpers for display: one picks the second-to-last word of a string, and the other shortens
 * large counts by adding a unit suffix.
 */
package com.huawei.allianceforum.local.presentation.util;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.allianceforum.local.presentation.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

public class FormatUtils {
    /**
     * Returns the second to last space-separated word, or an empty string if there is none.
     */
    public static String getSecondLastWord(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Trimming drops the outer spaces, but runs of inner spaces yield empty words, so "a  b"
        // gives an empty result.
        String[] words = text.trim().split(" ");
        if (words.length < 2) {
            return "";
        }
        return words[words.length - 2];
    }

    public static String formatCountWithUnit(Context context, int count) {
        // FLOOR rounding to one decimal truncates, so 12,999 becomes 1.2 of the smaller unit, not
        // 1.3.
        DecimalFormat decimalFormat = new DecimalFormat(".0");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);

        // Insertion order makes the larger unit win: 150,000,000 gives 1.5 with the larger suffix.
        // Counts below 10,000, including negative ones, print as plain numbers.
        Map<Integer, String> unitMap = new LinkedHashMap<>();
        unitMap.put(100000000, context.getString(R.string.forum_local_number_symbol_yi));
        unitMap.put(10000, context.getString(R.string.forum_local_number_symbol_wan));

        for (Map.Entry<Integer, String> entry : unitMap.entrySet()) {
            if (count >= entry.getKey()) {
                return decimalFormat.format(count / (entry.getKey() * 1.0)) + entry.getValue();
            }
        }

        return String.valueOf(count);
    }
}
