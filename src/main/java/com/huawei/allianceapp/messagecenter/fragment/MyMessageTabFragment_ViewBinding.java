/*
 * Binds the message ListView, its StateLayout, a RadioGroup and a HorizontalScrollView from the
 * fragment's root view, and sets them back to null on unbind.
 */
package com.huawei.allianceapp.messagecenter.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class MyMessageTabFragment_ViewBinding implements Unbinder {
    public MyMessageTabFragment target;

    @UiThread
    public MyMessageTabFragment_ViewBinding(MyMessageTabFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.station_msg_lv, "field 'listView'", ListView.class);
        // The field name mViewStateLayout differs from its ID, state_layout, which the interactive
        // center bindings also use. A rename must be matched in the description text.
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mViewStateLayout'", StateLayout.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.my_message_radio_group, "field 'mRadioGroup'", RadioGroup.class);
        // The classification tab is bound as a HorizontalScrollView, so a layout that uses another
        // container under this ID fails the type check.
        target.myMessageClassificationTab = Utils.findRequiredViewAsType(source, R.id.my_message_classification_tab, "field 'myMessageClassificationTab'", HorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageTabFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Unbind clears the same four fields the constructor set. A second call throws because
        // target is already null.
        target.listView = null;
        target.mViewStateLayout = null;
        target.mRadioGroup = null;
        target.myMessageClassificationTab = null;
    }
}
