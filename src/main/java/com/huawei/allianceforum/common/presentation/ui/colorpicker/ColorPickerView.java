package com.huawei.allianceforum.common.presentation.ui.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.allianceforum.common.presentation.R;
import com.huawei.allianceforum.common.presentation.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The topic editor's text colour row: one rounded swatch for each colour of
 * forum_common_topic_editor_text_colors. Tapping a swatch checks it, tells the listener and hides
 * the row; the editor's colour tool toggles the row.
 */
public class ColorPickerView extends LinearLayout {
    public final List<ColorItem> items = new ArrayList<>();

    public ColorPickerListener colorPickerListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = ScreenUtils.dpToPx(context, 24);
        int margin = ScreenUtils.dpToPx(context, 8);
        for (int color : context.getResources().getIntArray(R.array.forum_common_topic_editor_text_colors)) {
            ColorItem item = new ColorItem(color);
            items.add(item);
            View swatch = new View(context);
            swatch.setBackground(new CornerColorDrawable(context, color));
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            swatch.setOnClickListener(v -> pick(item));
            addView(swatch, params);
        }
    }

    public void setColorPickerListener(ColorPickerListener listener) {
        this.colorPickerListener = listener;
    }

    /**
     * Checks the picked colour only, then reports it and hides the row.
     */
    public void pick(ColorItem picked) {
        for (int i = 0; i < items.size(); i++) {
            ColorItem item = items.get(i);
            item.setChecked(item == picked);
            getChildAt(i).setSelected(item.isChecked());
        }
        if (colorPickerListener != null) {
            colorPickerListener.onColorPicked(picked.getColor());
        }
        hide();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
