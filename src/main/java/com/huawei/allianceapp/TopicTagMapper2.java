/*
 * Maps forum topic tag records to ContentEntry items, tag id to key and tag name to name, keeping
 * list order.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.local.data.model.TopicData;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class TopicTagMapper2 extends BaseMapper{
    public static ContentEntry toTag(TopicData.TopicTagInfo tagInfo){
        ContentEntry tag = new ContentEntry();
        tag.setKey(tagInfo.getTopicTagId());
        tag.setName(tagInfo.getTagName());
        return tag;
    }
    public List<ContentEntry> toTags(List<TopicData.TopicTagInfo> tagInfos){
        // A null input list yields an empty result rather than null.
        List tagInfoSeq = (List) Optional.ofNullable(tagInfos).orElse(Collections.emptyList());
        // The raw List casts leave element types unchecked at compile time, so each element is
        // cast back to TopicTagInfo in the lambda.
        return (List<ContentEntry>) tagInfoSeq.stream().map(tagInfo-> toTag((TopicData.TopicTagInfo)tagInfo)).collect(Collectors.toList());
    }
}
