/*
 * Bottom tip dialog that shows one message with a single button that closes it. The message must
 * be set before the first show, because onCreate copies it into the title view only once.
 */
package com.huawei.alliance.oauth.avoidactivityonresult;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.huawei.alliance.oauth.R;

import java.lang.ref.WeakReference;

public class CommonTipDialog extends BaseBottomDialog implements View.OnClickListener {
    public TextView titleView;
    public TextView agreeView;
    /**
     * Held weakly so the dialog does not keep the activity alive; it is checked before dismissing.
     */
    public WeakReference<Activity> activityRef;

    public String message;

    public CommonTipDialog(Activity activity) {
        super(activity);
        this.activityRef = new WeakReference<>(activity);
    }

    public void setMessageRes(@StringRes int messageRes) {
        setMessage(getContext().getString(messageRes));
    }

    public void setMessage(String message) {
        // Only stored; it reaches the view only if set before onCreate runs.
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // Taps within 500 ms of the last accepted one are ignored.
        if (isRapidClick()) {
            return;
        }
        Activity activity = activityRef.get();
        // No dismiss once the activity is gone, finishing or destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        titleView = findViewById(R.id.dialog_title);
        titleView = findViewById(R.id.dialog_title);
        agreeView = findViewById(R.id.dialog_agree);
        titleView.setText(message);
        agreeView.setOnClickListener(this);
    }
}
