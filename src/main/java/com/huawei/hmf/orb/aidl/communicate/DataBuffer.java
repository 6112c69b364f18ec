/*
 * A Parcelable message that carries a name, a version and two optional Bundles, header and data,
 * across a binder. Parcels hold the fields in the order version, name, header, data, and
 * readFromParcel reads them back in that same order.
 */
package com.huawei.hmf.orb.aidl.communicate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DataBuffer implements Parcelable {
    public String name;

    public int version;

    public Bundle header;

    public Bundle data;

    public DataBuffer() {
        this.version = 1;
        this.header = null;
        this.data = null;
    }

    public DataBuffer(String name, int version) {
        this.version = 1;
        this.header = null;
        this.data = null;
        this.name = name;
        this.version = version;
    }

    public DataBuffer(Parcel in) {
        this.version = 1;
        this.header = null;
        this.data = null;

        readFromParcel(in);
    }

    public static final Parcelable.Creator<DataBuffer> CREATOR = new Creator<DataBuffer>() {
        public DataBuffer createFromParcel(Parcel source) {
            return new DataBuffer(source);
        }

        public DataBuffer[] newArray(int i) {
            return new DataBuffer[i];
        }
    };

    /**
     * Falls back to the system class loader when no class is given; the Bundles are read with this
     * class's loader so their contents can be unmarshalled.
     */
    public static ClassLoader resolveClassLoader(Class<?> referenceClass) {
        ClassLoader loader = referenceClass == null ? ClassLoader.getSystemClassLoader() : referenceClass.getClassLoader();

        return loader;
    }

    public DataBuffer setData(Bundle data) {
        this.data = data;

        return this;
    }

    public Bundle getData() {
        return this.data;
    }

    /**
     * Returns 1 when data is set and 0 when it is null.
     */
    public int hasData() {
        return this.data == null ? 0 : 1;
    }

    public int describeContents() {
        return 0;
    }

    public int getVersion() {
        return this.version;
    }

    public final void readFromParcel(Parcel source) {
        this.version = source.readInt();
        this.name = source.readString();
        this.header = source.readBundle(resolveClassLoader(DataBuffer.class));
        this.data = source.readBundle(resolveClassLoader(DataBuffer.class));
    }

    /**
     * Null Bundles are written as well; this order must stay in step with readFromParcel or the
     * fields will be misread.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeString(this.name);
        dest.writeBundle(this.header);
        dest.writeBundle(this.data);
    }
}
