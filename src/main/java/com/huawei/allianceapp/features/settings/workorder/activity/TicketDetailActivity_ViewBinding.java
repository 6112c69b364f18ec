/*
 * Binds the ticket detail screen of TicketDetailActivity: the ticket header, its web view and
 * attachment entry, the message list, the resolved and rating controls, the reply box and a
 * four-stage status strip. The constructor assigns each view to a target field. It also hooks
 * three debounced click listeners, on reminder, submit reply and back, that all call
 * target.onClick with the tapped view. Those three views are kept here so unbind, after clearing
 * the target fields, can detach the listeners; unbind throws if run twice.
 */
package com.huawei.allianceapp.features.settings.workorder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.AttachmentEnterView;
import com.huawei.allianceapp.ui.widget.RatingLayout;
import com.huawei.allianceapp.ui.widget.TicketStatusView;
import com.huawei.secure.android.common.webview.SafeWebView;

public class TicketDetailActivity_ViewBinding implements Unbinder {
    public TicketDetailActivity target;

    /**
     * Views behind the three click listeners; reminder and submit reply also have typed fields on
     * the target, while back has none.
     */
    public View btnReminderView;
    public View submitReplyView;
    public View backView;

    /**
     * Must run on the UI thread with the inflated layout in source. Every lookup is required, so a
     * missing id or a view of another class throws before the activity uses any field.
     */
    @UiThread
    public TicketDetailActivity_ViewBinding(final TicketDetailActivity target, View source) {
        this.target = target;

        target.ticketStatusImg = Utils.findRequiredViewAsType(source, R.id.ticket_status_img, "field 'ticketStatusImg'", ImageView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.ticket_summary, "field 'summary'", TextView.class);
        target.ticketNo = Utils.findRequiredViewAsType(source, R.id.ticket_ticketNo, "field 'ticketNo'", TextView.class);
        // The view at ticket_detail must be a SafeWebView; any other class fails the type check
        // here.
        target.ticketDetail = Utils.findRequiredViewAsType(source, R.id.ticket_detail, "field 'ticketDetail'", SafeWebView.class);

        target.ticketAttachment = Utils.findRequiredViewAsType(source, R.id.ticket_attachment, "field 'ticketAttachment'", AttachmentEnterView.class);
        // The reminder button is found once as a View for the listener and once cast to TextView
        // for the field, so both refer to the same view.
        btnReminderView = Utils.findRequiredView(source, R.id.reminder_button, "field 'btnReminder' and method 'onClick'");
        target.btnReminder = Utils.castView(btnReminderView, R.id.reminder_button, "field 'btnReminder'", TextView.class);
        btnReminderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'listView'", ListView.class);
        target.radioGroupIsResolved = Utils.findRequiredViewAsType(source, R.id.is_resolve, "field 'radioGroupIsResolved'", RadioGroup.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", LinearLayout.class);
        // Scores are bound in two sets: score and mRatingLayout from the plain ids, and
        // processedScore and mProcessedRatingLayout from the _processed ids. Keep each pair
        // matched when editing the layout.
        target.processedScore = Utils.findRequiredViewAsType(source, R.id.score_processed, "field 'processedScore'", LinearLayout.class);
        target.mRatingLayout = Utils.findRequiredViewAsType(source, R.id.ratingLayout, "field 'mRatingLayout'", RatingLayout.class);
        target.mProcessedRatingLayout = Utils.findRequiredViewAsType(source, R.id.ratingLayout_processed, "field 'mProcessedRatingLayout'", RatingLayout.class);

        target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", EditText.class);
        submitReplyView = Utils.findRequiredView(source, R.id.submit_reply, "field 'submitReply' and method 'onClick'");
        target.submitReply = Utils.castView(submitReplyView, R.id.submit_reply, "field 'submitReply'", TextView.class);
        submitReplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The four icons and the four layouts follow the same stage order, created, handling,
        // handled, closed, and the TicketStatusView is bound after them.
        target.iconCreated = Utils.findRequiredViewAsType(source, R.id.icon_created, "field 'iconCreated'", ImageView.class);
        target.iconHandling = Utils.findRequiredViewAsType(source, R.id.icon_handling, "field 'iconHandling'", ImageView.class);
        target.iconHandled = Utils.findRequiredViewAsType(source, R.id.icon_handled, "field 'iconHandled'", ImageView.class);
        target.iconClosed = Utils.findRequiredViewAsType(source, R.id.icon_closed, "field 'iconClosed'", ImageView.class);
        target.createdLayout = Utils.findRequiredViewAsType(source, R.id.created_layout, "field 'createdLayout'", LinearLayout.class);
        target.handlingLayout = Utils.findRequiredViewAsType(source, R.id.handling_layout, "field 'handlingLayout'", LinearLayout.class);
        target.handledLayout = Utils.findRequiredViewAsType(source, R.id.handled_layout, "field 'handledLayout'", LinearLayout.class);
        target.closedLayout = Utils.findRequiredViewAsType(source, R.id.closed_layout, "field 'closedLayout'", LinearLayout.class);
        target.ticketStatusView = Utils.findRequiredViewAsType(source, R.id.ticketStatusView, "field 'ticketStatusView'", TicketStatusView.class);
        // The back arrow only gets a click listener; no target field holds it.
        backView = Utils.findRequiredView(source, R.id.actionbar_back_iv, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and clearing the field first makes the null check the guard
        // that lets unbind run only once.
        TicketDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ticketStatusImg = null;
        target.summary = null;
        target.ticketNo = null;
        target.ticketDetail = null;
        target.ticketAttachment = null;
        target.btnReminder = null;
        target.listView = null;
        target.radioGroupIsResolved = null;
        target.score = null;
        target.processedScore = null;
        target.mRatingLayout = null;
        target.mProcessedRatingLayout = null;
        target.reply = null;
        target.submitReply = null;
        target.iconCreated = null;
        target.iconHandling = null;
        target.iconHandled = null;
        target.iconClosed = null;
        target.createdLayout = null;
        target.handlingLayout = null;
        target.handledLayout = null;
        target.closedLayout = null;
        target.ticketStatusView = null;

        // Detaching the listeners matters because each anonymous listener captures target; without
        // this step, the held views would keep the finished activity reachable.
        btnReminderView.setOnClickListener(null);
        btnReminderView = null;
        submitReplyView.setOnClickListener(null);
        submitReplyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
