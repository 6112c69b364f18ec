/*
 * Mutable content entity extending BaseEntity, carrying a title, HTML body, source user, tags and
 * display flags through public fields with matching getters and setters. The constructor starts
 * sortIndex, level and rank at -1, while classification keeps the int default of 0.
 * replaceImageSources rewrites the src attribute of every img tag in content through
 * HtmlUtils.replaceTagAttribute. The new value for each tag is looked up in a caller's map through
 * lookupMapValue.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.domain.util.HtmlUtils;
import com.huawei.allianceforum.overseas.data.model.base.BaseEntity;

import java.util.List;
import java.util.Map;

public class ContentItem2 extends BaseEntity {
    public boolean hidden;
    public String content;
    public User source;
    public String subtitle;
    public int classification;
    public int rank;
    public boolean pinned;
    public int level;
    public boolean featured;
    public String title;
    public String publishTime;
    public String url;
    public String summary;
    public String cover;
    /**
     * getItems and setItems pass the list reference through as it is, so changes made through
     * either reference affect this entity.
     */
    public List<Tag> items;
    public String label;
    public int sortIndex;

    public ContentItem2() {
        this.sortIndex = -1;
        this.level = -1;
        this.rank = -1;
    }


    public String getLabel() {
        return this.label;
    }

    public User getSource() {
        return source;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getClassification() {
        return classification;
    }

    public int getRank() {
        return rank;
    }

    public String getContent() {
        return content;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHidden() {
        return hidden;
    }

    public int getLevel() {
        return level;
    }

    public boolean isFeatured() {
        return featured;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover() {
        return cover;
    }

    public List<Tag> getItems() {
        return items;
    }

    public void setSource(User source) {
        this.source = source;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    /**
     * Replaces content with the rewritten HTML. Each img src value is used as a key into map, so a
     * src absent from map is looked up as null, and what happens then rests with
     * HtmlUtils.replaceTagAttribute.
     */
    public void replaceImageSources(Map<String, String> map) {
        this.content = HtmlUtils.replaceTagAttribute(this.content, "img", "src",
                (key, index) -> ContentItem2.lookupMapValue(map, key, index));
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }


    public void setLevel(int level) {
        this.level = level;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setItems(List<Tag> items) {
        this.items = items;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    /**
     * Takes a raw Map, so the cast throws ClassCastException when the stored value is not a
     * String. A null map throws NullPointerException, and the int argument is ignored.
     */
    public static String lookupMapValue(Map from,String key,int i) {

       return (String)from.get(key);
    }

}
