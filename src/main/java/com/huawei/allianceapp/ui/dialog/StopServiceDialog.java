/*
 * Bottom dialog for stopping a service, with an extra unregister option when the constructor's
 * unregistered flag is true. All buttons share clickHandler, which drops fast repeat clicks,
 * dispatches by view id to the optional IClickListener and then dismisses the dialog. The views
 * are found and labelled in initViews, which onCreate calls after setting the content view.
 */
package com.huawei.allianceapp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;

import java.util.Locale;

public class StopServiceDialog extends BaseBottomDialog {
    public TextView titleView;

    public TextView unregisteredInfoView;

    public TextView stopServiceButton;

    public TextView unregisterButton;

    public TextView cancelButton;

    /**
     * Decides the title, the info text, and whether the unregister button is shown and clickable.
     */
    public boolean unregistered;

    public Context context;

    public IClickListener clickListener;

    /**
     * One handler serves all buttons, and the view id decides which callback runs.
     */
    public View.OnClickListener clickHandler = view -> onButtonClick(view);

    public StopServiceDialog(Context context, boolean unregistered) {
        super(context);
        this.context = context;
        this.unregistered = unregistered;
    }

    public interface IClickListener {

        void onStopService();

        void onUnregisterService();

        void onCancel();
    }

    private void onButtonClick(View view) {
        if (isFastClick()) {
            return;
        }

        // Any id reaching this point ends in dismiss, even one not matched below; a missing
        // listener only skips the callback.
        int id = view.getId();
        if (id == R.id.stop_service) {
            if (clickListener != null) {
                clickListener.onStopService();
            }
            AlianceAppLog.v("StopServiceDialog",
                    "click stop service");
        } else if (id == R.id.unregister_service) {
            if (clickListener != null) {
                clickListener.onUnregisterService();
            }
            AlianceAppLog.v("StopServiceDialog",
                    "click unregister service");
        } else if (id == R.id.dialog_cancel) {
            if (clickListener != null) {
                clickListener.onCancel();
            }
        } else {
            AlianceAppLog.v("StopServiceDialog",
                    "click invalid id");
        }
        dismiss();
    }

    public final void initViews() {
        titleView = findViewById(R.id.title_stop_service);
        unregisteredInfoView = findViewById(R.id.stop_unregistered_info);

        stopServiceButton = findViewById(R.id.stop_service);
        unregisterButton = findViewById(R.id.unregister_service);
        cancelButton = findViewById(R.id.dialog_cancel);

        // Uppercasing uses English casing rules rather than those of the device's default locale.
        stopServiceButton.setText(
                context.getString(R.string.stop_service).toUpperCase(Locale.ENGLISH));
        unregisterButton.setText(
                context.getString(R.string.unregistered_service).toUpperCase(Locale.ENGLISH));
        cancelButton.setText(
                context.getString(R.string.dialog_cancel).toUpperCase(Locale.ENGLISH));

        if (unregistered) {
            titleView.setText(
                    getContext().getString(R.string.stop_unregistered_service));
            unregisteredInfoView.setText(
                    getContext().getString(R.string.stop_unregistered_info));
            unregisterButton.setOnClickListener(clickHandler);
        } else {
            titleView.setText(
                    getContext().getString(R.string.stop_service));
            unregisteredInfoView.setText(
                    getContext().getString(R.string.stop_info));
            // When the flag is false, the unregister button is hidden and gets no listener, so
            // only stop and cancel can be clicked.
            unregisterButton.setVisibility(View.GONE);
        }

        stopServiceButton.setOnClickListener(clickHandler);
        cancelButton.setOnClickListener(clickHandler);
    }

    public void setClickListener(IClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stop_service);
        initViews();
    }
}
