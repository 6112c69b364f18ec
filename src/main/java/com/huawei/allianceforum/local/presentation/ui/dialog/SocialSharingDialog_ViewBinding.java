/*
 * Binds a SocialSharingDialog to its sharing sheet: the report entry and a divider view are stored
 * in the dialog's fields. Five entries, report, WeChat, timeline, share links and cancel, get
 * debounced click listeners that forward to the dialog's handlers. The binding keeps its own
 * reference to each clicked view, so unbind can detach every listener. unbind also nulls the two
 * dialog fields and relies on the target field to allow only one call.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;


public class SocialSharingDialog_ViewBinding implements Unbinder {
    public SocialSharingDialog target;

    public View reportView;
    public View weChatView;
    public View timelineView;
    public View shareLinksView;
    public View cancelView;

    @UiThread
    public SocialSharingDialog_ViewBinding(final SocialSharingDialog target, View source) {
        this.target = target;

        View view;
        // The report view is both a field and a click target, so it is looked up once as a plain
        // View and then cast for the field; a view that is not a TextView fails in castView with
        // an error labelled by the quoted text.
        view = Utils.findRequiredView(source, R.id.report,
            "field 'report' and method 'clickToShareReport'");
        target.reportView = Utils.castView(view, R.id.report,
            "field 'report'", TextView.class);
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onReportClick(clickedView);
            }
        });
        // The divider is kept as an untyped View and gets no listener.
        target.lineView = Utils.findRequiredView(source, R.id.view_line,
            "field 'line'");
        view = Utils.findRequiredView(source, R.id.wechat,
            "method 'clickToWeChat'");
        weChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onWechatClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.timeline,
            "method 'clickToWeTimeline'");
        timelineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTimelineClick(clickedView);
            }
        });
        // The shareLinks view is routed to onCopyLinkClick; the quoted 'clickToShareLinks' only
        // labels the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.shareLinks,
            "method 'clickToShareLinks'");
        shareLinksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCopyLinkClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel,
            "method 'clickCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialSharingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.reportView = null;
        target.lineView = null;

        // Each listener is removed before the binding forgets its view, since afterwards no handle
        // would be left to detach it.
        reportView.setOnClickListener(null);
        reportView = null;
        weChatView.setOnClickListener(null);
        weChatView = null;
        timelineView.setOnClickListener(null);
        timelineView = null;
        shareLinksView.setOnClickListener(null);
        shareLinksView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
