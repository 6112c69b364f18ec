/*
 * Supplies the system-notification tab: a SystemMessageTabFragment, the
 * R.string.message_center_system_information title and a fixed tag.
 */
package com.huawei.allianceapp.messagecenter.factory;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.messagecenter.fragment.SystemMessageTabFragment;

/**
 * 系统通知 的 实现
 *
 */
public class SystemMessageImp implements MessageCenterFactory {
    /**
     * MessageCenterFragmentFactory leaves this tab out when isRussia returns true.
     */
    @Override
    @NonNull
    public Fragment createFragment() {
        return SystemMessageTabFragment.newInstance();
    }

    @StringRes
    @Override
    public int getTitle() {
        return R.string.message_center_system_information;
    }

    @Override
    public String getTag() {
        return "SystemMessage";
    }
}
