/*
 * A loading indicator whose whole content comes from inflating the loading layout into itself. It
 * keeps no child references and has no logic of its own.
 */
package com.huawei.allianceapp.features.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;

/**
 * Loading View
 */
public class LoadingView extends LinearLayout {
    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the inflated content becomes children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.loading_layout, this, true);
    }
}
