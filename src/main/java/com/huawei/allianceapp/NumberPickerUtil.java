/*
 * Finds NumberPicker widgets inside a view tree and gives each one full width, weight 1 and
 * 5-pixel left and right margins; applyLayoutToPickers runs the search and then applies the layout
 * to every picker found.
 */
package com.huawei.allianceapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class NumberPickerUtil {

	/**
	 * Rounds half up for non-negative products, for example 2.5 × 1.5 = 3.75, plus 0.5 is 4.25,
	 * giving 4; negative products are truncated toward zero after adding 0.5.
	 */
	public static int multiplyAndRound(float a, float b) {
		return (int) (a * b + 0.5f);
	}

	public static List<NumberPicker> findNumberPickers(ViewGroup viewGroup) {

		List<NumberPicker> numberPickerList = new ArrayList<NumberPicker>();

		if (viewGroup == null) {
			return numberPickerList;
		}
		View child;

		// Only LinearLayout children are searched further. The first nested LinearLayout that
		// yields any pickers returns its list at once, discarding pickers already found at this
		// level and skipping later siblings.
		for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
			if ((child = viewGroup.getChildAt(idx)) instanceof NumberPicker) {
				numberPickerList.add((NumberPicker) child);
			} else if (child instanceof LinearLayout) {
				List<NumberPicker> depthList = findNumberPickers((ViewGroup) child);
				if (depthList.size() > 0) {
					return depthList;
				}
			} else {
				// Any other view is only logged and not searched.
				AppLog.logInfo("NumberPickerUtil", "findNumberPicker ");
			}
		}
		return numberPickerList;
	}

	/**
	 * @param picker the picker set the layout
	 */
	public static void applyPickerLayout(NumberPicker picker) {

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		params.setMargins(5, 0, 5, 0);
		picker.setLayoutParams(params);
	}

	/**
	 * @param layout the layout set pickers
	 */
	public static void applyLayoutToPickers(FrameLayout layout) {

		List<NumberPicker> numberPickers = NumberPickerUtil.findNumberPickers(layout);

		for (NumberPicker picker : numberPickers) {
			applyPickerLayout(picker);
		}

	}
}
