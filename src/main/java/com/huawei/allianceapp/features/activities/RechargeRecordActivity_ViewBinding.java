/*
 * Connects RechargeRecordActivity to its layout. The constructor stores the list, icons, texts,
 * progress bar and empty-data view into the activity's fields. It also forwards clicks on the date
 * and filter rows to the activity's onClick. unbind clears all of these, and only once.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
    public RechargeRecordActivity target;

    public View dateLayout;

    public View filterLayout;

    @UiThread
    public RechargeRecordActivity_ViewBinding(final RechargeRecordActivity target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", ImageView.class);
        target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", TextView.class);
        // The field named time is bound to the filters_date view.
        target.time = Utils.findRequiredViewAsType(source, R.id.filters_date, "field 'time'", TextView.class);
        target.triangleFilter = Utils.findRequiredViewAsType(source, R.id.triangle_filter, "field 'triangleFilter'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.recharge_record_pb, "field 'mProgressBar'", ProgressBar.class);
        // rechargeNoData is looked up as a plain View, so no type is checked for it.
        target.rechargeNoData = Utils.findRequiredView(source, R.id.recharge_no_data_ll, "field 'rechargeNoData'");
        View view;
        view = Utils.findRequiredView(source, R.id.llyout_date, "method 'onClick'");
        this.dateLayout = view;
        // Debounced like the other bindings, so a quick double tap reaches onClick once; both rows
        // pass the clicked view to the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyout_filter, "method 'onClick'");
        this.filterLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeRecordActivity target = this.target;
        // Throws on a second call, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.listView = null;
            target.date = null;
            target.filter = null;
            target.time = null;
            target.triangleFilter = null;
            target.mProgressBar = null;
            target.rechargeNoData = null;
            // Listeners are detached before the references are dropped, so the rows stop calling
            // into the activity.
            this.dateLayout.setOnClickListener(null);
            this.dateLayout = null;
            this.filterLayout.setOnClickListener(null);
            this.filterLayout = null;
        }
    }
}
