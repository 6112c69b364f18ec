package com.huawei.allianceforum.overseas.domain.model;

/**
 * 模型
 *
 */
public class SendTopic {
    /**
     * The setters accept any value and check nothing, so callers must supply consistent values.
     */
    public int sectionId;
    public String title;
    public String content;
    public String coverUrl;
    public boolean notify;
    public boolean replyAllowed;
    public int priority;
    public boolean recommended;
    public boolean sticky;
    public boolean isPrivate;
    /**
     * isPrivate and isPublic are stored independently. Nothing keeps them exclusive, so both may
     * be true or both false.
     */
    public boolean isPublic;
    /**
     * classification starts at 0, which hasClassification() treats as set. To mean no
     * classification, callers must store -1 explicitly.
     */
    public int classification;
    public boolean edited;
    /**
     * sortOrder can be written through setSortOrder but has no getter in this class.
     */
    public int sortOrder;

    public int getSectionId() {
        return sectionId;
    }

    public int getPriority() {
        return priority;
    }

    public int getClassification() {
        return classification;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public boolean isNotify() {
        return notify;
    }

    // -1 表示未设置分类
    public boolean hasClassification() {
        return classification != -1;
    }

    public boolean isReplyAllowed() {
        return replyAllowed;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setReplyAllowed(boolean replyAllowed) {
        this.replyAllowed = replyAllowed;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
