/*
 * One message class record holding classId, parentClassId, nameCn, createTime, displayOrder and a
 * return code. Every field is a string except retCode, and each getter returns exactly what its
 * setter stored.
 */
package com.huawei.allianceapp.beans.metadata;

/**
 * get message Class.
 */
public class MessageClass {
    private String classId;
    private String createTime;
    /**
     * Held as text, so sorting by it as strings puts "10" before "9"; parse it first if numeric
     * order is meant.
     */
    private String displayOrder;
    private String nameCn;
    private String parentClassId;
    /**
     * Primitive int, so 0 when unset.
     */
    private int retCode; // 返回码

    public String getClassId() {
        return classId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getParentClassId() {
        return parentClassId;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setParentClassId(String parentClassId) {
        this.parentClassId = parentClassId;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
