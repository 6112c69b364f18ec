/*
 * Shows a dialog docked to the bottom of the window at full width, with two option rows and a
 * cancel row. The setters resolve string resources into fields at once, and onStart copies them
 * into the views, so texts set while the dialog is showing appear only at its next start. Option
 * clicks run the stored listener, if any, and then dismiss; the cancel row goes through cancel()
 * instead.
 */
package com.huawei.allianceforum.common.presentation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.huawei.allianceapp.LayoutResources2;
import com.huawei.allianceapp.ViewIdConstants;
import com.huawei.allianceforum.common.presentation.R;

public class BottomSheetAlertDialog extends AlertDialog {
    /**
     * These are found in onCreate, so they stay null until the dialog is first shown; onStart
     * relies on that order.
     */
    public TextView option1View;
    public TextView option2View;
    public TextView cancelView;
    public String option1Text;
    public String option2Text;
    public String cancelText;
    public View.OnClickListener option1Listener;
    public View.OnClickListener option2Listener;

    public BottomSheetAlertDialog(@NonNull Context context) {
        super(context, R.style.ForumCommonDialogTheme);
    }

    /**
     * The listener runs before dismiss, so it sees the dialog still showing. With no listener set,
     * the click only closes the dialog.
     */
    public void onOption1Clicked(View view) {
        if (option1Listener != null) {
            option1Listener.onClick(view);
        }
        dismiss();
    }

    public void onOption2Clicked(View view) {
        if (option2Listener != null) {
            option2Listener.onClick(view);
        }
        dismiss();
    }

    /**
     * Uses cancel() rather than dismiss(), so a cancel listener set on the dialog also fires.
     */
    public void onCancelClicked(View view) {
        cancel();
    }

    public void setCancelText(@StringRes int text) {
        this.cancelText = getContext().getString(text);
    }

    public void setOption1Listener(View.OnClickListener option1Listener) {
        this.option1Listener = option1Listener;
    }

    public void setOption1Text(@StringRes int text) {
        this.option1Text = getContext().getString(text);
    }

    public void setOption2Listener(View.OnClickListener option2Listener) {
        this.option2Listener = option2Listener;
    }

    public void setOption2Text(@StringRes int text) {
        this.option2Text = getContext().getString(text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources2.forum_common_layout_dialog_bottom_sheet);
        option1View = findViewById(ViewIdConstants.option1);
        option2View = findViewById(ViewIdConstants.option2);
        cancelView = findViewById(ViewIdConstants.cancel);
        option1View.setOnClickListener(view -> onOption1Clicked(view));
        option2View.setOnClickListener(view -> onOption2Clicked(view));
        cancelView.setOnClickListener(view -> onCancelClicked(view));

    }

    @Override
    public void onStart() {
        super.onStart();

        // With no window there is nothing to place, and the texts are left unset too.
        if (getWindow() == null) {
            return;
        }
        option1View.setText(option1Text);
        option2View.setText(option2Text);
        cancelView.setText(cancelText);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
