/*
 * Holds one forum topic draft as a mutable bean: title, content, tags, the chosen section and a
 * section list, a topic classification, three flags and three integer positions. Gson reads and
 * writes the annotated fields under their given JSON keys and the rest under their Java names,
 * because it maps every non-transient field by default. Each field is public and also has
 * accessors, so both paths change the same state, and nothing is validated on the way in.
 */
package com.huawei.allianceforum.overseas.presentation.model;

import com.google.gson.annotations.SerializedName;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;

import java.util.List;

public class LocalTopicDraft {
    @SerializedName("content")
    public String content;

    public boolean pinned;

    public int sortOrder;

    public boolean locked;

    public int topicId;

    public int position;

    public boolean published;

    @SerializedName("tags")
    public List<Tag> tags;

    @SerializedName("section")
    public Section section;

    /**
     * Stored under the JSON key "sectionList" rather than "sections", so renaming the field keeps
     * the wire format, while editing the annotation changes it.
     */
    @SerializedName("sectionList")
    public List<Section> sections;

    @SerializedName("title")
    public String title;

    @SerializedName("topicClassification")
    public TopicClassification topicClassification;

    public String getContent() {
        return content;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public Section getSection() {
        return section;
    }

    public List<Section> getSections() {
        return sections;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getPosition() {
        return position;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public TopicClassification getTopicClassification() {
        return topicClassification;
    }

    // A topic id of -1 means the draft has no topic yet.
    public boolean hasTopicId() {
        // Only the exact value -1 counts as missing. A new instance starts with the int default 0,
        // so it reports true until setTopicId(-1) is called.
        return !(topicId == -1);
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isPublished() {
        return published;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    /**
     * No check is made here; passing -1 is what marks a draft as having no topic, as hasTopicId
     * reads it.
     */
    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicClassification(TopicClassification topicClassification) {
        this.topicClassification = topicClassification;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }
}
