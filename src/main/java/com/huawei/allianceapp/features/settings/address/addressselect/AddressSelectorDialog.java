/*
 * Bottom-anchored dialog that wraps an AddressSelector built in the constructor, sized to full
 * width and 80% of display height. The selector's click callback resets it and dismisses the
 * dialog, and dismiss itself resets the selector after closing, so a reopened dialog starts
 * cleared. Callers reach the selector through getAddressSelector or forward a selection listener
 * to it.
 */
package com.huawei.allianceapp.features.settings.address.addressselect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.listener.OnAddressSelectedListener;
import com.huawei.allianceapp.identityverify.widget.AddressSelector;

/**
 * AddressSelectorDiaog mainpage
 */
public class AddressSelectorDialog extends Dialog {
    public AddressSelector addressSelector;

    /**
     * AddressSelectorDialog
     *
     * @param context context
     */
    public AddressSelectorDialog(Context context) {
        super(context, R.style.bottom_dialog);
        initView(context);
    }

    private void closeSelector() {
        addressSelector.reset();
        dismiss();
    }

    public AddressSelector getAddressSelector() {
        return addressSelector;
    }

    /**
     * Runs from the constructor, so addressSelector is set before any other method uses it; being
     * final, no subclass override can run during construction.
     */
    public final void initView(Context context) {
        addressSelector = new AddressSelector(context);
        setContentView(addressSelector.getRootView());
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);
        // Example: a display 2000 pixels tall gives 1600.0f, rounded to a 1600-pixel dialog
        // height.
        float height = point.y * 0.8f;
        layoutParams.height = Math.round(height);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        addressSelector.setOnClickedListener(() -> closeSelector());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        addressSelector.reset();
    }

    /**
     * setOnAddressSelectedListener
     *
     * @param listener para
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        addressSelector.setOnAddressSelectedListener(listener);
    }
}
