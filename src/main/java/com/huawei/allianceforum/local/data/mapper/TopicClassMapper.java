package com.huawei.allianceforum.local.data.mapper;

import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.local.data.model.TopicClassData;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The topic class mapper class
 */
public class TopicClassMapper {
    public TopicClassMapper() {
    }

    /**
     * Draw a section object by using the topicClass object
     *
     * @param topicClass the topicClass data object
     * @return a section object
     */
    public Section toSection(TopicClassData topicClass) {
        Section section = new Section();
        // The section id is taken from the type id.
        section.setId(topicClass.getTypeId());
        section.setName(topicClass.getName());

        return section;
    }

    /**
     * Draw a List of sections by using a List of topicClass object and used the toSection method
     *
     * @param topicClassList a List of topicClass object
     * @return a List of sections
     */
    public List<Section> toSections(List<TopicClassData> topicClassList) {
        // Unlike the tag and search mappers, a null list is not treated as empty and throws.
        return topicClassList.stream().map(this::toSection).collect(Collectors.toList());
    }
}
