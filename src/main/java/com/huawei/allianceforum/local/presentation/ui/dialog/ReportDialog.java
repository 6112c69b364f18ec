/*
 * Bottom sheet with report and cancel buttons that tells the host activity when the user chooses
 * to report. The listener is found by checking whether the current activity implements
 * ReportListener, so newInstance takes no arguments. Both buttons close the dialog, but only the
 * report button triggers the callback.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.local.presentation.R;

/**
 * report dialog
 */
public class ReportDialog extends DialogFragment {

    /**
     * 由宿主 Activity 实现的举报回调
     */
    public interface ReportListener {
        /**
         * report 回调监听
         */
        void onReported();
    }

    /**
     * new Instance
     *
     * @return ReportDialog
     */
    public static ReportDialog newInstance() {
        return new ReportDialog();
    }

    /**
     * view click
     */
    private void bindButtons(@NonNull View view) {
        TextView report = view.findViewById(ViewIds3.report);
        report.setOnClickListener(v -> onReportClick(v));
        TextView cancel = view.findViewById(ViewIds3.cancel);
        cancel.setOnClickListener(v -> onCancelClick(v));
    }

    /**
     * Full width at the bottom, with the height following the content; tapping outside does not
     * close it.
     */
    private void applyWindowStyle(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void onReportClick(View view) {
        notifyReported();
    }

    public final void onCancelClick(View view) {
        dismissSelf();
    }

    private void dismissSelf() {
        this.dismiss();
    }

    public final void notifyReported() {
        // The instanceof check is false both when the host does not implement the listener and
        // when no activity is attached, so the callback is skipped in either case.
        if (getActivity() instanceof ReportDialog.ReportListener) {
            ReportDialog.ReportListener activity = (ReportDialog.ReportListener) getActivity();
            if (activity != null) {
                activity.onReported();
            }
        }
        // The dialog is dismissed whether or not a listener was called.
        this.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ForumCommonDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResourceLayoutIds.forum_local_layout_dialog_report, container, false);
        bindButtons(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styling waits until onStart, when the dialog and its window exist; applyWindowStyle
        // returns early if either is null.
        final Dialog dialog = getDialog();
        applyWindowStyle(dialog);
    }
}
