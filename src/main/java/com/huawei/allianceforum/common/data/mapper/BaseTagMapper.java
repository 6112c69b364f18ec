package com.huawei.allianceforum.common.data.mapper;

import com.huawei.allianceforum.common.data.model.TagData;
import com.huawei.allianceforum.common.domain.model.Tag;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Base tag mapper.
 */
public class BaseTagMapper {
    /**
     * transfer tag data to tag
     *
     * @param tagData tag data
     * @return tag
     */
    public Tag toTag(TagData tagData) {
        // Copies fields one to one with no conversion. A null tagData throws NullPointerException
        // at the first getter.
        Tag tag = new Tag();
        tag.setTagId(tagData.getTagId());
        tag.setName(tagData.getName());
        tag.setDescription(tagData.getDescription());
        tag.setQuestions(tagData.getQuestions());
        tag.setAskedThisMonth(tagData.getAskedThisMonth());
        return tag;
    }

    /**
     * transfer tag data list to tag list
     *
     * @param tagDataList tag data list
     * @return tag list
     */
    public List<Tag> toTagList(List<TagData> tagDataList) {
        // A null list maps to an empty list instead of failing. Output order follows input order.
        return Optional.ofNullable(tagDataList).orElse(Collections.emptyList())
            .stream()
            .map(this::toTag)
            .collect(Collectors.toList());
    }
}
