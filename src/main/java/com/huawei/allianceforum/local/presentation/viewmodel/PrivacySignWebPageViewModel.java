/*
 * Reports a web page view under one of two page ids chosen by the userAgreement flag.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import com.huawei.allianceforum.common.presentation.util.EventReporter;

import java.util.Optional;

public class PrivacySignWebPageViewModel extends EventReportActivityViewModel {
    public boolean userAgreement;

    public PrivacySignWebPageViewModel(EventReporter eventReporter) {
        super(eventReporter);
    }

    @Override
    public Optional<String> getPageId() {
        // userAgreement defaults to false, so the privacy statement id is used unless the flag is
        // set first.
        return userAgreement ? Optional.of("page.forum.local.user_agreement") :
                Optional.of("page.forum.local.privacy_statement");
    }
}
