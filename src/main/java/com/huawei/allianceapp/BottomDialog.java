/*
 * Shows an AddressSelector's view in a dialog pinned to the bottom of the screen at full width and
 * two thirds of the display height. The selector's back action closes the dialog, and each dismiss
 * resets the selector.
 */
package com.huawei.allianceapp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.allianceapp.identityverify.listener.OnAddressSelectedListener;

public class BottomDialog extends Dialog {

    public AddressSelector mPresenter;

    public BottomDialog(Context context) {
        super(context, R.style.bottom_dialog);

        // initView runs inside the constructor, so mPresenter is set before setCallback or
        // getPresenter can be called.
        initView(context);
    }

    public final void initView(Context context) {
        mPresenter = new AddressSelector(context);
        setContentView(mPresenter.getRootView());

        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;

        Point point = new Point();
        WindowManager wm = window.getWindowManager();
        wm.getDefaultDisplay().getSize(point);
        // Multiplying before dividing keeps integer precision; a 2400-pixel-tall display gives
        // 2400 * 2 / 3 = 1600.
        attr.height = point.y * 2 / 3;
        window.setAttributes(attr);
        window.setGravity(Gravity.BOTTOM);

        mPresenter.setBackListener(this::onCloseClicked);
    }

    public final void onCloseClicked() {
        mPresenter.reset();
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resetting after super.dismiss clears the selector however the dialog is closed through
        // dismiss, not only from the back action.
        mPresenter.reset();
    }

    public void setCallback(OnAddressSelectedListener addressPickerListener) {
        mPresenter.setListener(addressPickerListener);
    }

    public AddressSelector getPresenter() {
        return mPresenter;
    }
}
