/*
 * Carries one chooser entry between screens. The File constructor takes the shown name from the
 * file. writeToParcel and the Parcel constructor move the entry through a Parcel, so both must
 * handle the same fields in the same order: path, type, selected flag, name, size text.
 */
package com.huawei.allianceapp.utils.filemanager.filebean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A file shown in the file chooser: the file, its type (null when no type matches), whether it is
 * selected, and the name and size text shown for it. Passed back to the caller as a Parcelable.
 */
public class FileInfo implements Parcelable {
    /**
     * Android calls CREATOR to rebuild a FileInfo from a Parcel, and it hands the work to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    private File file;

    private FileType fileType;

    private boolean selected;

    private String name;

    private String sizeText;

    public FileInfo(File file, FileType fileType) {
        this.file = file;
        this.fileType = fileType;
        // file must not be null here; the name starts as the file's own name and setName can
        // replace it later.
        this.name = file.getName();
    }

    public FileInfo(Parcel in) {
        String path = in.readString();
        // A null path, written when file was null, comes back as a null file rather than a File
        // with no path.
        file = path == null ? null : new File(path);
        fileType = in.readParcelable(FileType.class.getClassLoader());
        // The selected flag is read as one byte, where any nonzero value means selected.
        selected = in.readByte() != 0;
        name = in.readString();
        sizeText = in.readString();
    }

    public File getFile() {
        return file;
    }

    public String getFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public FileType getFileType() {
        return fileType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The file is written as its absolute path, so the rebuilt File is absolute even if the
        // original was relative.
        dest.writeString(getFilePath());
        dest.writeParcelable(fileType, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(name);
        dest.writeString(sizeText);
    }
}
