package com.huawei.allianceforum.local.data.mapper;

import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.local.data.model.NotificationData;
import com.huawei.allianceforum.local.data.utils.FormatUtil;
import com.huawei.allianceforum.local.domain.model.Notification;
import com.huawei.allianceforum.local.domain.model.NotificationTemplate;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Notification mapper class
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public class NotificationMapper {
    public NotificationMapper() {
    }

    /**
     * Get the operator id of template field
     *
     * @param data the notification data object
     * @return the operator Id
     */
    public static String getTemplateOperatorId(NotificationData data) {
        // Returns null when the notification has no template data, so getTemplateOperatorIds can
        // drop such entries.
        NotificationData.TemplateData templateData = data.getTemplateData();
        if (templateData == null) {
            return null;
        }
        return templateData.getOperatorId();
    }

    /**
     * Get the operator id of body field
     *
     * @param data the notification data object
     * @return the operator Id
     */
    public static String getBodyOperatorId(NotificationData data) {
        // Returns the body operator id, or null when there is no body. buildNotification uses this
        // same id to look up the user.
        return data.getBodyData() == null
                ? null
                : data.getBodyData().getOperId();
    }

    /**
     * Create a notification domain model by using the notification data and user data
     *
     * @param userMap the optional user data in map type
     * @param data the notification data
     * @return the notification domain model
     */
    private Notification buildNotification(Map<String, User> userMap, NotificationData data) {
        // The user is looked up by the body operator id, never the template one. userMap must be
        // non-null whenever a body operator id exists. An id missing from the map leaves the
        // nickname null.
        String operatorId = data.getBodyData() == null ? null : data.getBodyData().getOperId();
        User user = operatorId == null ? null : userMap.get(operatorId);
        // A template notification wins. The plain form is tried only when the template type is
        // unknown or template data is absent, and it may itself return null.
        Notification templateNotification = toTemplateNotification(data, user);
        return templateNotification == null ? toPlainNotification(data, user) : templateNotification;
    }

    /**
     * Draw a templateNotification by using the data, user and NotificationTemplate.Type objects, and return it
     *
     * @param data the response result data info
     * @param user the user data
     * @return a templateNotification
     */
    public Notification toTemplateNotification(NotificationData data, User user) {
        // Returns null rather than a partial object when the type is unrecognised or template data
        // is missing. That null tells buildNotification to fall back to the plain form.
        NotificationTemplate.Type templateType = NotificationTemplate.Type.of(data.getTemplateType());
        if (templateType == null) {
            return null;
        }
        NotificationData.TemplateData templateData = data.getTemplateData();
        if (templateData == null) {
            return null;
        }

        Notification notification = new Notification();
        notification.setNotificationId(data.getNotificationId());
        notification.setTime(data.getCreateTime());
        // Only a read status of exactly 1 counts as read; any other value, such as 0 or -1, is
        // unread.
        notification.setRead(data.getReadStatus() == 1);
        notification.setOperatorNickName(user == null ? null : user.getNickname());
        notification.setLink(user == null ? null : user.getAvatar());
        notification.setIsTemplate(true);

        NotificationTemplate notificationTemplate = toNotificationTemplate(templateData, templateType);
        notification.setTemplate(notificationTemplate);

        return notification;
    }

    /**
     * Draw a plainNotification by using the data and user objects, and return it;
     * Return null if there is no content or the template type is not known
     *
     * @param data the response result data info
     * @param user the user data info
     * @return a plainNotification or null
     */
    public Notification toPlainNotification(NotificationData data, User user) {
        // Returns null only when both plain content and body are absent.
        if (data.getPlainContent() == null && data.getBody() == null) {
            return null;
        }
        Notification notification = new Notification();
        notification.setNotificationId(data.getNotificationId());

        // Plain content takes precedence, and the body is used only when plain content is null.
        // Either one passes through FormatUtil.formatUtcTag.
        if (data.getPlainContent() == null && data.getBody() != null) {
            notification.setContent(FormatUtil.formatUtcTag(data.getBody()));
        } else {
            notification.setContent(FormatUtil.formatUtcTag(data.getPlainContent()));
        }
        notification.setTime(data.getCreateTime());
        notification.setRead(data.getReadStatus() == 1);
        notification.setOperatorNickName(user == null ? null : user.getNickname());
        notification.setLink(user == null ? null : user.getAvatar());

        // With no template type, the notification is returned without setting the public flag.
        if (data.getTemplateType() == null) {
            return notification;
        }
        // A template type that is present but unrecognised drops the whole notification, even
        // though its content was already built.
        NotificationTemplate.Type type = NotificationTemplate.Type.of(data.getTemplateType());
        if (type == null) {
            return null;
        }
        // The public flag comes from the enum constant name. Renaming a constant to or from a
        // "Public" prefix changes this flag.
        notification.setPublic(type.name().startsWith("Public"));

        return notification;
    }

    /**
     * Draw a notificationTemplate by using the templateData and notificationType objects, and return it
     *
     * @param templateData the template data info
     * @param type the notificationType
     * @return a notificationTemplate
     */
    public NotificationTemplate toNotificationTemplate(NotificationData.TemplateData templateData,
        NotificationTemplate.Type type) {
        NotificationTemplate notificationTemplate = new NotificationTemplate();
        // The same additional value is copied into three fields.
        notificationTemplate.setReason(templateData.getAdditional());
        notificationTemplate.setSubject(templateData.getAdditional());
        notificationTemplate.setTag(templateData.getAdditional());
        notificationTemplate.setExtra(templateData.getLimitDate());
        notificationTemplate.setOperateName(templateData.getOperateName());
        notificationTemplate.setTitle(templateData.getOperateName());
        notificationTemplate.setUserId(templateData.getOperatorId());
        // Both flags compare the raw operator id string against fixed literals, so a null id sets
        // neither.
        notificationTemplate.setEnabled("11111111".equals(templateData.getOperatorId()));
        notificationTemplate.setPushable("-1".equals(templateData.getOperatorId()));
        notificationTemplate.setImageUrl(templateData.getReason());
        notificationTemplate.setLabel(templateData.getContent());
        notificationTemplate.setNote(templateData.getSourceSection());
        notificationTemplate.setRemark(templateData.getTargetSection());
        notificationTemplate.setSummary(templateData.getTopicUrl());
        notificationTemplate.setCode(templateData.getTopicTitle());
        notificationTemplate.setSecondaryUrl(templateData.getCredit());
        notificationTemplate.setHint(templateData.getTopic());
        notificationTemplate.setTailText(templateData.getLink());
        notificationTemplate.setChannel(templateData.getForbiddenDays());
        notificationTemplate.setLinkText(templateData.getUser());
        notificationTemplate.setSignature(templateData.getTime());
        notificationTemplate.setBody(templateData.getNickName());
        notificationTemplate.setCategory(templateData.getUpdateTime());
        notificationTemplate.setLevel(templateData.getName());
        notificationTemplate.setSource(templateData.getUserName());
        notificationTemplate.setSuffix(templateData.getProductName());
        notificationTemplate.setPrefix(templateData.getRemindHours());
        notificationTemplate.setMessage(templateData.getDate());
        notificationTemplate.setHeadline(templateData.getLevelName());
        notificationTemplate.setFooter(templateData.getNum());
        notificationTemplate.setButtonText(templateData.getTitle());
        notificationTemplate.setDetailUrl(templateData.getForumName());
        notificationTemplate.setActionUrl(templateData.getBadgeName());
        notificationTemplate.setType(type);

        return notificationTemplate;
    }

    /**
     * Draw the read status objects used for the number of different types of notifications
     *
     * @param extra the extra object of response result data
     * @return the readStatus object
     */
    public Notification.ReadStatus toReadStatus(NotificationData.Extra extra) {
        // A missing extra or missing unread numbers yield a ReadStatus with default counts rather
        // than null.
        Notification.ReadStatus readStatus = new Notification.ReadStatus();
        if (extra == null) {
            AllianceAppForumLog.logDebug("No Notification extra return from server.");
            return readStatus;
        }
        NotificationData.UnReadNumbers unReadNumbers = extra.getUnReadNumbers();
        if (unReadNumbers == null) {
            AllianceAppForumLog.logDebug("No Notification numbers return from server.");
            return readStatus;
        }

        readStatus.setPublicUnreadNum(unReadNumbers.getPublicUnReadNum());
        readStatus.setPostUnreadNum(unReadNumbers.getPostUnReadNum());
        readStatus.setTopicUnreadNum(unReadNumbers.getTopicUnReadNum());
        return readStatus;
    }

    /**
     * Draw a list of notifications by using the List object of notificationData and Map object of userInfo
     *
     * @param notificationData the response result data info
     * @param userMap the optional user data in map type
     * @return the List object of notifications
     */
    public List<Notification> toNotifications(List<NotificationData> notificationData, Map<String, User> userMap) {
        // Entries that map to null are filtered out, so the result can be shorter than the input.
        // Order is kept.
        return notificationData
                .stream()
                .map(data -> buildNotification(userMap, data))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Get the concrete IDs of all operators of template
     *
     * @param dataList the response result data info
     * @return the concrete IDs of all operator of template
     */
    public List<String> getTemplateOperatorIds(List<NotificationData> dataList) {
        // IDs are not deduplicated; an operator appearing twice is returned twice.
        return dataList.stream()
                .map(NotificationMapper::getTemplateOperatorId)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Get the concrete IDs of all operators of body
     *
     * @param dataList the response result data info
     * @return the concrete IDs of all operator of body
     */
    public List<String> getBodyOperatorIds(List<NotificationData> dataList) {
        return dataList.stream()
                .map(NotificationMapper::getBodyOperatorId)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }
}
