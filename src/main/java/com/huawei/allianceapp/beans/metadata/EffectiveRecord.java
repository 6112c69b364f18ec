/*
 * Describes one record: an id, name and description, several int codes, a start and end time, one
 * template, the apps it applies to and its chats. EffectiveRecordsResponseBean carries a list of
 * these. Each record points to one EffectiveTemplate and to lists of EffectiveApp and
 * EffectiveChat. Accessors store and return references as given, so the lists are shared with
 * whoever set them.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class EffectiveRecord {

    private String recordId;

    private String name;

    private String description;

    private int effectiveType;

    private int type;

    /**
     * Start and end are separate longs set independently. The setters accept any pair, so the
     * order of start and end is not enforced here.
     */
    private long startTime;

    private long endTime;

    private int style;

    /**
     * An int despite its is prefix, exposed as getIsNewMsg and setIsNewMsg rather than as a
     * boolean accessor.
     */
    private int isNewMsg;

    private int interactiveFlag;

    private int location;

    private EffectiveTemplate template;

    /**
     * This list and chatList are null until set. The getters return the stored list itself, so a
     * caller's edits change this record.
     */
    private List<EffectiveApp> effectiveApps;

    private List<EffectiveChat> chatList;

    public List<EffectiveChat> getChatList() {
        return chatList;
    }

    public String getDescription() {
        return description;
    }

    public List<EffectiveApp> getEffectiveApps() {
        return effectiveApps;
    }

    public int getEffectiveType() {
        return effectiveType;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getInteractiveFlag() {
        return interactiveFlag;
    }

    public int getIsNewMsg() {
        return isNewMsg;
    }

    public int getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getRecordId() {
        return recordId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStyle() {
        return style;
    }

    public EffectiveTemplate getTemplate() {
        return template;
    }

    public int getType() {
        return type;
    }

    public void setChatList(List<EffectiveChat> chatList) {
        this.chatList = chatList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEffectiveApps(List<EffectiveApp> effectiveApps) {
        this.effectiveApps = effectiveApps;
    }

    public void setEffectiveType(int effectiveType) {
        this.effectiveType = effectiveType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setInteractiveFlag(int interactiveFlag) {
        this.interactiveFlag = interactiveFlag;
    }

    public void setIsNewMsg(int isNewMsg) {
        this.isNewMsg = isNewMsg;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTemplate(EffectiveTemplate template) {
        this.template = template;
    }

    public void setType(int type) {
        this.type = type;
    }
}
