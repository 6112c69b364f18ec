package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import com.google.gson.reflect.TypeToken;
import com.huawei.allianceforum.common.domain.model.Tag;

import java.util.List;

/**
 * Type token used to deserialize the selected tag list.
 */
class TagListTypeToken extends TypeToken<List<Tag>> {
}
