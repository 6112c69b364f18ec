/*
 * A Parcelable handle to an object held by ReferenceManager. Only the long handle crosses the
 * parcel, and get resolves it through ReferenceManager.getInstance() and caches the result.
 * release removes the entry from the manager.
 */
package com.huawei.hmf.services.ui.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.allianceapp.ReferenceHolder;
import com.huawei.allianceapp.ReferenceManager;

public class ReferenceTypeImpl<T> implements ReferenceHolder<T>, Parcelable {
    public Long handle;

    /**
     * This field is transient and never written to the parcel, so each unparcelled copy starts
     * empty and resolves on its first get.
     */
    public transient T cachedValue;

    public ReferenceTypeImpl() {
    }

    public ReferenceTypeImpl(Parcel parcel) {
        this.handle = parcel.readLong();
    }

    public T get() {
        // A null lookup result is not cached, so the manager is queried again on the next call.
        if (cachedValue == null) {
            cachedValue = (T) ReferenceManager.getInstance().get(handle);
        }

        return cachedValue;
    }

    @Override
    public void release() {
        ReferenceManager.getInstance().remove(handle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(handle);
    }

    public static final Creator<ReferenceTypeImpl> CREATOR = new Creator<ReferenceTypeImpl>() {
        @Override
        public ReferenceTypeImpl createFromParcel(Parcel source) {
            return new ReferenceTypeImpl(source);
        }

        @Override
        public ReferenceTypeImpl[] newArray(int size) {
            return new ReferenceTypeImpl[size];
        }
    };
}
