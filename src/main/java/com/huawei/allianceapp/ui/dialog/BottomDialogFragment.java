/*
 * Base for dialog fragments that sit at the bottom of the screen and size themselves from the
 * display. onStart and onConfigurationChanged both run initDialog, which anchors the window to the
 * bottom, lets a subclass adjust the layout params through customizeLayoutParams, clears the
 * background, sizes the window through applyLayout and then resets the cancel state through
 * applyDefaultCancel. widthRatio and heightRatio are public fields read on each of these runs, so
 * a change takes effect at the next start or configuration change.
 */
package com.huawei.allianceapp.ui.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.MathUtils;
import com.huawei.allianceapp.business.common.download.ui.BaseDialogFragment;

/**
 * Bottom dialog fragment base.
 */
public abstract class BottomDialogFragment extends BaseDialogFragment {
    /**
     * Dialog width ratio
     */
    public float widthRatio = 0.95f;

    /**
     * Dialog height ratio
     */
    public float heightRatio = 0.36f;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment-level cancel is turned off here, but applyDefaultCancel later makes the dialog
        // itself cancelable on each initDialog run that finds a window; override
        // applyDefaultCancel to keep a different state.
        setCancelable(false);
        int style = STYLE_NO_TITLE;
        int theme = android.R.style.Theme_Material_Light_Dialog;
        // setStyle only affects a dialog created after it, so it has to run in onCreate, before
        // the dialog is built.
        setStyle(style, theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart, so the layout is applied here rather than in
        // onCreate.
        initDialog();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLog.logInfo("BottomDialogFragment", "onConfigurationChanged");
        // Re-running initDialog lets a rotation pick up the new display metrics and the other
        // orientation branch of applyLayout.
        initDialog();
    }

    /**
     * Set cancelable state
     *
     * @param cancelable cancelable
     * @param canceledOnTouchOutside cancel On Touch Outside
     */
    public void applyCancelState(boolean cancelable, boolean canceledOnTouchOutside) {
        // Before the dialog is created there is nothing to change, so the call is silently
        // dropped.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * Hook to customize the layout parameters before they are applied.
     * If you want to customize the layout,
     * you can overwrite this method
     *
     * @param params params
     */
    public void customizeLayoutParams(WindowManager.LayoutParams params) {
    }

    public final void initDialog() {
        AppLog.logInfo("BottomDialogFragment", "initDialog");
        Dialog dialog = getDialog();
        // Both the dialog and its window must exist; an earlier call does nothing.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Runs after gravity is set, so an override can replace the gravity as well as other
            // fields before setAttributes applies them.
            customizeLayoutParams(params);
            window.setAttributes(params);
            // Color value 0 is fully transparent, so only the content view's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            DisplayMetrics display = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(display);

            // Runs after setAttributes, so the setLayout in applyLayout replaces any width or
            // height set in customizeLayoutParams.
            applyLayout(window, display);
            // Runs last, so an applyCancelState call made before start or rotation is reset to
            // cancelable and cancel-on-outside-touch.
            applyDefaultCancel();
        }
    }

    /**
     * Apply default cancel state
     */
    public void applyDefaultCancel() {
        applyCancelState(true, true);
    }

    public void applyLayout(Window window, DisplayMetrics display) {
        int orientation = getResources().getConfiguration().orientation;
        // In landscape the short screen side drives the width: for a 2340x1080 landscape display
        // the width is about 1080 * 0.95 = 1026 px and the height about 2340 * 0.36 = 842 px.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.setLayout(computeHeight(display.heightPixels, widthRatio),
                computeWidth(display.widthPixels, heightRatio));
        } else {
            window.setLayout(computeWidth(display.widthPixels, widthRatio),
                computeHeight(display.heightPixels, heightRatio));
        }
    }

    /**
     * Get width
     *
     * @param width width
     * @param ratio ratio
     *
     * @return width
     */
    public int computeWidth(int width, float ratio) {
        return MathUtils.multiplyInt(width, ratio);
    }

    /**
     * Get height
     *
     * @param height height
     * @param ratio ratio
     *
     * @return height
     */
    public int computeHeight(int height, float ratio) {
        return MathUtils.multiplyInt(height, ratio);
    }
}
