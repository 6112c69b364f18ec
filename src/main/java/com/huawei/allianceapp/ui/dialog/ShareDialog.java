/*
 * Bottom sheet offering share targets, a links action, a report action and cancel. It inherits
 * bottom gravity from BottomDialogFragment but stretches to full width and keeps the height the
 * window already has, since the ratio-based sizing is switched off. Each tap first checks
 * isFastClick, then reports an integer code to the ResultCallback if one is set and dismisses the
 * dialog. Which rows appear depends on the region's country code and on showReport, both read once
 * when the view is created.
 */
package com.huawei.allianceapp.ui.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.ResultCallback;

/**
 * Share Dialog.
 */
public class ShareDialog extends BottomDialogFragment {
    public ResultCallback<Integer> callback;
    public TextView momentsView;
    public TextView friendsView;
    public TextView reportView;
    public View lineView;
    public boolean showReport = false;

    /**
     * No arguments bundle is attached, so callback and showReport, being plain fields, are lost if
     * the fragment is recreated and must be set again.
     */
    public static ShareDialog newInstance() {
        return new ShareDialog();
    }

    @Override
    public void applyLayout(Window window, DisplayMetrics display) {
    }

    @Override
    public void customizeLayoutParams(WindowManager.LayoutParams params) {
        // Runs before setAttributes in the base class, so the full-width setting is what the
        // window receives.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void setCallback(ResultCallback<Integer> callback) {
        this.callback = callback;
    }

    public void setGagEnabled(boolean value) {
        showReport = value;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        AppLog.logInfo("ShareDialog", "onCreateView");
        View view = inflater.inflate(R.layout.dialog_share_layout, container, false);

        momentsView = view.findViewById(R.id.share_moments);
        friendsView = view.findViewById(R.id.share_friends);
        reportView = view.findViewById(R.id.report);
        lineView = view.findViewById(R.id.view_line);
        momentsView.setOnClickListener(v -> onMomentsClick(v));
        friendsView.setOnClickListener(v -> onFriendsClick(v));

        view.findViewById(R.id.share_cancel).setOnClickListener(v -> onCancelClick(v));
        view.findViewById(R.id.share_links).setOnClickListener(v -> onLinksClick(v));
        reportView.setOnClickListener(v -> onReportClick(v));

        // Outside region "cn", compared without case, the moments, friends and report rows and the
        // line are hidden whatever showReport says.
        if (!RegionManager.getCountryCode().equalsIgnoreCase("cn")) {
            momentsView.setVisibility(View.GONE);
            friendsView.setVisibility(View.GONE);
            reportView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            // showReport is read only here, so setGagEnabled must be called before the view is
            // created. When it is false, the report row and line keep the visibility given in the
            // layout.
            if (showReport) {
                reportView.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Share to moment
     *
     * @param view View view
     */
    private void onMomentsClick(View view) {
        // When isFastClick() is true the tap is ignored completely: no callback and no dismiss.
        if (isFastClick()) {
            return;
        }
        // The callback runs before dismiss, so it still sees the dialog attached; without a
        // callback the tap only dismisses.
        if (callback != null) {
            callback.onSuccess(1);
        }
        dismiss();
    }

    /**
     * Share to friend
     *
     * @param view View view
     */
    private void onFriendsClick(View view) {
        if (isFastClick()) {
            return;
        }
        if (callback != null) {
            callback.onSuccess(0);
        }
        dismiss();
    }

    /**
     * Report
     *
     * @param view View view
     */
    private void onReportClick(View view) {
        if (isFastClick()) {
            return;
        }
        if (callback != null) {
            callback.onSuccess(9);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        // Cancel never calls the callback, so the caller learns nothing from this path.
        if (isFastClick()) {
            return;
        }
        dismiss();
    }

    private void onLinksClick(View view) {
        if (isFastClick()) {
            return;
        }
        if (callback != null) {
            callback.onSuccess(25);
        }
        dismiss();
    }
}
