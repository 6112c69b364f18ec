/*
 * Builds a settings row with a title, an optional content line, a switch and a divider, configured
 * once from XML attributes. The constructor reads the attributes into fields, initViews inflates
 * the layout and finds the child views, then applyState pushes the fields onto them. That order
 * matters because applyState writes to those views. The fields are not read again after
 * construction, so later changes to them do not update the row.
 */
package com.huawei.allianceapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.allianceapp.R;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

public class SettingItem extends ConstraintLayout {

    public TextView titleView;

    public TextView contentView;

    public HwSwitch switchButton;

    public View dividerLine;

    public CharSequence title;

    public CharSequence content;

    public boolean showContent;

    public boolean switchChecked;

    public final boolean switchVisible;

    public final boolean showLine;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        title = typedArray.getText(R.styleable.SettingItem_item_title);
        content = typedArray.getText(R.styleable.SettingItem_item_content);
        // Defaults: content shown, switch unchecked, switch visible, divider shown.
        showContent = typedArray.getBoolean(R.styleable.SettingItem_show_content, true);
        switchChecked = typedArray.getBoolean(R.styleable.SettingItem_switch_checked, false);
        switchVisible = typedArray.getBoolean(R.styleable.SettingItem_item_switch, true);
        showLine = typedArray.getBoolean(R.styleable.SettingItem_show_line, true);
        // Recycled after the last read; the TypedArray must not be used after this.
        typedArray.recycle();
        initViews();
        applyState();
    }

    private void initViews() {
        setClickable(true);
        // With attachToRoot true, the inflated children join this layout and the returned view is
        // this layout, so the lookups search its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.messsage_setting_item, this, true);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        switchButton = view.findViewById(R.id.switch1);
        dividerLine = view.findViewById(R.id.view_line);
    }

    private void applyState() {
        // An empty or missing title or content leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        dividerLine.setVisibility(showLine ? VISIBLE : GONE);
        contentView.setVisibility(showContent ? VISIBLE : GONE);
        // The title always stays visible; showContent controls only the content.
        titleView.setVisibility(VISIBLE);
        switchButton.setChecked(switchChecked);
        // INVISIBLE rather than GONE keeps the switch's space, so the row does not shift when it
        // is hidden.
        switchButton.setVisibility(switchVisible ? VISIBLE : INVISIBLE);
    }

    public HwSwitch getSwitchButton() {
        return switchButton;
    }
}
