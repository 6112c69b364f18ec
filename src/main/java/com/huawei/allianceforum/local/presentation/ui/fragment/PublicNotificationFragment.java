package com.huawei.allianceforum.local.presentation.ui.fragment;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.local.presentation.viewmodel.PublicNotificationViewModel;

/**
 * Public notification fragment.
 */
public class PublicNotificationFragment extends BaseNotificationFragment<PublicNotificationViewModel> {

    public static PublicNotificationFragment newInstance() {
        return new PublicNotificationFragment();
    }

    @Override
    public int getTabType() {
        // Type 0 selects the PUBLIC tab's red dot and the public tracking event, although PUBLIC
        // is the last tab position.
        return 0;
    }

    @NonNull
    @Override
    public PublicNotificationViewModel createViewModel() {
        return obtainViewModel(PublicNotificationViewModel.class);
    }
}
