/*
 * A check box that starts with the normal filter text colour. Any listener it is given is wrapped
 * in a delegate that ignores calls when the wrapped listener is null.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.huawei.allianceapp.R;

/**
 * 过滤选择的标签页
 */
public class FilterView extends AppCompatCheckBox {
    public FilterView(Context context) {
        super(context);
        applyNormalTextColor();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyNormalTextColor();
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyNormalTextColor();
    }

    private void applyNormalTextColor() {
        // Applied once in each constructor. Nothing here changes the colour when the box is
        // checked.
        setTextColor(ContextCompat.getColor(getContext(), R.color.product_filter_normal));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Every listener, null included, is wrapped, so the base class always holds a non-null
        // wrapper. Passing null makes check changes no-ops.
        super.setOnCheckedChangeListener(new DelegatingCheckedChangeListener(listener));
    }

    public static class DelegatingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public CompoundButton.OnCheckedChangeListener delegate;

        public DelegatingCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            delegate = listener;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A null delegate simply swallows the callback.
            if (delegate == null) {
                return;
            }
            delegate.onCheckedChanged(buttonView, isChecked);
        }
    }
}
