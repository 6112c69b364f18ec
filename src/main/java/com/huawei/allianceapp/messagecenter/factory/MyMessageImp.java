/*
 * Supplies the "my message" tab: a MyMessageTabFragment, the R.string.message_center_my_message
 * title and a fixed tag.
 */
package com.huawei.allianceapp.messagecenter.factory;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.messagecenter.fragment.MyMessageTabFragment;

/**
 * 我的消息 的 实现
 *
 */
public class MyMessageImp implements MessageCenterFactory {
    /**
     * MessageCenterFragmentFactory always adds this tab first, whatever the region.
     */
    @Override
    @NonNull
    public Fragment createFragment() {
        return MyMessageTabFragment.newInstance();
    }

    @StringRes
    @Override
    public int getTitle() {
        return R.string.message_center_my_message;
    }

    @Override
    public String getTag() {
        return "MyMessage";
    }
}
