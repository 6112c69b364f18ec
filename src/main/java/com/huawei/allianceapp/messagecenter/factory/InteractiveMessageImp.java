/*
 * Supplies the interactive message-center tab: an InteractiveCenterTabFragment, the
 * R.string.inter_active title and a fixed tag.
 */
package com.huawei.allianceapp.messagecenter.factory;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.messagecenter.fragment.InteractiveCenterTabFragment;

/**
 * 互动 tab 的 实现
 *
 */
public class InteractiveMessageImp implements MessageCenterFactory {
    /**
     * MessageCenterFragmentFactory adds this tab last, and only when isChineseTeam returns true.
     */
    @Override
    @NonNull
    public Fragment createFragment() {
        return InteractiveCenterTabFragment.newInstance();
    }

    @StringRes
    @Override
    public int getTitle() {
        return R.string.inter_active;
    }

    @Override
    public String getTag() {
        return "InteractiveMessage";
    }
}
