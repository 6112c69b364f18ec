package com.huawei.allianceapp.business.common.download.ui;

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

import com.huawei.allianceapp.AppLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * base download dialog
 */
public class BaseDownloadDialog extends  BaseDialogFragment {
    /**
     * Optional; the cancel button checks it for null before calling it.
     */
    public CancelListener cancelListener;

    /**
     * Running byte total for the current showing, added to by setProgress and reset on dismiss.
     */
    public int downloadedBytes;

    /**
     * When created,the drawable is transparent
     *
     * @param inflater layout
     * @param container upperView
     * @param savedInstanceState instance
     * @return view
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Transparent window background so only the inflated layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * When dismiss, downloaded size is 0
     *
     * @param dialog When dismiss, downloaded size is 0
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reset after super so the next showing counts from zero.
        downloadedBytes = 0;
    }

    /**
     * When start
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Overrides the base width with 85% of the screen, e.g. 1080 px gives 918 px.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Back key may cancel, touch outside may not. These are set on the dialog after
            // super.onStart.
            setCancelStates(true, false);
        }
    }

    /**
     * used for format bytes to KB MB
     *
     * @param bytes the downloaded bytes
     * @return the formatted size
     */
    public String formatSize(int bytes) {
        // Binary units with two decimals. For example, 512 gives "512.00BT", 1536 gives "1.50KB"
        // and 1048576 gives "1.00MB". Zero or negative gives "0.00BT". From 1073741824 bytes
        // upward the result is null.
        String str = null;
        try {
            NumberFormat df = new DecimalFormat("#.00");
            if (bytes <= 0) {
                str = "0.00BT";
            } else if (bytes < 1024) {
                str = df.format((double) bytes) + "BT";
            } else if (bytes < 1048576) {
                str = df.format(bytes / 1024.00) + "KB";
            } else if (bytes < 1073741824) {
                str = df.format(bytes / 1048576.00) + "MB";
            } else {
                AppLog.logInfo("BaseDownloadDialog","process not format");
            }
        } catch (ArithmeticException e) {
            AppLog.logDebug("BaseDownloadDialog","getSizeFormat ArithmeticException");
        }
        return str;
    }

    /**
     * set cancel states
     *
     * @param backCancelable         whether the dialog can be cancelled
     * @param canceledOnTouchOutside whether touching outside the dialog cancels it
     */
    public void setCancelStates(boolean backCancelable, boolean canceledOnTouchOutside) {
        // No-op when the dialog does not exist yet or has gone.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(backCancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * Set CancelListener
     * @param cancelListener the listener
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * CancelListener
     */
    public interface CancelListener {
        void onCancel();
    }
}
