package com.huawei.allianceapp;

import android.annotation.SuppressLint;
import android.view.ContentInfo;

/**
 * Help class to use {@link android.view.ContentInfo} Builder.
 */
@SuppressLint("NewApi")
public final class ContentInfoBuilders {
    /**
     * Returns builder for {@link android.view.ContentInfo}.
     *
     * @param payload {@link android.view.ContentInfo}
     * @return builder
     */
    public static ContentInfo.Builder newBuilder(ContentInfo payload) {
        // ContentInfo exists from API 31 and NewApi is suppressed, so callers must check the SDK
        // level.
        return new ContentInfo.Builder(payload);
    }
}
