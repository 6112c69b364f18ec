/*
 * Supplies pages of notifications from the parent's service, 20 per page, with page numbers
 * counting up from 1 as pages load, and maps each response with the parent's pageMapper.
 */
package com.huawei.allianceforum.local.presentation.viewmodel;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.domain.usecase.NotificationUseCase;
import com.huawei.allianceforum.local.domain.model.Notification;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Optional;

public class TopicNotificationViewModel extends NotificationViewModel {


    public TopicNotificationViewModel(NotificationUseCase notificationRepository, EventReporter eventReporter) {
        super(notificationRepository, eventReporter);
    }

    @Override
    public Single<List<Notification>> loadPage(List<List<Notification>> pageDataList) {
        // The page number is one more than the pages loaded so far, so page 2 is requested once
        // one page is in; the last argument 1 is passed unchanged.
        return getService().getNotifications(20,
                pageDataList.size() + 1, 1)
                .map(pageMapper());
    }

    @Override
    public Optional<String> getPageId() {
        return Optional.of("page.forum.local.notification_topic");
    }
}
