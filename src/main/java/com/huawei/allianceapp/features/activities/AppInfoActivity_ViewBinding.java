/*
 * Fills six view fields of an AppInfoActivity from source by resource id and empties them again in
 * unbind. The constructor and unbind share only target: the constructor sets it, and unbind reads
 * it, nulls it and then nulls each view field. So unbind runs at most once per binding, and a
 * second call throws IllegalStateException.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.alliance.base.components.widget.refresh.PullToRefreshXRecyclerView;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.search.view.GeneralTipView;
import com.huawei.allianceapp.features.search.view.NetworkErrorView;
import com.huawei.allianceapp.ui.widget.TopTipsView;

public class AppInfoActivity_ViewBinding implements Unbinder {
    public AppInfoActivity target;

    @UiThread
    public AppInfoActivity_ViewBinding(AppInfoActivity target, View source) {
        this.target = target;

        // Each of these lookups fails fast with an IllegalStateException naming the field when the
        // layout lacks the id or the view has another type.
        target.pullToRefreshXRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_list_view, "field 'pullToRefreshXRecyclerView'", PullToRefreshXRecyclerView.class);
        target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.app_info_list_network, "field 'networkErrorView'", NetworkErrorView.class);
        target.appInfoListSearch = Utils.findRequiredViewAsType(source, R.id.app_info_list_search, "field 'appInfoListSearch'", LinearLayout.class);
        target.topTipsView = Utils.findRequiredViewAsType(source, R.id.app_info_top_tipsview, "field 'topTipsView'", TopTipsView.class);
        target.generalTipView = Utils.findRequiredViewAsType(source, R.id.general_tip_view, "field 'generalTipView'", GeneralTipView.class);
        // findRequiredView takes no type argument, so back is stored as a plain View and only its
        // presence is checked, not its class; a missing id still throws.
        target.back = Utils.findRequiredView(source, R.id.individual_basic_back_button, "field 'back'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AppInfoActivity target = this.target;
        // A null target means unbind already ran, and throwing here keeps a double teardown from
        // going unnoticed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pullToRefreshXRecyclerView = null;
        target.networkErrorView = null;
        target.appInfoListSearch = null;
        target.topTipsView = null;
        target.generalTipView = null;
        target.back = null;
    }
}
