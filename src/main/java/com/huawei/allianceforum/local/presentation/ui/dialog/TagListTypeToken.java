package com.huawei.allianceforum.local.presentation.ui.dialog;

import com.huawei.allianceapp.CachedFile;
import com.huawei.allianceapp.JsonTypeToken;

import java.util.List;

/**
 * Carries the generic List<CachedFile> type so that parseTags can rebuild the selection from JSON.
 */
class TagListTypeToken extends JsonTypeToken<List<CachedFile>> {
    public final AddTagsDialog dialog;

    public TagListTypeToken(AddTagsDialog dialog) {
        this.dialog = dialog;
    }
}
