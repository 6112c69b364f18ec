/*
 * One dated node of a dispute's history, holding a date string, a time string and content, which
 * can be passed through an Android Parcel. writeToParcel writes the three strings in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR links the two for
 * the framework.
 */
package com.huawei.allianceapp.beans.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryNodeInfo implements Parcelable {
    /**
     * 争议节点创建日期
     */
    private String nodeCreateDate;

    /**
     * 争议节点创建时间
     */
    private String nodeCreateTime;

    /**
     * 争议内容
     */
    private String invStat;

    public HistoryNodeInfo() {
        super();
    }

    public String getInvStat() {
        return invStat;
    }

    public String getNodeCreateDate() {
        return nodeCreateDate;
    }

    public String getNodeCreateTime() {
        return nodeCreateTime;
    }

    public void setInvStat(String invStat) {
        this.invStat = invStat;
    }

    public void setNodeCreateDate(String nodeCreateDate) {
        this.nodeCreateDate = nodeCreateDate;
    }

    public void setNodeCreateTime(String nodeCreateTime) {
        this.nodeCreateTime = nodeCreateTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: date, then time, then content. Swapping
        // either side would put values into the wrong fields.
        dest.writeString(nodeCreateDate);
        dest.writeString(nodeCreateTime);
        dest.writeString(invStat);
    }

    public static final Parcelable.Creator<HistoryNodeInfo> CREATOR
            = new Parcelable.Creator<HistoryNodeInfo>() {
        @Override
        public HistoryNodeInfo createFromParcel(Parcel source) {
            return new HistoryNodeInfo(source);
        }

        @Override
        public HistoryNodeInfo[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new HistoryNodeInfo[size];
        }
    };

    public HistoryNodeInfo(Parcel source) {
        nodeCreateDate = source.readString();
        nodeCreateTime = source.readString();
        invStat = source.readString();

    }

    @Override
    public int describeContents() {
        // A value of 0 means no special contents, such as file descriptors, are written.
        return 0;
    }

}
