package com.huawei.allianceforum.local.presentation.viewmodel;

import com.huawei.allianceapp.Dependency;

import java.util.Optional;

public class PrivacySignWebPageViewModel extends EventReportActivityViewModel {
    public boolean userAgreement;

    public PrivacySignWebPageViewModel(Dependency dependency) {
        super(dependency);
    }

    @Override
    public Optional<String> getPageId() {
        return userAgreement ? Optional.of("page.forum.local.user_agreement") :
                Optional.of("page.forum.local.privacy_statement");
    }
}
