package com.huawei.allianceforum.local.presentation.ui.fragment;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.local.presentation.viewmodel.PostNotificationViewModel;

/**
 * Post notification fragment.
 */
public class PostNotificationFragment extends BaseNotificationFragment<PostNotificationViewModel> {

    public static PostNotificationFragment newInstance() {
        return new PostNotificationFragment();
    }

    @Override
    public int getTabType() {
        // Type 2 selects the POST tab's red dot in the host and the post tracking event. It must
        // differ from the other pages' types.
        return 2;
    }

    @NonNull
    @Override
    public PostNotificationViewModel createViewModel() {
        return obtainViewModel(PostNotificationViewModel.class);
    }
}
