/*
 * Reports a null page id and page index 0, adding nothing else to BaseInformationFragment.
 */
package com.huawei.allianceapp.ui.fragment;

public class InformationFragment extends BaseInformationFragment {
    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public int getPageIndex() {
        return 0;
    }
}
