/*
 * Callback that receives a picked color as a packed @ColorInt value.
 */
package com.huawei.allianceforum.common.presentation.ui.colorpicker;

import androidx.annotation.ColorInt;

/**
 * ColorPickerListener
 *
 */
public interface ColorPickerListener {
    public void onColorPicked(@ColorInt int color);
}
