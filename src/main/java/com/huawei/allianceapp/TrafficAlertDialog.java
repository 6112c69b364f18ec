/*
 * A bottom-anchored dialog that shows a traffic message with confirm and cancel buttons and
 * reports the choice to a TrafficDialogListener. onCreate sizes the window, blocks cancelling,
 * inflates the layout and binds the views, so setTrafficType works only after that. Clicks within
 * 500 ms of the last accepted click are ignored, and disableShow suppresses later show calls.
 */
package com.huawei.allianceapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

public class TrafficAlertDialog extends Dialog {

    public TrafficDialogListener listener;
    public TextView trafficMessageView;
    public TextView agreeButton;
    public TextView cancelButton;

    public long lastClickTime = 0;
    public boolean showEnabled = true;

    public interface TrafficDialogListener {
        void onConfirm();

        void onCancel();
    }

    public TrafficAlertDialog(Context context) {
        super(context);
    }


    /**
     * lastClickTime moves only on an accepted click, so the window counts from that click. With a
     * click accepted at 1000 ms, a click at 1300 is ignored and one at 1600 is accepted, since 600
     * is at least 500. The initial 0 lets the first click through.
     */
    public boolean isDoubleClick() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime < 500) {
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    public final View.OnClickListener clickListener = this::onButtonClick;

    public final void initViews() {
        trafficMessageView = findViewById(ViewIds.traffic_message);
        agreeButton = findViewById(ViewIds.dialog_agree);
        cancelButton = findViewById(ViewIds.dialog_cancel);
        agreeButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        String cancelText = getContext().getString(StringResources4.dialog_cancel);
        // Uppercasing with Locale.ENGLISH keeps the button text independent of the device locale.
        cancelButton.setText(cancelText.toUpperCase(Locale.ENGLISH));
        String okText = getContext().getString(StringResources4.dialog_traffic_confirm_download);
        String content = getContext().getString(StringResources4.dialog_traffic_download_mesage);
        trafficMessageView.setText(content);
        agreeButton.setText(okText.toUpperCase(Locale.ENGLISH));
    }

    /**
     * Both buttons notify the listener, if one is set, and then dismiss; a click from any other
     * view only dismisses.
     */
    public final void onButtonClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        final int id = view.getId();
        if (id == ViewIds.dialog_agree) {
            if (null != listener) {
                listener.onConfirm();
            }
            AppLog.logVerbose("TrafficAlertDialog", "click confirm dialog");
            dismiss();
        } else if (id == ViewIds.dialog_cancel) {
            if (null != listener) {
                listener.onCancel();
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    public void disableShow() {
        showEnabled = false;
    }

    public final void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // y lifts the dialog 48 px from the bottom edge.
        lp.gravity = Gravity.BOTTOM;
        lp.y = 48;
        // The width is 90% of the screen width, truncated, so a 1080 px screen gives 972.
        lp.width = (int) (SystemUtil.getScreenWidth(getContext()) * 0.9);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(ColorResourceIds.transparent);
    }

    public void setListener(TrafficDialogListener trafficDialogListener) {
        this.listener = trafficDialogListener;
    }

    /**
     * Needs the views that initViews binds in onCreate; before that, trafficMessageView is null
     * and this throws NullPointerException.
     */
    public void setTrafficType(int trafficType) {
        String okText = null;
        String content = null;
        // 1 selects the upload texts, anything else the download texts
        if (1 == trafficType) {
            okText = getContext().getString(StringResources4.dialog_traffic_confirm_upload);
            content = getContext().getString(StringResources4.dialog_traffic_upload_mesage);
            trafficMessageView.setText(content);
            agreeButton.setText(okText.toUpperCase(Locale.ENGLISH));
        } else {
            okText = getContext().getString(StringResources4.dialog_traffic_confirm_download);
            content = getContext().getString(StringResources4.dialog_traffic_download_mesage);
            trafficMessageView.setText(content);
            agreeButton.setText(okText.toUpperCase(Locale.ENGLISH));
            AppLog.logVerbose("TrafficAlertDialog", "default download type");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        // With cancelling disabled, the back key and outside touches do not close the dialog, so
        // the buttons are the way out.
        setCancelable(false);
        setContentView(LayoutRes2.dialog_network_traffic);
        initViews();
    }

    @Override
    public void show() {
        // A second show while the dialog is visible does nothing, and once showEnabled is false no
        // call reaches the base show.
        if (isShowing()) {
            return;
        }
        if (showEnabled) {
            super.show();
        }
    }

}
