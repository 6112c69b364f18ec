/*
 * Holds one notification's display data (title, content, time, link, read and pinned state) and an
 * optional NotificationTemplate. It also nests ReadStatus for aggregate counts. Every field is
 * public and each accessor only reads or writes its field, with no checks. Time is kept as text
 * and is not parsed here.
 */
package com.huawei.allianceforum.local.domain.model;

public class Notification {
    public boolean pinned;

    public String content;

    /**
     * May stay null. getTemplate returns whatever was stored, and nothing here ties this reference
     * to the isTemplate flag.
     */
    public NotificationTemplate template;

    public String link;

    public String time;

    public boolean clickable;

    public boolean read;

    public String title;

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public NotificationTemplate getTemplate() {
        return template;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setTemplate(NotificationTemplate template) {
        this.template = template;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * The field name differs from its accessors: isPublic and setPublic read and write this field.
     */
    public boolean publicNotice;

    public boolean isPublic() {
        return publicNotice;
    }

    public void setPublic(boolean publicNotice) {
        this.publicNotice = publicNotice;
    }

    /**
     * Has setters only, so its six counts are read through the public fields. No relation such as
     * total being read plus unread is enforced or computed.
     */
    public static class ReadStatus {
        public int totalCount;
        public int readCount;
        public int unreadCount;

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        /**
         * These three are separate per-kind counters, and they are not added into unreadCount
         * here.
         */
        public int publicUnreadNum;
        public int postUnreadNum;
        public int topicUnreadNum;

        public void setPublicUnreadNum(int publicUnreadNum) {
            this.publicUnreadNum = publicUnreadNum;
        }

        public void setPostUnreadNum(int postUnreadNum) {
            this.postUnreadNum = postUnreadNum;
        }

        public void setTopicUnreadNum(int topicUnreadNum) {
            this.topicUnreadNum = topicUnreadNum;
        }
    }

    public String notificationId;
    /**
     * Has a setter but no getter, so it is read through the field.
     */
    public String operatorNickName;
    /**
     * Shares its name with the getter isTemplate(), while its setter is named setIsTemplate. The
     * value is independent of the template reference.
     */
    public boolean isTemplate;

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setOperatorNickName(String operatorNickName) {
        this.operatorNickName = operatorNickName;
    }

    public void setIsTemplate(boolean isTemplate) {
        this.isTemplate = isTemplate;
    }

    public boolean isTemplate() {
        return isTemplate;
    }

    public String getLink() {
        return link;
    }
}
