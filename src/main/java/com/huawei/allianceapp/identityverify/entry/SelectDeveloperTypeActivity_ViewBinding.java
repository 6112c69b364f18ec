/*
 * Wires four views of the developer-type selection screen into fields of the given activity and
 * detaches them again. The constructor finds each view under source by resource id and stores it
 * in the matching field. unbind then nulls those fields and drops the target, and it may run only
 * once.
 */
package com.huawei.allianceapp.identityverify.entry;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

/**
 * 开发者类型选择页面的视图绑定
 */
public class SelectDeveloperTypeActivity_ViewBinding implements Unbinder {
    public SelectDeveloperTypeActivity target;

    /**
     * Must run on the main thread. Each lookup throws if its id is absent under source or the view
     * has another type, so fields set before the failing one stay assigned.
     */
    @UiThread
    public SelectDeveloperTypeActivity_ViewBinding(SelectDeveloperTypeActivity target, View source) {
        this.target = target;

        target.individualLayout = Utils.findRequiredViewAsType(source, R.id.individual, "field 'individualLayout'", LinearLayout.class);
        target.enterpriseLayout = Utils.findRequiredViewAsType(source, R.id.enterprise, "field 'enterpriseLayout'", LinearLayout.class);
        target.realNameLayout = Utils.findRequiredViewAsType(source, R.id.realName_layout, "field 'realNameLayout'", LinearLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDeveloperTypeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.individualLayout = null;
        target.enterpriseLayout = null;
        target.realNameLayout = null;
        target.stateLayout = null;
    }
}
