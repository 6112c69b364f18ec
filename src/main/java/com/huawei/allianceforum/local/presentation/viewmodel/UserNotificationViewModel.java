/*
 * Gives the notification screen a view model that passes the event reporter to its base class and
 * names the page with a fixed id.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import com.huawei.allianceforum.common.presentation.util.EventReporter;

import java.util.Optional;

public class UserNotificationViewModel extends EventReportActivityViewModel {

    public UserNotificationViewModel(EventReporter eventReporter) {
        super(eventReporter);
    }

    @Override
    public Optional<String> getPageId() {
        // The Optional is never empty, so this page always reports the same id.
        return Optional.of("page.forum.local.notification");
    }
}
