/*
 * An information list page that turns off load-more on its list and turns on the banner in the
 * inherited adapter. It reports page index 1, the recommend page type and no page id.
 */
package com.huawei.allianceapp.ui.fragment;

import com.huawei.alliance.base.components.widget.refresh.XRecyclerView;
import com.huawei.allianceapp.AppPageType;

/**
 * BannerInformationFragment
 *
 */
public class BannerInformationFragment extends BaseInformationFragment {

    @Override
    public void initExtraViews(XRecyclerView rootView) {
        rootView.setMore(false);
        if (adapter != null) {
            adapter.setBannerEnabled(true);
        }
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public int getPageIndex() {
        return 1;
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.RECOMMEND;
    }
}
