/*
 * Holds one reply on a defect ticket: its time string, text, integer role for the replying side
 * and attachment string, filled either by the four-argument constructor or by the setters;
 * TicketInfo keeps two lists of these.
 */
package com.huawei.allianceapp.features.settings.workorder.model.matadata;

import java.io.Serializable;

public class DefectReply implements Serializable {
    private static final long serialVersionUID = -737384920818848717L;
    /**
     * 回复时间
     */
    private String createTime;
    /**
     * 详细描述
     */
    private String content;
    /**
     * 回复方角色
     */
    private int role;
    /**
     * 附件
     */
    private String attachFile;

    /**
     * The no-argument constructor leaves the strings null and role 0, so the fields are filled
     * through the setters afterwards.
     */
    public DefectReply() {
    }

    public String getAttachFile() {
        return attachFile;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getRole() {
        return role;
    }

    public void setAttachFile(String attachFile) {
        this.attachFile = attachFile;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public DefectReply(String createTime, String content, int role, String attachFile) {
        this.createTime = createTime;
        this.content = content;
        this.role = role;
        this.attachFile = attachFile;
    }
}
