package com.huawei.allianceforum.common.data.mapper;

import com.huawei.allianceforum.common.data.model.DraftData;
import com.huawei.allianceforum.common.domain.model.Draft;

import java.util.List;
import java.util.stream.Collectors;

/**
 * com.huawei.allianceforum.common.data.mapper.DraftMapper
 *
 */
public class DraftMapper {
    /**
     * toDraft
     *
     * @param draftData com.huawei.allianceforum.common.data.model.DraftData
     * @param <T> com.huawei.allianceforum.common.domain.model.Draft
     * @return draft
     */
    public <T extends Draft> T toDraft(DraftData draftData) {
        // Always builds a plain Draft. The type parameter only changes the static type the caller
        // receives.
        Draft draft = new Draft();
        draft.setTopicId(draftData.getTopicId());
        draft.setSectionId(draftData.getSectionId());
        draft.setCreateTime(draftData.getCreateTime());
        draft.setUpdateTime(draftData.getUpdateTime());
        draft.setSectionName(draftData.getSectionName());
        draft.setTitle(draftData.getTitle());
        // Only channel 2 marks the draft as published. Every other channel value leaves it
        // unpublished.
        draft.setPublished(draftData.getChannel() == 2);
        return (T) draft;
    }

    /**
     * Convert DraftData list to generic Draft list
     *
     * @param draftDataList List of DraftData
     * @param <T> Must extend Draft
     * @return List of Draft subclass instances
     */
    public <T extends Draft> List<T> toDraftList(List<DraftData> draftDataList) {
        // Unlike the tag and user mappers, this does not accept a null list; it throws
        // NullPointerException.
        return draftDataList.stream()
                .map(this::<T>toDraft)
                .collect(Collectors.toList());
    }
}
