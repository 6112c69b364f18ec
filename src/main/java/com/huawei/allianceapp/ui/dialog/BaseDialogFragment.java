/*
 * Base dialog fragment that sets a light, titleless style and makes the dialog non-cancelable. It
 * anchors the window to the bottom of the screen and sizes it to 75% of the screen width on start.
 * It also provides a time-based guard against rapid repeated clicks.
 */
package com.huawei.allianceapp.ui.dialog;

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

public abstract class BaseDialogFragment extends DialogFragment {
    public long clickTime = 0L;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
        // Not cancelable, so back-press and outside touches do not close the dialog unless a
        // subclass changes this.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Anchor the dialog window to the bottom of the screen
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
            // For example, a screen 1080 pixels wide gives an 810-pixel dialog, and the height
            // follows the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns true for a click within 500 ms of the last accepted one; only accepted clicks reset
     * the timer, so clicks at 0, 300 and 600 ms give false, true and false.
     */
    public boolean isRapidClick() {
        long now = System.currentTimeMillis();
        if (now - clickTime >= 500L) {
            clickTime = now;
            return false;
        }
        return true;
    }
}
