/*
 * Binds the feedback commit screen's single text view and close button to FeedBackCommitActivity,
 * and undoes both in unbind.
 */
package com.huawei.allianceapp.features.settings.workorder.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

/**
 * Fills commitText and routes clicks on feed_back_close to target.onClick.
 */
public class FeedBackCommitActivity_ViewBinding implements Unbinder {
    public FeedBackCommitActivity target;

    /**
     * Kept so unbind can clear the close listener, which holds a reference to target.
     */
    public View closeView;

    /**
     * Requires source to contain feed_back_commit_tv as a TextView and also feed_back_close; if
     * either is missing, the lookup throws.
     */
    @UiThread
    public FeedBackCommitActivity_ViewBinding(final FeedBackCommitActivity target, View source) {
        this.target = target;

        target.commitText = Utils.findRequiredViewAsType(source, R.id.feed_back_commit_tv, "field 'commitText'", TextView.class);
        closeView = Utils.findRequiredView(source, R.id.feed_back_close, "method 'onClick'");
        // The debounced listener ignores a quick second tap on close instead of calling onClick
        // twice.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackCommitActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commitText = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
