package com.huawei.allianceforum.local.data.mapper;

import com.huawei.allianceforum.common.data.mapper.BaseTagMapper;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.local.data.model.TopicData;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * The tag mapper class
 */
public class TagMapper extends BaseTagMapper {
    /**
     * To map tag data into tag object
     *
     * @param tagInfo tagInfo
     * @return An object that contains the tag information
     */
    public static Tag toTag(TopicData.TopicTagInfo tagInfo) {
        // tagInfo must be non-null; only the id and name are copied.
        Tag tag = new Tag();
        tag.setId(tagInfo.getTopicTagId());
        tag.setName(tagInfo.getTagName());
        return tag;
    }

    /**
     * To map tag data list into tag object list
     *
     * @param tagInfos list of tagInfo
     * @return list of object that contains the tag information
     */
    public List<Tag> toTags(List<TopicData.TopicTagInfo> tagInfos) {
        // A null list yields an empty list, but elements inside it must be non-null.
        return Optional.ofNullable(tagInfos).orElse(Collections.emptyList()).stream().map(TagMapper::toTag)
                .collect(Collectors.toList());
    }
}
