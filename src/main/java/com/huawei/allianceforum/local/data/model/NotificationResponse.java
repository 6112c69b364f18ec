/*
 * Extends the shared response wrapper, whose payload is a list of notifications, with the
 * extraAttr object holding unread counts. The constructor runs the parent's no-argument
 * constructor and stores extra as given.
 */
package com.huawei.allianceforum.local.data.model;

import com.google.gson.annotations.SerializedName;
import com.huawei.allianceforum.common.data.model.ResponseResult;

import java.util.List;

/**
 * NotificationResponse
 */
public class NotificationResponse extends ResponseResult<List<NotificationData>> {
    @SerializedName("extraAttr")
    private NotificationData.Extra extra;

    public NotificationData.Extra getExtra() {
        return extra;
    }

    /**
     * 构造
     *
     * @param extra 扩展字段集
     */
    public NotificationResponse(NotificationData.Extra extra) {
        super();
        this.extra = extra;
    }
}
