/*
 * Pairs a color int with a checked flag so that a color option can act as a Checkable. It starts
 * unchecked, and toggle flips the flag through setChecked.
 */
package com.huawei.allianceapp;

import android.widget.Checkable;

import androidx.annotation.ColorInt;

public class ColorCheckable implements Checkable {
    public boolean checked = false;

    @ColorInt
    public int color;

    public ColorCheckable(int color) {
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
        setChecked(!checked);
    }
}
