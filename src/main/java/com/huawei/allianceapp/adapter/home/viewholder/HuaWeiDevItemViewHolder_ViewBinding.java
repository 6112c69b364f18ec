/*
 * Connects the seven view fields of HuaWeiDevItemViewHolder to the row layout when
 * ButterKnife.bind runs in the holder's constructor, and clears them again in unbind.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class HuaWeiDevItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after unbind.
     */
    public HuaWeiDevItemViewHolder target;

    @UiThread
    public HuaWeiDevItemViewHolder_ViewBinding(HuaWeiDevItemViewHolder target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is absent from the row or the view found has another
        // class; the quoted text names the field in that error.
        target.mActivityName = Utils.findRequiredViewAsType(source, R.id.huawei_dev_activity_name, "field 'mActivityName'", TextView.class);
        target.mActStartDate = Utils.findRequiredViewAsType(source, R.id.huawei_dev_activity_start_date, "field 'mActStartDate'", TextView.class);
        target.mActApply = Utils.findRequiredViewAsType(source, R.id.huawei_dev_apply, "field 'mActApply'", TextView.class);
        target.mActTopicView = Utils.findRequiredViewAsType(source, R.id.huawei_dev_topic_recycler, "field 'mActTopicView'", RecyclerView.class);
        // mActivity uses findRequiredView without a type because the field is a plain View, so
        // only a missing id makes it throw.
        target.mActivity = Utils.findRequiredView(source, R.id.huawei_dev_activity, "field 'mActivity'");
        target.mLive = Utils.findRequiredViewAsType(source, R.id.huawei_dev_live, "field 'mLive'", LinearLayout.class);
        target.mVideoLiveStartTime = Utils.findRequiredViewAsType(source, R.id.huawei_dev_live_start_time, "field 'mVideoLiveStartTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuaWeiDevItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields means a repeated unbind throws instead of clearing a
        // second time; clearing the fields drops the holder's references to the row's views.
        this.target = null;

        target.mActivityName = null;
        target.mActStartDate = null;
        target.mActApply = null;
        target.mActTopicView = null;
        target.mActivity = null;
        target.mLive = null;
        target.mVideoLiveStartTime = null;
    }
}
