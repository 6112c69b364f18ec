/*
 * Vertical two-line balance widget: the constructor reads an optional balanceText attribute,
 * inflates view_balance_layout into this layout and copies that text into the description line.
 * Callers then update the description and the number line through setDes and setNum.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StringUtils2;

public class AccountBalanceLayout extends LinearLayout {
    private final String balanceText;

    private TextView desView;

    private TextView numView;

    public AccountBalanceLayout(Context context) {
        this(context, null);
    }

    public AccountBalanceLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The attribute array is recycled right after reading; balanceText stays null when the XML
        // gives no value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountBalance);
        balanceText = typedArray.getString(R.styleable.AccountBalance_balanceText);
        typedArray.recycle();
        setOrientation(LinearLayout.VERTICAL);
        initView(context);
        refreshBalanceText();
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the children directly to this layout, so both text
        // views are found through the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_balance_layout, this);
        desView = view.findViewById(R.id.balance_account_des);
        numView = view.findViewById(R.id.balance_account_num);
    }

    private void refreshBalanceText() {
        // A blank or missing attribute leaves whatever text the inflated layout already shows in
        // the description.
        if (StringUtils2.isBlank(balanceText))  {
            return;
        }
        desView.setText(balanceText);
    }

    public void setDes(String value) {
        // A null value is ignored and the current text stays; an empty string still clears it.
        if (value == null) {
            return;
        }
        desView.setText(value);
    }

    public void setNum(SpannableString value) {
        if (value == null) {
            return;
        }
        numView.setText(value);
    }
}
