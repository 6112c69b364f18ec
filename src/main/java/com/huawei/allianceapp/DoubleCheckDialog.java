/*
 * A CommonDialog2 whose content comes from the forum_common_double_check_alertdialog layout; its
 * Builder overrides createDialog so that building produces this subclass.
 */
package com.huawei.allianceapp;

import android.content.Context;

import androidx.annotation.NonNull;

public class DoubleCheckDialog extends CommonDialog2 {
    public DoubleCheckDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return LayoutResources2.forum_common_double_check_alertdialog;
    }

    public static class Builder extends CommonDialog2.Builder {
        public Builder(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public CommonDialog2 createDialog(@NonNull Context context) {
            DoubleCheckDialog dialog = new DoubleCheckDialog(context);
            // Touches outside the window no longer cancel the dialog; only that one cancel path is
            // changed here.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

}
