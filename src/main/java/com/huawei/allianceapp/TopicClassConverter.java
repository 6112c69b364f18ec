/*
 * Turns TopicClassData into ForumSummary by putting the type id into the subtitle and copying the
 * name.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.local.data.model.TopicClassData;

import java.util.List;
import java.util.stream.Collectors;

public class TopicClassConverter {
    public ForumSummary convert(TopicClassData topicClassData) {
        ForumSummary summary = new ForumSummary();
        summary.setSubtitle(topicClassData.getTypeId());
        summary.setName(topicClassData.getName());
        return summary;
    }

    public List<ForumSummary> convertList(List<TopicClassData> topicClasses) {
        // Keeps input order; a null list, or a null element reaching convert, throws
        // NullPointerException.
        return topicClasses.stream().map(this::convert).collect(Collectors.toList());
    }
}
