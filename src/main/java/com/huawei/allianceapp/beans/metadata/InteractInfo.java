/*
 * Represents one interaction message and defines its sort order and identity. compareTo puts the
 * newer startTime first and, for equal times, orders by recordId read as a big integer. equals and
 * hashCode both use only recordId, so two messages with the same id are equal even when their
 * other fields differ. deepCopy builds a new instance field by field.
 */
package com.huawei.allianceapp.beans.metadata;

import java.math.BigInteger;
import java.util.Objects;

/**
 * 互动消息
 */
public class InteractInfo implements Comparable<InteractInfo> {
    /**
     * 记录ID
     */
    public String recordId;

    /**
     * 互动信息类型
     */
    public int style;

    /**
     * 互动信息子类型
     */
    public int type;

    /**
     * 互动内容
     */
    public String contentTop;

    /**
     * 每条消息自带的id标记
     */
    public String chatId = "";

    /**
     * appId标记
     */
    public String appId = "";

    /**
     * 消息发送时间
     */
    public long startTime;

    @Override
    public int compareTo(InteractInfo interactInfo) {
        // A null argument returns 1, so this message sorts after null.
        if (interactInfo == null) {
            return 1;
        }
        // 发送时间相同时按记录ID的大小排序，否则按发送时间倒序
        if (startTime == interactInfo.startTime) {
            // Both ids are parsed as BigInteger, so ids of any length compare by value, for
            // example "9" before "10"; a null or non-numeric recordId throws here.
            return new BigInteger(recordId).compareTo(new BigInteger(interactInfo.recordId));
        } else {
            // Later times come first: 200 against 100 gives a positive difference and returns -1,
            // so the message at 200 sorts ahead.
            return startTime - interactInfo.startTime > 0 ? -1 : 1;
        }
    }

    /**
     * 拷贝当前互动消息
     *
     * @return deepCopy 返回的拷贝对象。
     */
    public InteractInfo deepCopy() {
        // Every field is a string or a primitive, so copying the references gives a copy that
        // setters on either object cannot affect.
        InteractInfo deepCopy = new InteractInfo();
        deepCopy.setRecordId(recordId);
        deepCopy.setStyle(style);
        deepCopy.setType(type);
        deepCopy.setContentTop(contentTop);
        deepCopy.setStartTime(startTime);
        deepCopy.setChatId(chatId);
        deepCopy.setAppId(appId);
        return deepCopy;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || InteractInfo.class != object.getClass()) {
            return false;
        }
        InteractInfo that = (InteractInfo) object;
        return Objects.equals(recordId, that.recordId);
    }

    public String getAppId() {
        return appId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getContentTop() {
        return contentTop;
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

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(recordId);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setContentTop(String contentTop) {
        this.contentTop = contentTop;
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

    public void setType(int type) {
        this.type = type;
    }
}
