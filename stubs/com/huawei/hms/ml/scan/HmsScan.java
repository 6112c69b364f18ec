// Stand-in for the HMS scan kit's result: the code type, what the text holds (its form) and the
// text itself; parcelable so it travels in an intent.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only the type, form and raw text; the scan kit's result also gives the parsed content,
 * such as a link or contact, and where the code lies in the picture.
 */
public class HmsScan extends HmsScanBase implements Parcelable {
    public static final int OTHER_FORM = -1;
    public static final int CONTACT_DETAIL_FORM = 1001;
    public static final int EMAIL_CONTENT_FORM = 1002;
    public static final int ISBN_NUMBER_FORM = 1012;
    public static final int TEL_PHONE_NUMBER_FORM = 1004;
    public static final int ARTICLE_NUMBER_FORM = 1005;
    public static final int SMS_FORM = 1006;
    public static final int PURE_TEXT_FORM = 1007;
    public static final int URL_FORM = 1008;
    public static final int WIFI_CONNECT_INFO_FORM = 1009;
    public static final int LOCATION_COORDINATE_FORM = 1010;
    public static final int EVENT_INFO_FORM = 1011;
    public static final int DRIVER_INFO_FORM = 1003;

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in.readInt(), in.readInt(), in.readString());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };

    private final int scanType;
    private final int scanTypeForm;
    private final String originalValue;

    public HmsScan(int scanType, int scanTypeForm, String originalValue) {
        this.scanType = scanType;
        this.scanTypeForm = scanTypeForm;
        this.originalValue = originalValue;
    }

    public int getScanType() {
        return scanType;
    }

    public int getScanTypeForm() {
        return scanTypeForm;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scanType);
        dest.writeInt(scanTypeForm);
        dest.writeString(originalValue);
    }
}
