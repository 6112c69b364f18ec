/*
 * Turns forum topic and tag data into ContentEntry lists and TagPage objects. toTag copies a tag's
 * id into the key and its name into the name. toTags applies toTag to each entry and treats a null
 * list as empty. toTagPage pairs the tags from mapTags with a total given by the caller, not one
 * counted from the list.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.data.model.TagData;
import com.huawei.allianceforum.overseas.data.model.TopicData;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class TopicTagMapper extends BaseMapper {
    public static ContentEntry toTag(TopicData.TopicTagInfo topicTagInfo) {
        ContentEntry contentEntry = new ContentEntry();
        contentEntry.setKey(topicTagInfo.getTopicTagId());
        contentEntry.setName(topicTagInfo.getTagName());
        return contentEntry;
    }

    public TagPage toTagPage(List<TagData> list, int i) {
        TagPage tagPage = new TagPage();
        tagPage.setTags(mapTags(list));
        tagPage.setTotal(i);
        return tagPage;
    }

    public List<ContentEntry> toTags(List<TopicData.TopicTagInfo> list) {
        return (List) Optional.ofNullable(list).orElse(Collections.emptyList()).stream()
                .map(topicTagInfo -> toTag(topicTagInfo))
                .collect(Collectors.toList());
    }
}
