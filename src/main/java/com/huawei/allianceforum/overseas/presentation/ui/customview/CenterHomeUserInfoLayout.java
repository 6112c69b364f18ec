/*
 * Reuses UserInfoLayout's view lookup and binding with a different layout template.
 */
package com.huawei.allianceforum.overseas.presentation.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.LayoutRes3;

public class CenterHomeUserInfoLayout extends UserInfoLayout {

    public CenterHomeUserInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from UserInfoLayout's constructor before this class's own fields are set, so it
     * returns a constant.
     */
    @Override
    public int getResourceId() {
        return LayoutRes3.forum_layout_template_user_info;
    }

}
