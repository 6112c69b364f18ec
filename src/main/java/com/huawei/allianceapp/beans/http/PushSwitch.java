/*
 * Pairs a push message type number with a switch string, and can be passed through an Android
 * Parcel. writeToParcel writes the int and then the string, and the Parcel constructor reads them
 * back in that same order.
 */
package com.huawei.allianceapp.beans.http;

import android.os.Parcel;
import android.os.Parcelable;

public class PushSwitch implements Parcelable {
    private int pushMsgType;

    private String pushMsgTypeSwitch;

    public PushSwitch() {
    }

    public int getPushMsgType() {
        return pushMsgType;
    }

    public String getPushMsgTypeSwitch() {
        return pushMsgTypeSwitch;
    }

    public void setPushMsgType(int pushMsgType) {
        this.pushMsgType = pushMsgType;
    }

    public void setPushMsgTypeSwitch(String pushMsgTypeSwitch) {
        this.pushMsgTypeSwitch = pushMsgTypeSwitch;
    }

    /**
     * Returning 0 marks that no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in PushSwitch(Parcel). Swapping either side makes
     * readInt and readString pick up the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pushMsgType);
        dest.writeString(pushMsgTypeSwitch);
    }

    public PushSwitch(Parcel in) {
        pushMsgType = in.readInt();
        pushMsgTypeSwitch = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild PushSwitch objects and arrays from a Parcel, so it must stay
     * public static final with this exact name.
     */
    public static final Parcelable.Creator<PushSwitch> CREATOR = new Parcelable.Creator<PushSwitch>() {
        @Override
        public PushSwitch createFromParcel(Parcel source) {
            return new PushSwitch(source);
        }

        @Override
        public PushSwitch[] newArray(int size) {
            return new PushSwitch[size];
        }
    };
}
