/*
 * Finds the image, name, two label views and click-count view of a news row by id, assigns them to
 * a DevInfoViewHolder, and sets the same fields back to null on unbind.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class DevInfoViewHolder_ViewBinding implements Unbinder {
    public DevInfoViewHolder target;

    @UiThread
    public DevInfoViewHolder_ViewBinding(DevInfoViewHolder target, View source) {
        this.target = target;
        // Each lookup throws when no view has the id or the view is of the wrong class, and names
        // the field so the failing id can be traced.
        target.mDevInfoImage = Utils.findRequiredViewAsType(source,
                R.id.dev_info_activity_image, "field 'mDevInfoImage'", ImageView.class);
        target.mDevInfoName = Utils.findRequiredViewAsType(source,
                R.id.dev_info_activity_name, "field 'mDevInfoName'", TextView.class);
        target.mDevInfoType1 = Utils.findRequiredViewAsType(source,
                R.id.dev_info_activity_type1, "field 'mDevInfoType1'", TextView.class);
        target.mDevInfoType2 = Utils.findRequiredViewAsType(source,
                R.id.dev_info_activity_type2, "field 'mDevInfoType2'", TextView.class);
        target.mDevInfoClickCount = Utils.findRequiredViewAsType(source,
                R.id.dev_info_activity_click_count, "field 'mDevInfoClickCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DevInfoViewHolder target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields drops the holder's references to the row's views.
        target.mDevInfoImage = null;
        target.mDevInfoName = null;
        target.mDevInfoType1 = null;
        target.mDevInfoType2 = null;
        target.mDevInfoClickCount = null;
    }
}
