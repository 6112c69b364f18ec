/*
 * Attaches fourteen views from the layout under source to fields of UploadPersonalIDCardFragment,
 * and releases them in unbind(). Besides the action bar controls, a submit text, a textLink text
 * and a wait layout, it binds three UploadPhotosView widgets, each with its own tip TextView and
 * enclosing LinearLayout. The constructor must run on the UI thread after inflation. Each required
 * lookup throws if its id is missing or its class differs. unbind() can succeed only once, because
 * it nulls the fragment reference before the fields.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

public class UploadPersonalIDCardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). Its null state is what the repeat-unbind check
     * detects.
     */
    public UploadPersonalIDCardFragment fragment;

    @UiThread
    public UploadPersonalIDCardFragment_ViewBinding(UploadPersonalIDCardFragment fragment, View source) {
        this.fragment = fragment;
        fragment.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'actionbarBack'", ImageView.class);
        fragment.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'actionbarTitle'", TextView.class);
        // The cast requires the project's UploadPhotosView widget, so a plain ImageView under this
        // id would throw here.
        fragment.addHandHeldIdCardPic = Utils.findRequiredViewAsType(source, R.id.addHandHeldIdCardPic, "field 'addHandHeldIdCardPic'", UploadPhotosView.class);
        fragment.addHandHeldIdCardPicTip = Utils.findRequiredViewAsType(source, R.id.addHandHeldIdCardPicTip, "field 'addHandHeldIdCardPicTip'", TextView.class);
        // The layout field name uses HandIdCard while the picture uses HandHeldIdCard. Each name
        // matches its own id, so keep the pairs intact if renaming.
        fragment.addHandIdCardLayout = Utils.findRequiredViewAsType(source, R.id.addHandIdCardLayout, "field 'addHandIdCardLayout'", LinearLayout.class);
        fragment.addIDCardFrontPic = Utils.findRequiredViewAsType(source, R.id.addIDCardFrontPic, "field 'addIDCardFrontPic'", UploadPhotosView.class);
        fragment.addIDCardFrontPicTip = Utils.findRequiredViewAsType(source, R.id.addIDCardFrontPicTip, "field 'addIDCardFrontPicTip'", TextView.class);
        fragment.addIDCardFrontLayout = Utils.findRequiredViewAsType(source, R.id.addIDCardFrontLayout, "field 'addIDCardFrontLayout'", LinearLayout.class);
        fragment.addIDCardBackPic = Utils.findRequiredViewAsType(source, R.id.addIDCardBackPic, "field 'addIDCardBackPic'", UploadPhotosView.class);
        fragment.addIDCardBackPicTip = Utils.findRequiredViewAsType(source, R.id.addIDCardBackPicTip, "field 'addIDCardBackPicTip'", TextView.class);
        fragment.addIDCardBackLayout = Utils.findRequiredViewAsType(source, R.id.addIDCardBackLayout, "field 'addIDCardBackLayout'", LinearLayout.class);
        fragment.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        fragment.textLink = Utils.findRequiredViewAsType(source, R.id.textLink, "field 'textLink'", TextView.class);
        fragment.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local before the check so the fields can be cleared after
        // this.fragment is set to null.
        UploadPersonalIDCardFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        // Clears all fourteen fields, matching the constructor's order. Any view added to the
        // constructor needs a line here too.
        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.addHandHeldIdCardPic = null;
        target.addHandHeldIdCardPicTip = null;
        target.addHandIdCardLayout = null;
        target.addIDCardFrontPic = null;
        target.addIDCardFrontPicTip = null;
        target.addIDCardFrontLayout = null;
        target.addIDCardBackPic = null;
        target.addIDCardBackPicTip = null;
        target.addIDCardBackLayout = null;
        target.submit = null;
        target.textLink = null;
        target.mWaitLayout = null;
    }
}
