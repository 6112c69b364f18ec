/*
 * Turns NotificationData items into ForumTopicOperation objects. Each uses the subject as topic
 * id, keeps the raw content as extras and parses that content into an Operation.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.overseas.data.model.NotificationData;

import java.util.List;
import java.util.stream.Collectors;

public class NotificationConverter {
    private ForumTopicOperation.Operation parseContent(NotificationData notificationData) {
        ForumTopicOperation.Operation op = null;
        xb1 converter = new xb1();
        // If the xb1 call throws ku1, only a debug line is logged and null is returned. The
        // result's operation is then null while its extras still hold the content.
        try {
            op = converter
                    .i(notificationData.getContent(), ForumTopicOperation.Operation.class);
        } catch (ku1 e) {
            ForumLogger.logDebug("JsonSyntaxException");
        }
        return op;
    }

    public ForumTopicOperation convertNotification(NotificationData notificationData) {
        ForumTopicOperation forumTopicOperation = new ForumTopicOperation();
        forumTopicOperation.setTopicId(notificationData.getSubject());
        forumTopicOperation.setExtras(notificationData.getContent());
        ForumTopicOperation.Operation op = parseContent(notificationData);
        forumTopicOperation.setOperation(op);
        return forumTopicOperation;
    }

    /**
     * 解析所有的NotificationData生成ForumTopicOperation
     *
     * @param list list-In
     * @return List-out
     */
    public List<ForumTopicOperation> convertAll(List<NotificationData> list) {
        // Keeps input order, one output per item; a null list throws.
        return list.stream().map(this::convertNotification).collect(Collectors.toList());
    }
}
