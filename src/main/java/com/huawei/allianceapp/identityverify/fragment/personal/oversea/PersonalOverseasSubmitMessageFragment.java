/*
 * Binds the shared overseas submission result page to its page id and the registry page type.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.oversea;

import com.huawei.allianceapp.AppPageType;

public class PersonalOverseasSubmitMessageFragment extends SubmitMessageOverseasFragment {

    @Override
    public String getPageId() {
        return "auth.personal.overseas.examine.subResult";
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }
}
