/*
 * Finds one image view and one linear layout in the photo-guide screen's layout and stores them on
 * the activity. Unbind clears both fields and the target, and a second call throws.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class PhotoGuideActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means already released.
     */
    public PhotoGuideActivity target;

    @UiThread
    public PhotoGuideActivity_ViewBinding(PhotoGuideActivity target, View source) {
        this.target = target;

        target.enterpriseImage = Utils.findRequiredViewAsType(source, R.id.enterprise_image, "field 'enterpriseImage'", ImageView.class);
        // The id must name a LinearLayout; any other ViewGroup type fails the cast check and
        // throws.
        target.personalLayout = Utils.findRequiredViewAsType(source, R.id.personal_layout, "field 'personalLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoGuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.enterpriseImage = null;
        target.personalLayout = null;
    }
}
