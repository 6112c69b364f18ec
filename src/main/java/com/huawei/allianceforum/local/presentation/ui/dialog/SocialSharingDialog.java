/*
 * Bottom sheet offering shareToWechat, shareToTimeline, link copying and an optional report entry,
 * each forwarded to a SharingListener. The title, description and report text travel as fragment
 * arguments set by newInstance and are copied into fields in onCreate. The listener is not an
 * argument and must be attached with setListener. onCreateView looks up the views, then shows or
 * hides the report row based on the report text. A share, copy or report click calls the listener
 * and dismisses only when a listener is set; cancel always dismisses.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.allianceapp.ResourceLayoutIds;
import com.huawei.allianceapp.ViewIds3;
import com.huawei.allianceforum.local.presentation.R;

import java.util.Optional;

/**
 * social sharing dialog
 */
public class SocialSharingDialog extends DialogFragment {

    /**
     * 分享弹窗的事件回调
     */
    public interface SharingListener {
        /**
         * 分享到微信
         */
        void shareToWechat(String title, String desc);

        /**
         * 复制链接
         */
        void copyLink();

        /**
         * 分享到朋友圈
         *
         * @param title title
         * @param desc  desc
         */
        void shareToTimeline(String title, String desc);

        /**
         * 反馈
         *
         * @param desc desc
         */
        void onReport(String desc);
    }

    /**
     * Null unless a title argument was given; passed to both share callbacks.
     */
    public String title;

    public String desc;

    /**
     * Decides whether the report row is shown and is passed to onReport; null or empty hides the
     * row.
     */
    public String report;

    /**
     * Held only in this field, not in the arguments, so a new instance has no listener until
     * setListener is called.
     */
    public SharingListener listener;

    /**
     * Assigned in bindViews and toggled together with lineView by updateLineVisibility.
     */
    public TextView reportView;

    public View lineView;

    /**
     * new Instance
     *
     * @param title  title
     * @param desc   desc
     * @param report report
     * @return SocialSharingDialog
     */
    public static SocialSharingDialog newInstance(String title, String desc, String report) {
        SocialSharingDialog fragment = new SocialSharingDialog();
        Bundle args = new Bundle();
        // Null values are left out of the bundle, so onCreate finds no key and the matching field
        // stays null.
        if (title != null) {
            args.putString("title", title);
        }
        if (desc != null) {
            args.putString("desc", desc);
        }
        if (report != null) {
            args.putString("report", report);
        }
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(@NonNull View view) {
        reportView = view.findViewById(ViewIds3.report);
        lineView = view.findViewById(ViewIds3.view_line);
        // shareWechat1 is the wechat view and shareWechat2 the timeline view; each click forwards
        // to the notify method of the same kind.
        TextView shareWechat1 = view.findViewById(ViewIds3.wechat);
        TextView shareWechat2 = view.findViewById(ViewIds3.timeline);
        TextView shareLinks = view.findViewById(ViewIds3.shareLinks);
        TextView cancel = view.findViewById(ViewIds3.cancel);
        shareWechat1.setOnClickListener(v -> onWechatClick(v));
        shareWechat2.setOnClickListener(v -> onTimelineClick(v));
        shareLinks.setOnClickListener(v -> onCopyLinkClick(v));
        reportView.setOnClickListener(v -> onReportClick(v));
        cancel.setOnClickListener(v -> onCancelClick(v));
    }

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
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void updateLineVisibility() {
        // TextUtils.isEmpty treats null and "" alike, so either one hides both the separator line
        // and the report entry.
        if (!TextUtils.isEmpty(report)) {
            lineView.setVisibility(View.VISIBLE);
            reportView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
            reportView.setVisibility(View.GONE);
        }
    }

    public final void onWechatClick(View view) {
        notifyWechat();
    }

    public final void onTimelineClick(View view) {
        notifyTimeline();
    }

    public void onCopyLinkClick(View view) {
        notifyCopyLink();
    }

    public void onReportClick(View view) {
        notifyReport();
    }

    public final void onCancelClick(View view) {
        dismissSelf();
    }

    private void dismissSelf() {
        this.dismiss();
    }

    public final void notifyWechat() {
        // With no listener the click is ignored and the sheet stays open; in that state only
        // cancel closes it.
        if (listener != null) {
            listener.shareToWechat(title, desc);
            this.dismiss();
        }
    }

    public final void notifyTimeline() {
        if (listener != null) {
            listener.shareToTimeline(title, desc);
            this.dismiss();
        }
    }

    public final void notifyCopyLink() {
        if (listener != null) {
            listener.copyLink();
            this.dismiss();
        }
    }

    public final void notifyReport() {
        if (listener != null) {
            // The report string from the arguments is passed back as the desc argument of
            // onReport.
            listener.onReport(report);
            this.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ForumCommonDialogTheme);
        Bundle args = getArguments();
        if (args != null) {
            // A setter is called only for a key that is present; a missing key leaves its field at
            // the default null.
            Optional.ofNullable(args.getString("title")).ifPresent(value -> {
                setTitle(value);
            });
            Optional.ofNullable(args.getString("desc")).ifPresent(value -> {
                setDesc(value);
            });
            Optional.ofNullable(args.getString("report")).ifPresent(value -> {
                setReport(value);
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResourceLayoutIds.forum_local_layout_dialog_social_sharing, container, false);
        bindViews(rootView);
        // Must come after bindViews, which assigns the reportView and lineView used here.
        updateLineVisibility();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        applyWindowStyle(dialog);
    }

    /**
     * 设置服务事件通讯接口
     *
     * @param listener listener
     * @return SocialSharingDialog
     */
    public SocialSharingDialog setListener(SocialSharingDialog.SharingListener listener) {
        // Returns this so the call can be chained after newInstance, as in newInstance(t, d,
        // r).setListener(l).
        this.listener = listener;
        return this;
    }

    /**
     * 设置 名称
     *
     * @param x x value
     */
    public final void setTitle(String x) {
        this.title = x;
    }

    private void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setReport(String report) {
        this.report = report;
    }
}
