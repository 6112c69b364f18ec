package com.huawei.allianceforum.overseas.data.mapper;

import com.huawei.allianceforum.common.data.mapper.BaseTagMapper;
import com.huawei.allianceforum.common.data.model.TagData;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.overseas.data.model.TopicData;
import com.huawei.allianceforum.overseas.domain.model.WrappedTagList;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 论坛标签 Mapper
 *
 */
public class TagMapper extends BaseTagMapper {
    /**
     * 标签
     *
     * @param topicTagInfo topicTagInfo
     * @return Tag
     */

    public static Tag toTag(TopicData.TopicTagInfo topicTagInfo) {
        // Static so it can be used as a method reference in toTagList2.
        Tag tag = new Tag();
        tag.setTagId(topicTagInfo.getTopicTagId());
        tag.setName(topicTagInfo.getTagName());
        return tag;
    }

    /**
     * 标签和总数
     *
     * @param tagDataList tagDataList
     * @param totalCount totalCount
     * @return WrappedTagList
     */
    public WrappedTagList toWrappedTagList(List<TagData> tagDataList, int totalCount) {
        // The tag list is paired with the total count of matching tags.
        WrappedTagList wrappedTagList = new WrappedTagList();
        wrappedTagList.setTags(toTagList(tagDataList));
        wrappedTagList.setTotalCount(totalCount);
        return wrappedTagList;
    }

    /**
     * toTagList2
     *
     * @param topicTagInfos topicTagInfos
     * @return List<Tag>
     */
    public List<Tag> toTagList2(List<TopicData.TopicTagInfo> topicTagInfos) {
        // A null input list gives an empty result instead of throwing.
        return Optional.ofNullable(topicTagInfos).orElse(Collections.emptyList()).stream().map(TagMapper::toTag)
                .collect(Collectors.toList());
    }
}
