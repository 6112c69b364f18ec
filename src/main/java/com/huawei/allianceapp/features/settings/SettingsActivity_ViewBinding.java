/*
 * Binds SettingsActivity's three version-row views from a source view and clears them again. The
 * constructor looks each view up with findRequiredViewAsType, which fails when the id is missing
 * or the view has another type. unbind clears the stored target and then nulls the activity's
 * fields.
 */
package com.huawei.allianceapp.features.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity target;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;
        target.mCheckNewVersionRL = Utils.findRequiredViewAsType(source, R.id.setting_check_version_rl, "field 'mCheckNewVersionRL'", RelativeLayout.class);
        target.mNewVersionRedHotIV = Utils.findRequiredViewAsType(source, R.id.setting_new_version_redhot_iv, "field 'mNewVersionRedHotIV'", ImageView.class);
        target.mCurVersionTV = Utils.findRequiredViewAsType(source, R.id.setting_cur_version_tv, "field 'mCurVersionTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind call lands here, because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any repeated unbind is detected by the check
        // above.
        this.target = null;

        target.mCheckNewVersionRL = null;
        target.mNewVersionRedHotIV = null;
        target.mCurVersionTV = null;
    }
}
