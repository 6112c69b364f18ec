/*
 * Base for download dialogs that keeps a byte count in progress and an optional cancel listener.
 * It makes the window background transparent and widens the dialog to 85% of the screen width on
 * start. Back-press closes the dialog but outside touches do not. The count is cleared on
 * dismissal, so a reused instance starts from zero, and formatSize turns it into text with two
 * decimals.
 */
package com.huawei.allianceapp.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.Logger;

import java.text.DecimalFormat;

public class BaseDownloadDialog extends BaseDialogFragment {
    /**
     * Running byte total; subclasses add to it, and onDismiss resets it to zero.
     */
    public int progress;

    public CancelListener cancelListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        progress = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This replaces the base class's 75% width, because it runs after super.onStart.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);

            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Re-enables the back-press cancel that BaseDialogFragment turned off, while outside
            // touches still do nothing.
            setDialogCancelable(true, false);
        }
    }

    /**
     * Units step at 1024: 512 gives 512.00BT, 2048 gives 2.00KB and 3145728 gives 3.00MB. Zero or
     * less gives 0.00BT, and 1073741824 or more logs a warning and returns null.
     */
    public String formatSize(int totalSize) {
        DecimalFormat decimalFormat;
        String wrongSize = null;
        try {
            decimalFormat = new DecimalFormat("#.00");
            if (totalSize <= 0) {
                wrongSize = "0.00BT";
            } else if (totalSize < 1024) {
                wrongSize = decimalFormat.format((double) totalSize) + "BT";
            } else if (totalSize < 1048576) {
                wrongSize = decimalFormat.format(totalSize / 1024.0) + "KB";
            } else if (totalSize < 1073741824) {
                wrongSize = decimalFormat.format(totalSize / 1.048576E06) + "MB";
            } else {
                Logger.w("BaseDownloadDialog", "process not format");
            }
        } catch (ArithmeticException e) {
            Logger.e("BaseDownloadDialog", "getSizeFormat ArithmeticException");
        }
        return wrongSize;
    }

    public void setDialogCancelable(boolean isCancelable, boolean isCanceledOnTouchOutside) {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface CancelListener {
        void onCancel();
    }
}
