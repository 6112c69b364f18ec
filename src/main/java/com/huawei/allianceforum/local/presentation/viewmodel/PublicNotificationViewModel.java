/*
 * Loads pages of notifications through the shared base pager and reports views under the public
 * notification page id.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import com.huawei.allianceforum.local.domain.model.Notification;
import com.huawei.allianceforum.local.domain.usecase.NotificationUseCase;
import com.huawei.allianceforum.common.presentation.util.EventReporter;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Optional;

public class PublicNotificationViewModel extends NotificationViewModel {
    private static final int PAGE_SIZE = 20;

    public PublicNotificationViewModel(NotificationUseCase service, EventReporter eventReporter) {
        super(service, eventReporter);
    }

    @Override
    public Single<List<Notification>> loadPage(List<List<Notification>> pages) {
        // Page index is pages.size() + 1 with 20 per page; the final argument is 0 here versus 2
        // in the post list, and pageMapper publishes any read status before returning the list.
        return getService().getNotifications(PAGE_SIZE, pages.size() + 1, 0)
                .map(pageMapper());
    }

    @Override
    public Optional<String> getPageId() {
        return Optional.of("page.forum.local.notification_public");
    }
}
