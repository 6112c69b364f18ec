package com.huawei.allianceforum.local.presentation.ui.dialog;

import com.google.gson.reflect.TypeToken;
import com.huawei.allianceapp.CachedFile;

import java.util.List;

/**
 * Carries the generic List<CachedFile> type so that parseTags can rebuild the selection from JSON.
 */
class TagListTypeToken extends TypeToken<List<CachedFile>> {
    public final AddTagsDialog dialog;

    public TagListTypeToken(AddTagsDialog dialog) {
        this.dialog = dialog;
    }
}
