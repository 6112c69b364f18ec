/*
 * Dialog asking the user to confirm unregistering the service or to cancel. onCreate inflates the
 * layout, and initView binds the title, the info text and two buttons, both routed to onViewClick
 * through one shared click listener, which reports the choice to the optional StopServiceListener
 * and then dismisses. In the China region the info text gets fixed phrases colored with the app's
 * main color.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.allianceapp.terms.PrivacyClickSpan;

import java.util.Locale;

/**
 * 停止服务弹窗类
 */
public class StopServiceDialog extends BaseDialog {
    public StopServiceListener listener;
    public TextView titleView;
    public TextView infoView;
    public TextView unregisterButton;
    public TextView cancelButton;
    public Context context;

    public StopServiceDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stop_service);
        initView();
    }

    private void initView() {
        this.titleView = findViewById(R.id.title_stop_service);
        this.infoView = findViewById(R.id.stop_unregistered_info);
        this.unregisterButton = findViewById(R.id.unregister_service);
        this.cancelButton = findViewById(R.id.dialog_cancel);
        // Locale.ENGLISH keeps upper-casing independent of the device locale, which can otherwise
        // change letters such as i under Turkish rules.
        this.unregisterButton.setText(this.context.getString(R.string.unregistered_service).toUpperCase(Locale.ENGLISH));
        this.cancelButton.setText(this.context.getString(R.string.dialog_cancel).toUpperCase(Locale.ENGLISH));
        this.titleView.setText(getContext().getString(R.string.stop_unregistered_service));
        if (RegionChecker.getInstance().isChinaRegion()) {
            int color = ContextCompat.getColor(AllianceApplication.getInstance().getApplicationContext(), R.color.alliance_standard_color_main);
            // A SpannableString lets the spans be added before setText; each highlightMatch call
            // gets the full text, one fixed phrase and the main color.
            SpannableString spannableString = new SpannableString(this.context.getString(R.string.stop_unregistered_info));
            PrivacyClickSpan.highlightMatch(spannableString, "\u4e3a\u4fdd\u969c\u8d26\u53f7\u548c\u8d22\u4ea7\u5b89\u5168\uff0c\u63d0\u4ea4\u6ce8\u9500\u670d\u52a1\u7533\u8bf7\u65f6\uff0c\u8bf7\u60a8\u786e\u4fdd\u5df2\u77e5\u6089\u4ee5\u4e0b\u4e8b\u9879\u3002", color);
            PrivacyClickSpan.highlightMatch(spannableString, "\u6ce8\u9500\u670d\u52a1\u540e\uff0c\u6211\u4eec\u5c06\u8fdb\u884c\u4ee5\u4e0b\u64cd\u4f5c\uff1a", color);
            PrivacyClickSpan.highlightMatch(spannableString, "1\u3001\u6ce8\u9500\u670d\u52a1\u4f1a\u6e05\u7a7a\u672c\u5730\u6570\u636e\uff0c\u5e76\u6c38\u4e45\u5220\u9664\u60a8\u5728\u4e91\u7aef\u7684\u4e2a\u4eba\u4fe1\u606f\u548c\u5386\u53f2\u6570\u636e\uff1a", color);
            PrivacyClickSpan.highlightMatch(spannableString, "2\u3001\u5f00\u53d1\u8005\u8054\u76df\u76f8\u5173\u6743\u76ca\u5df2\u6e05\u7406\u6216\u5f97\u5230\u59a5\u5584\u5904\u7406", color);
            PrivacyClickSpan.highlightMatch(spannableString, "\u6ce8\u9500\u524d\uff0c\u6211\u4eec\u5c06\u8fdb\u884c\u4ee5\u4e0b\u9a8c\u8bc1\uff1a", color);
            this.infoView.setText(spannableString);
        } else {
            this.infoView.setText(getContext().getString(R.string.stop_unregistered_info));
        }
        // onClickListener is set by a field initializer, so it already exists when onCreate calls
        // initView.
        this.unregisterButton.setOnClickListener(this.onClickListener);
        this.cancelButton.setOnClickListener(this.onClickListener);
    }

    public final void onViewClick(View view) {
        // When checkFirstDoubleClick() returns true, the click does nothing, not even dismiss.
        if (!checkFirstDoubleClick()) {
            if (view.getId() == R.id.unregister_service) {
                // The listener is optional; without one the dialog still dismisses.
                if (this.listener != null) {
                    this.listener.onUnregister();
                }
                AppLog.logVerbose("StopServiceDialog", "click unregister service");
            } else if (view.getId() == R.id.dialog_cancel) {
                if (this.listener != null) {
                    this.listener.onCancel();
                }
            } else {
                // Any other view ID is only logged, and the dialog then dismisses like the others.
                AppLog.logVerbose("StopServiceDialog", "click invalid id");
            }
            dismiss();
        }
    }

    /**
     * Receives the user's choice; one method fires per accepted click on a button.
     */
    public interface StopServiceListener {
        void onUnregister();

        void onCancel();
    }

    /**
     * Can be set at any time before a click; a null listener silences the callbacks.
     */
    public void setListener(StopServiceListener listener) {
        this.listener = listener;
    }

    public View.OnClickListener onClickListener = view -> onViewClick(view);
}
