/*
 * Finds NumberPicker widgets inside a view tree and gives each one an equal-weight, full-width
 * layout with small side margins. setupAllPickers collects pickers through findNumberPickers,
 * which descends only into LinearLayout children, and then applies setupPickerLayout to each
 * picker it finds. roundProduct is a separate rounding helper.
 */
package com.huawei.allianceapp.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * class about deal with numberpicker tools
 */
public class NumberPickerUtil {
    /**
     * calculate round of product
     *
     * @param left left input
     * @param right  right input
     * @return int value
     */
    public static int roundProduct(float left, float right) {
        // Adding 0.5 before the int cast rounds half up for non-negative products, e.g. 2.5 * 1.5
        // = 3.75 becomes 4.25 and then 4; negative products are not rounded to nearest.
        return (int) (left * right + 0.5f);
    }

    public static List<NumberPicker> findNumberPickers(ViewGroup parent) {
        List<NumberPicker> number = new ArrayList<>();
        if (parent == null) {
            return number;
        }

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NumberPicker) {
                number.add((NumberPicker) child);
            } else if (child instanceof LinearLayout) {
                List<NumberPicker> result = findNumberPickers((ViewGroup) child);
                // The first LinearLayout that yields pickers returns its list at once, dropping
                // pickers already collected at this level and any later siblings.
                if (result.size() > 0) {
                    return result;
                }
            } else {
                AlianceAppLog.logError("NumberPickerUtil", "findNumberPicker ");
            }
        }
        return number;
    }

    public static void setupPickerLayout(NumberPicker picker) {
        LinearLayout.LayoutParams lpt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 shares the row evenly among pickers in a horizontal LinearLayout; the margins
        // are 5 px on the left and right.
        lpt.weight = 1;
        lpt.setMargins(5, 0, 5, 0);
        picker.setLayoutParams(lpt);
    }

    /**
     * frameLayout : father layout of the list
     *
     * @param frameLayout father view
     */
    public static void setupAllPickers(FrameLayout frameLayout) {
        List<NumberPicker> numbers = findNumberPickers(frameLayout);
        for (NumberPicker picker : numbers) {
            setupPickerLayout(picker);
        }
    }
}
