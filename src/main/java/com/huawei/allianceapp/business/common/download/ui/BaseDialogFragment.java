/*
 * Base for dialogs that have no title, are not cancelable by default, sit at the bottom of the
 * screen and take three quarters of the screen width. isFastClick gives subclasses a 500 ms click
 * debounce built on the shared lastClickTime.
 */
package com.huawei.allianceapp.business.common.download.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Class to describe the BaseDialogFragment
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Time of the last accepted click; starting at 0 makes the first click always count as slow.
     */
    public long lastClickTime = 0L;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Bottom gravity is applied only when a dialog already exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // On a 1080 px wide screen the dialog is 810 px wide; the height follows the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        long clickInterval = currentClickTime - lastClickTime;
        // clicks less than 500 ms apart count as fast clicks
        if (clickInterval >= 500L) {
            lastClickTime = currentClickTime;
        } else {
            // A fast click leaves lastClickTime unchanged, so the window runs from the last
            // accepted click: clicks at 1000, 1300 and 1600 ms give false, true, false.
            flag = true;
        }
        return flag;
    }
}
