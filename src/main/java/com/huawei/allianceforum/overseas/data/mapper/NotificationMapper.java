/*
 * Converts notification response data into Notification objects. The raw content string is kept as
 * extra, and the same string is parsed as JSON into a ModelContent. The list form applies the
 * single conversion to each element in order.
 */
package com.huawei.allianceforum.overseas.data.mapper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.overseas.data.model.NotificationData;
import com.huawei.allianceforum.overseas.domain.model.Notification;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 论坛通知 Mapper
 *
 */
public class NotificationMapper {
    /**
     * parseContent
     *
     * @param notificationData notificationData
     * @return ModelContent
     */
    public final Notification.ModelContent parseContent(NotificationData notificationData) {
        Notification.ModelContent modelContent = null;
        try {
            // Gson returns null for null input, so missing content and malformed JSON both leave
            // the content null. Only JsonSyntaxException is caught, and it is logged without the
            // content.
            modelContent = new Gson().fromJson(notificationData.getContent(), Notification.ModelContent.class);
        } catch (JsonSyntaxException e) {
            AllianceAppForumLog.logDebug("JsonSyntaxException");
        }
        return modelContent;
    }

    /**
     * 通知类型
     *
     * @param notificationData notificationData
     * @return Notification
     */
    public Notification toNotification(NotificationData notificationData) {
        Notification notification = new Notification();
        notification.setSubject(notificationData.getSubject());
        // The unparsed string is stored even when parsing fails, so the raw text stays available
        // to callers.
        notification.setExtra(notificationData.getContent());

        notification.setContent(parseContent(notificationData));
        return notification;
    }

    /**
     * 通知列表
     *
     * @param notificationDataList notificationDataList
     * @return List<Notification>
     */
    public List<Notification> toNotificationList(List<NotificationData> notificationDataList) {
        return notificationDataList.stream().map(this::toNotification).collect(Collectors.toList());
    }
}
