package com.huawei.allianceapp;

import android.view.inputmethod.EditorInfo;

/**
 * The array is assigned as given and not copied, so the field refers to the caller's array.
 */
public final class EditorInfoHelper {
    
    /**
     * Sets {@link EditorInfo#contentMimeTypes}.
     *
     * @param editorInfo       The {@link EditorInfo}.
     * @param contentMimeTypes Content MIME type accepted by the app.
     */
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
    
}
