/*
 * Binds the five views of the submission success layout to EnterpriseSubitSuccessFragment's fields
 * and clears them in unbind. The lookup order here differs from the field order in the fragment,
 * which does not matter because each field is matched by its id.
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
 * 提交成功页面 控件绑定类
 *
 */
public class EnterpriseSubitSuccessFragment_ViewBinding implements Unbinder {

    // 控件绑定实体类
    public EnterpriseSubitSuccessFragment target;

    @UiThread
    public EnterpriseSubitSuccessFragment_ViewBinding(EnterpriseSubitSuccessFragment target, View source) {
        this.target = target;

        target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
        target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'backButton'", ImageView.class);
        target.clickKnowMore = Utils.findRequiredViewAsType(source, R.id.click_know_more, "field 'clickKnowMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind works once per binding: the first call drops target and nulls all five fields,
        // and a second call finds target null and throws.
        EnterpriseSubitSuccessFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.accountName = null;
        target.accountType = null;
        target.nextBtn = null;
        target.backButton = null;
        target.clickKnowMore = null;
    }

}
