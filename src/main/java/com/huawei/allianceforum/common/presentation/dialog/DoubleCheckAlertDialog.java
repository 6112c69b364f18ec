/*
 * A variant of the forum alert dialog that uses its own layout and, when created through its
 * Builder, does not close when the user touches outside the window.
 */
package com.huawei.allianceforum.common.presentation.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.common.presentation.R;

/**
 * 论坛弹窗
 *
 */
public class DoubleCheckAlertDialog extends ForumAlertDialog {
    /**
     * 论坛弹窗
     *
     * @param context 上下文
     */
    public DoubleCheckAlertDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The base onCreate looks up the title, negative, positive and message ids in this layout,
        // so the layout must define all four.
        return R.layout.forum_common_double_check_alertdialog;
    }

    /**
     * 论坛弹窗
     */
    public static class Builder extends ForumAlertDialog.Builder {
        /**
         * 论坛弹窗
         *
         * @param context 上下文
         */
        public Builder(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ForumAlertDialog createDialog(@NonNull Context context) {
            ForumAlertDialog dialog = new DoubleCheckAlertDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
