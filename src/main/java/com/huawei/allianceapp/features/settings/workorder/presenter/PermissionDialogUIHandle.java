/*
 * Shows permission prompts. showDeniedDialog builds a full-width popup holding a reason text and
 * posts a runnable that shows it at the top of the activity after a short delay.
 * dismissPermissionDialog cancels that pending runnable, dismisses the popup and clears the three
 * shared fields: popupWindow, handler and dismissRunnable. showPermissionDialog instead opens a
 * SetPermissionDialog for the given permissions.
 */
package com.huawei.allianceapp.features.settings.workorder.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.business.common.permission.IPermissionDialogUIHandle;
import com.huawei.allianceapp.ui.dialog.SetPermissionDialog;

/**
 * 权限申请时使用PopupWindow在页面顶部展示权限申请理由。
 */
public class PermissionDialogUIHandle implements IPermissionDialogUIHandle {

    public PopupWindow popupWindow;
    public Handler handler;
    public Runnable dismissRunnable;

    /**
     * Runs from the posted runnable. It returns without showing anything if
     * dismissPermissionDialog has already nulled popupWindow, or if the activity is finishing or
     * destroyed and so can no longer host a new window.
     */
    private void showPopup(Activity context) {
        if (popupWindow == null || context == null) {
            return;
        }

        if (context.isFinishing() || context.isDestroyed()) {
            return;
        }
        // The decor view serves only as the anchor that supplies the window token. Gravity.TOP
        // with zero offsets pins the popup to the top edge.
        View rootLayout = context.getWindow().getDecorView();
        popupWindow.showAtLocation(rootLayout, Gravity.TOP, 0, 0);
    }

    public PermissionDialogUIHandle() {

    }

    @Override
    public void showPermissionDialog(Context context, String[] permissions) {
        SetPermissionDialog setPermissionDialog = new SetPermissionDialog(context);
        setPermissionDialog.show();
        setPermissionDialog.setPermissions(permissions);
    }

    @Override
    public void dismissPermissionDialog(Context context) {
        if (popupWindow != null) {
            // Removing the pending runnable first keeps a popup that has not yet appeared from
            // showing after dismissal. handler is set in the same call that creates popupWindow.
            handler.removeCallbacks(dismissRunnable);
            popupWindow.dismiss();
        }
        // The fields are cleared even when no popup exists, so a runnable that still fires later
        // finds popupWindow null and does nothing.
        dismissRunnable = null;
        handler = null;
        popupWindow = null;
    }

    @Override
    public void showDeniedDialog(Activity context, String[] permissions) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_permission_reason, null);

        TextView textView = popupView.findViewById(R.id.permission_reason_content);
        textView.setText(getPermissionReason(context, permissions));

        popupWindow = new PopupWindow();
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); //匹配父容器宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); //高度自适应内容
        //透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //延迟60毫秒显示弹窗
        handler = new Handler();
        // The runnable is kept in a field so that dismissPermissionDialog can cancel it if
        // dismissal arrives within the delay. The no-argument Handler binds to the calling
        // thread's Looper.
        dismissRunnable = () -> showPopup(context);
        handler.postDelayed(dismissRunnable, 60);
    }


    /**
     * Returns the camera reason as soon as any entry equals CAMERA, and the storage reason
     * otherwise, including for an empty array. For example, {READ_EXTERNAL_STORAGE, CAMERA} yields
     * the camera text.
     */
    public final String getPermissionReason(Context context, String[] permissions) {
        for (String access : permissions) {
            if (access.equals(Manifest.permission.CAMERA)) {
                return context.getString(R.string.my_permission_reason_camera);
            }
        }
        return context.getString(R.string.my_permission_reason_storage);
    }
}
