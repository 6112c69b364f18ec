/*
 * Bottom-anchored dialog hosting an AddressSelector view. The window is sized in initView to full
 * width and two thirds of the screen height. Confirming or dismissing resets the selector, so the
 * next showing starts from a fresh selection.
 */
package com.huawei.allianceapp.identityverify.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.listener.OnAddressSelectedListener;
import com.huawei.allianceapp.identityverify.widget.AddressSelector;

public class BottomSelectorDialog extends Dialog {
    public AddressSelector selector;

    public BottomSelectorDialog(Context context) {
        super(context, R.style.bottom_dialog);
        initView(context);
    }

    public final void initView(Context context) {
        selector = new AddressSelector(context);
        View rootView = selector.getRootView();
        setContentView(rootView);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager wm = dialogWindow.getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Integer arithmetic, multiplied before dividing: a 1920-pixel-high screen gives 1920 * 2
        // / 3 = 1280 pixels.
        layoutParams.height = size.y * 2 / 3;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);

        // When the selector's confirm click fires, the selection is reset and the dialog closes.
        // The dismiss override then resets it a second time.
        selector.setOnClickedListener(this::onConfirmed);
    }

    private void onConfirmed() {
        selector.reset();
        dismiss();
    }

    /**
     * Overridden so every close path that goes through dismiss also resets the selector, including
     * cancel, which Dialog routes to dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        selector.reset();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public AddressSelector getSelector() {
        return selector;
    }
}
