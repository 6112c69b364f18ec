/*
 * Holds one color choice with a checked flag, implementing Checkable so list code can query, set
 * and flip its selection.
 */
package com.huawei.allianceforum.common.presentation.ui.colorpicker;

import android.widget.Checkable;

import androidx.annotation.ColorInt;

public class ColorItem implements Checkable {

    @ColorInt
    public int color;

    public boolean checked;

    public ColorItem(int color) {
        this.color = color;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        // Flips the flag through setChecked, so an override of setChecked still runs.
        setChecked(!checked);
    }
}
