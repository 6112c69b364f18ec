/*
 * Copies SectionData fields into Section domain objects, either singly or for a whole list by
 * streaming each element through toSection in order.
 */
package com.huawei.allianceforum.common.data.mapper;

import com.huawei.allianceforum.common.data.model.SectionData;
import com.huawei.allianceforum.common.domain.model.Section;

import java.util.List;
import java.util.stream.Collectors;

/**
 * com.huawei.allianceforum.common.data.mapper.SectionMapper
 *
 */
public class SectionMapper {
    /**
     * toSection
     *
     * @param sectionData com.huawei.allianceforum.common.data.model.SectionData
     * @return section
     */
    public Section toSection(SectionData sectionData) {
        Section section = new Section();
        section.setName(sectionData.getName());
        section.setReplies(sectionData.getReplies());
        section.setViews(sectionData.getViews());
        // The data's section id becomes the section's id.
        section.setId(sectionData.getSectionId());
        section.setZoneAbbreviation(sectionData.getZoneAbbreviation());
        return section;
    }

    /**
     * toSectionList
     *
     * @param sectionDataList com.huawei.allianceforum.common.data.model.SectionData list
     * @return section list
     */
    public List<Section> toSectionList(List<SectionData> sectionDataList) {
        // stream is called directly on the argument, so a null list throws NullPointerException
        // rather than giving an empty result; the output keeps the input order.
        return sectionDataList.stream()
                .map(this::toSection)
                .collect(Collectors.toList());
    }
}
