/*
 * Wires the feedback screen of FeedBackActivity. The constructor stores the input, list and photo
 * views on the target and attaches debounced click listeners to my_ticket, tvCancel and tvSubmit,
 * each forwarding to target.onClick. The clickable views are also kept in this object, so unbind
 * can detach those listeners after clearing the target's fields. unbind may run only once.
 */
package com.huawei.allianceapp.features.settings.workorder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.UploadFeedbackPhotoView;

public class FeedBackActivity_ViewBinding implements Unbinder {
    public FeedBackActivity target;

    /**
     * Held only so unbind can remove the listeners. Each listener captures target, so leaving them
     * attached would keep the activity reachable from these views.
     */
    public View myTicketView;
    public View cancelView;
    public View submitView;

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        target.mLineView = Utils.findRequiredView(source, R.id.line, "field 'mLineView'");
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.feedBackQuestion = Utils.findRequiredViewAsType(source, R.id.feed_back_question, "field 'feedBackQuestion'", EditText.class);
        target.feedBackDetail = Utils.findRequiredViewAsType(source, R.id.feed_back_detail, "field 'feedBackDetail'", EditText.class);
        target.feedbackPhotoContainer1 = Utils.findRequiredViewAsType(source, R.id.feedback_photo_container1, "field 'feedbackPhotoContainer1'", LinearLayout.class);
        target.feedbackPhotoContainer2 = Utils.findRequiredViewAsType(source, R.id.feedback_photo_container2, "field 'feedbackPhotoContainer2'", LinearLayout.class);
        // curFeedbackPhoto starts as the view with id feed_back_add, which must be an
        // UploadFeedbackPhotoView.
        target.curFeedbackPhoto = Utils.findRequiredViewAsType(source, R.id.feed_back_add, "field 'curFeedbackPhoto'", UploadFeedbackPhotoView.class);
        // my_ticket is looked up once as a plain View for the listener, then cast to ImageView for
        // the myTicket field, so both refer to the same view.
        myTicketView = Utils.findRequiredView(source, R.id.my_ticket, "field 'myTicket' and method 'onClick'");
        target.myTicket = Utils.castView(myTicketView, R.id.my_ticket, "field 'myTicket'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
        // posted by the first click has run, so a rapid double tap reaches onClick once.
        myTicketView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tvCancel and tvSubmit get no field. They share the one onClick with my_ticket, which
        // receives the clicked view to tell them apart.
        cancelView = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        submitView = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLineView = null;
        target.listView = null;
        target.feedBackQuestion = null;
        target.feedBackDetail = null;
        target.feedbackPhotoContainer1 = null;
        target.feedbackPhotoContainer2 = null;
        target.curFeedbackPhoto = null;
        target.myTicket = null;

        myTicketView.setOnClickListener(null);
        myTicketView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
