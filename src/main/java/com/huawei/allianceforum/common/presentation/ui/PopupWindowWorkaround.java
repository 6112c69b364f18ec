package com.huawei.allianceforum.common.presentation.ui;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The PopupWindow the forum's popups are built on.
 */
public class PopupWindowWorkaround extends PopupWindow {
    public PopupWindowWorkaround(Context context) {
        super(context);
    }

    public PopupWindowWorkaround(View contentView) {
        super(contentView);
    }
}
