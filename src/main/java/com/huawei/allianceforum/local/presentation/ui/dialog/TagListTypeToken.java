package com.huawei.allianceforum.local.presentation.ui.dialog;

import com.google.gson.reflect.TypeToken;
import com.huawei.allianceforum.common.domain.model.Tag;

import java.util.List;

/**
 * Carries the generic List<Tag> type so that parseTags can rebuild the selection from JSON.
 */
class TagListTypeToken extends TypeToken<List<Tag>> {
    public final AddTagsDialog dialog;

    public TagListTypeToken(AddTagsDialog dialog) {
        this.dialog = dialog;
    }
}
