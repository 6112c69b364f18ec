package com.huawei.allianceforum.local.data.mapper;

import com.huawei.allianceforum.common.domain.model.Draft;
import com.huawei.allianceforum.local.data.model.LocalDraftData;
import com.huawei.allianceforum.local.domain.model.LocalDraft;

import java.util.List;
import java.util.stream.Collectors;

/**
 * local 本地草稿映射
 */
public class LocalDraftMapper {

    /**
     * to local draft
     *
     * @param localDraftData local草稿
     * @param <T>            <T extends Draft>
     * @return <T>
     */
    public <T extends Draft> T toLocalDraft(LocalDraftData localDraftData) {
        // Always builds a LocalDraft. The unchecked cast only holds when the caller's T is
        // LocalDraft or a supertype of it; otherwise a ClassCastException is raised at the
        // caller's assignment.
        LocalDraft draft = new LocalDraft();
        draft.setTitle(localDraftData.getTitle());
        draft.setSectionId(localDraftData.getSectionId());
        draft.setSectionName(localDraftData.getSectionName());
        draft.setUpdateTime(localDraftData.getUpdateTime());
        draft.setContent(localDraftData.getContent());
        draft.setTopicId(localDraftData.getTopicId());
        // Only channel 2 counts as published; every other value gives false.
        draft.setPublished(localDraftData.getChannel() == 2);
        draft.setBody(localDraftData.getContent());
        return (T) draft;
    }

    /**
     * to local Drafts
     *
     * @param localDraftDataList 本地草稿数据列表
     * @param <T>                return <T>
     * @return <T>
     */
    public <T extends Draft> List<T> toLocalDrafts(List<LocalDraftData> localDraftDataList) {
        // The explicit <T> carries the caller's element type through the stream. The output has
        // the same size and order as the input.
        return localDraftDataList.stream().map(this::<T>toLocalDraft).collect(Collectors.toList());
    }
}
