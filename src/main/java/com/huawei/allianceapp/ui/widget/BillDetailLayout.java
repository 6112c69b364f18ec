/*
 * Vertical list of two-line detail rows: clearDetails empties it, and each addDetail call inflates
 * view_bill_detail_layout and appends one row, so rows appear in call order.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;

public class BillDetailLayout extends LinearLayout {
    public BillDetailLayout(Context context) {
        this(context, null);
    }

    public BillDetailLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }
    public void clearDetails() {
        removeAllViews();
    }
    public void addDetail(Context context, String topText, String downText) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_bill_detail_layout, null);
        TextView topView = view.findViewById(R.id.top_des);
        TextView downView = view.findViewById(R.id.bottom_des);
        // A null top text keeps the inflated layout's default; an empty one clears it.
        if (topText != null) {
            topView.setText(topText);
        }
        // A null or empty bottom text is shown as "--" so the row never looks blank.
        downView.setText(TextUtils.isEmpty(downText) ? "--" : downText);
        addView(view);
    }
}
