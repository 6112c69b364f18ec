package com.huawei.allianceapp;

import com.huawei.allianceforum.common.data.model.DraftData;

import java.util.List;
import java.util.stream.Collectors;

public class DraftConverter {

    /**
     * toDraftItem
     *
     * @param draft draft draftData
     * @return converted item
     * @param <T> item type
     */
    public <T extends ItemInfo> T toDraftItem(DraftData draft) {
        // This always builds a plain ItemInfo and casts it to T unchecked, so T must be ItemInfo
        // itself. Fields are copied by position, not by matching names.
        ItemInfo item = new ItemInfo();
        item.setName(draft.getTopicId());
        item.setId(draft.getSectionId());
        item.setType(draft.getCreateTime());
        item.setIcon(draft.getUpdateTime());
        item.setPath(draft.getSectionName());
        item.setUrl(draft.getTitle());
        // enabled is true only when the channel equals 2.
        item.setEnabled(draft.getChannel() == 2);
        return (T) item;
    }

    /**
     * toDraftItems
     *
     * @param list list
     * @return {@link List}
     * @param <T> item type
     */
    public <T extends ItemInfo> List<T> toDraftItems(List<DraftData> list) {
        // An empty input gives an empty list, and a null input throws.
        return list.stream().map(draft -> this.<T>toDraftItem(draft)).collect(Collectors.toList());
    }
}
