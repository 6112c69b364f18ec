package com.huawei.allianceforum.common.data.model;

/**
 * Posted on the event bus when the topic list of a section must be loaded again.
 */
public class ForumListRefreshEvent {
    public String sectionId;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
