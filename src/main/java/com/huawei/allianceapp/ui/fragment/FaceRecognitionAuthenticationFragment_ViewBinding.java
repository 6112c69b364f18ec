/*
 * Binds the action bar back arrow, the title and the acknowledgement text of the face recognition
 * layout to FaceRecognitionAuthenticationFragment's fields, and sets them back to null in unbind.
 * Each lookup throws if its id is missing or belongs to a view of another type, so the layout must
 * provide all three.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

/**
 * 人脸识别页面 控件绑定类
 *
 */
public class FaceRecognitionAuthenticationFragment_ViewBinding implements Unbinder {

    // 控件绑定实体类
    public FaceRecognitionAuthenticationFragment target;

    @UiThread
    public FaceRecognitionAuthenticationFragment_ViewBinding(FaceRecognitionAuthenticationFragment target,
                                                             View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'backButton'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'titleTv'", TextView.class);
        target.gotIt = Utils.findRequiredViewAsType(source, R.id.got_it, "field 'gotIt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceRecognitionAuthenticationFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backButton = null;
        target.titleTv = null;
        target.gotIt = null;
    }

}
