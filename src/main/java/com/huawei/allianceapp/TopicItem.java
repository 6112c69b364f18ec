/*
 * Holds the state of one list entry: three text fields plus a tag, an attached ForumNotice and
 * three flags. A nested holder carries three ints. Every field is public and mutable, so each can
 * be written directly or through its setter, and nothing validates the values.
 */
package com.huawei.allianceapp;

public class TopicItem {
    public String description;
    public String firstLabel;
    public String secondLabel;
    /**
     * tag has a setter but no getter, so it can be read only through the public field.
     */
    public String tag;

    /**
     * Stays null until assigned; getDetail returns whatever reference was last assigned, null
     * included.
     */
    public ForumNotice detail;

    /**
     * All three flags start false, the Java default for boolean fields.
     */
    public boolean loading;
    public boolean selected;
    public boolean expanded;

    public String getDescription() {
        return this.description;
    }

    public String getFirstLabel() {
        return this.firstLabel;
    }

    public String getSecondLabel() {
        return this.secondLabel;
    }

    public ForumNotice getDetail() {
        return this.detail;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFirstLabel(String firstLabel) {
        this.firstLabel = firstLabel;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSecondLabel(String secondLabel) {
        this.secondLabel = secondLabel;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDetail(ForumNotice detail) {
        this.detail = detail;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Being a static nested class, it needs no TopicItem instance. Its three ints start at 0 and
     * have setters but no getters.
     */
    public static class IndexHolder {
        public int first;
        public int second;
        public int third;

        public void setThird(int third) {
            this.third = third;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }
}
