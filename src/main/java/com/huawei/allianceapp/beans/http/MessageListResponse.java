/*
 * Response for a message list: a MessageResponse whose data is a List of MessageData, plus the
 * extraAttr object holding unread counts and a hasNextPage flag.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.alliance.base.utils.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.List;

public class MessageListResponse extends MessageResponse<List<MessageData>> {
    @SerializedName("extraAttr")
    private MessageData.Extra extra;

    /**
     * A plain boolean, false unless set.
     */
    private boolean hasNextPage;

    public MessageData.Extra getExtra() {
        return this.extra;
    }

    /**
     * 获取是否有数据
     *
     * @return 是否有数据
     */
    public boolean getHasData() {
        // The list is cast to a raw Collection to suit CollectionUtils.isEmpty, and the result is
        // negated, so an empty list gives false.
        return !CollectionUtils.isEmpty((Collection) getData());
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setExtra(MessageData.Extra extra) {
        this.extra = extra;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
