package com.huawei.allianceapp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Tips of the product pages: the "not verified" tip tells the user what unlocks the list.
 */
public final class ViewTipUtils {
    private ViewTipUtils() {
    }

    public static void showVerifyTip(Context context, View root) {
        View tip = root.findViewById(R.id.verify_state_tips);
        if (context != null && tip instanceof TextView) {
            ((TextView) tip).setText(context.getString(R.string.product_verify_tips));
        }
    }
}
