/*
 * A Parcelable request that wraps an Intent and an int flags value for obtaining a service. Only
 * the Intent is written to and read from a parcel, so the flags of an unparcelled request hold the
 * int default 0.
 */
package com.huawei.hmf.orb.aidl.impl;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class GetServiceRequest implements Parcelable {
    public Intent intent;

    public int flags;

    public GetServiceRequest(Parcel in) {
        this.intent = (Intent) in.readParcelable(Intent.class.getClassLoader());
    }

    public Intent getIntent() {
        return this.intent;
    }

    public int getFlags() {
        return this.flags;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument here are the parcel write flags passed on to the Intent, not the flags
     * field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.intent, flags);
    }

    public static final Creator<GetServiceRequest> CREATOR = new Creator<GetServiceRequest>() {
        public GetServiceRequest createFromParcel(Parcel source) {
            return new GetServiceRequest(source);
        }

        public GetServiceRequest[] newArray(int size) {
            return new GetServiceRequest[size];
        }
    };
}
