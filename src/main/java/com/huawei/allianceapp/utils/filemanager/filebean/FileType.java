package com.huawei.allianceapp.utils.filemanager.filebean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable file category: a display name, an icon resource and the extensions it covers.
 */
public class FileType implements Parcelable {
    /**
     * file types property.
     */
    public String[] extensions;

    /**
     * file types icon property.
     */
    public int iconRes;

    /**
     * file types name property.
     */
    public String name;

    public static final Parcelable.Creator<FileType> CREATOR = new Parcelable.Creator<FileType>() {
        @Override
        public FileType createFromParcel(Parcel source) {
            return new FileType(source);
        }

        @Override
        public FileType[] newArray(int size) {
            return new FileType[size];
        }
    };

    /**
     * Fields are read in the order writeToParcel writes them: name, iconRes, extensions.
     */
    public FileType(Parcel in) {
        name = in.readString();
        iconRes = in.readInt();
        extensions = in.createStringArray();
    }

    /**
     * constructor.
     *
     * @param name file types name property
     * @param extensions file types property
     * @param iconRes file types icon property
     */
    public FileType(String name, String[] extensions, int iconRes) {
        this.name = name;
        // Stores a copy, so later edits to the caller's array don't change this type. A null array
        // throws NullPointerException.
        this.extensions = extensions.clone();
        this.iconRes = iconRes;
    }

    /**
     * get file extensions method.
     *
     * @return extensions
     */
    public String[] getExtensions() {
        // Returns a copy, so callers cannot alter the stored array through it.
        return extensions.clone();
    }

    /**
     * get file icon res method.
     *
     * @return iconRes
     */
    public int getIconRes() {
        return iconRes;
    }

    /**
     * get file name method.
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // same order as read in FileType(Parcel)
        dest.writeString(this.name);
        dest.writeInt(this.iconRes);
        dest.writeStringArray(this.extensions);
    }
}
