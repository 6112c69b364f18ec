package com.huawei.allianceforum.local.presentation.ui.fragment;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.local.presentation.viewmodel.TopicNotificationViewModel;

/**
 * Topic notification fragment.
 */
public class TopicNotificationFragment extends BaseNotificationFragment<TopicNotificationViewModel> {

    public static TopicNotificationFragment newInstance() {
        return new TopicNotificationFragment();
    }

    @Override
    public int getTabType() {
        // Type 1 selects the TOPIC tab's red dot and the topic tracking event, while TOPIC sits at
        // tab position 0.
        return 1;
    }

    @NonNull
    @Override
    public TopicNotificationViewModel createViewModel() {
        return obtainViewModel(TopicNotificationViewModel.class);
    }
}
