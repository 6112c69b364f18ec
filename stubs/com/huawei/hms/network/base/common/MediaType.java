// Stand-in for the HMS network media type: a parsed "type/subtype; parameters" value.
package com.huawei.hms.network.base.common;

public final class MediaType {
    private final String value;

    private MediaType(String value) {
        this.value = value;
    }

    /** Returns null when the text is not a well-formed media type. */
    public static MediaType parse(String text) {
        if (text == null || okhttp3.MediaType.parse(text) == null) {
            return null;
        }
        return new MediaType(text);
    }

    @Override
    public String toString() {
        return value;
    }
}
