/*
 * Describes one topic class as Gson reads it from a server reply, with every value kept as a
 * string, including the times and ids. It declares no constructor, so a new instance starts with
 * all fields null until Gson or the setters fill them one by one.
 */
package com.huawei.allianceforum.local.data.model;

import com.google.gson.annotations.SerializedName;


/**
 * 帖子分类信息 Data类
 */

public class TopicClassData {
    @SerializedName("createTime")
    private String createTime;

    @SerializedName("fid")
    private String fid;

    @SerializedName("name")
    private String name;

    @SerializedName("typeId")
    private String typeId;

    @SerializedName("updateTime")
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
