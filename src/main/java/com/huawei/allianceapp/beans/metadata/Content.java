/*
 * Holds one content entry: two integer layout values, a data string, a template identifier and a
 * cid string. Every member reads or writes one field directly; the strings start as null and the
 * ints as 0.
 */
package com.huawei.allianceapp.beans.metadata;

public class Content {
    private int colWeight;
    private int columnType;
    /**
     * Kept as an unparsed string; nothing here reads its contents.
     */
    private String data;
    private String templateId;
    private String cid;

    public String getCid() {
        return cid;
    }

    public int getColWeight() {
        return colWeight;
    }

    public int getColumnType() {
        return columnType;
    }

    public String getData() {
        return data;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setColWeight(int colWeight) {
        this.colWeight = colWeight;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
