package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import com.huawei.allianceapp.CachedFile;
import com.huawei.allianceapp.TypeToken;

import java.util.List;

/**
 * Type token used to deserialize the selected tag list.
 */
class TagListTypeToken extends TypeToken<List<CachedFile>> {
}
