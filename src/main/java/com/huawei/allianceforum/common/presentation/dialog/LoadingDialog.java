/*
 * Shows a loading message in a dialog docked to the bottom of the window at full width. The
 * message is a string resource id applied in onStart, so setMessageRes must get a valid id before
 * show. backPressListener, a public field, is told of every back press.
 */
package com.huawei.allianceforum.common.presentation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.huawei.allianceapp.LayoutResources2;
import com.huawei.allianceapp.ViewIdConstants;
import com.huawei.allianceforum.common.presentation.R;

import java.util.function.Consumer;

public class LoadingDialog extends AlertDialog {
    public TextView contentView;
    public int messageRes;
    public Consumer<LoadingDialog> backPressListener;

    public LoadingDialog(@NonNull Context context) {
        this(context, false);
    }

    public LoadingDialog(@NonNull Context context, boolean canceledOnTouchOutside) {
        super(context, R.style.ForumCommonDialogTheme);
        // The flag goes to setCancelable, so it decides whether back cancels the dialog.
        setCancelable(canceledOnTouchOutside);
    }

    public void setMessageRes(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public void onBackPressed() {
        // super runs first, so a cancelable dialog is already cancelled here. The listener is
        // called either way.
        super.onBackPressed();
        if (backPressListener != null) {
            backPressListener.accept(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources2.forum_common_layout_dialog_loading);
        contentView = findViewById(ViewIdConstants.content);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getWindow() == null) {
            return;
        }
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setText(messageRes);
    }
}
