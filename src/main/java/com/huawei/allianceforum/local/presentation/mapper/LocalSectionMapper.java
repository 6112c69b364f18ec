package com.huawei.allianceforum.local.presentation.mapper;

import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.local.presentation.model.LocalSection;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A mapper to map {@link Section} to {@link LocalSection}.
 */
public class LocalSectionMapper {
    /**
     * Copies id, platform (zone abbreviation), name, replies, views, description and image URL. The result starts not favourite
     * and not selected. Throws on a null section.
     */
    public static LocalSection toLocalSection(Section section) {
        LocalSection newSection = new LocalSection();
        newSection.setId(section.getId());
        newSection.setZoneAbbreviation(section.getZoneAbbreviation());
        newSection.setName(section.getName());
        newSection.setReplies(section.getReplies());
        newSection.setViews(section.getViews());
        newSection.setDescription(section.getDescription());
        newSection.setImageUrl(section.getImageUrl());
        return newSection;
    }

    /**
     * A null list yields an immutable empty list. A null element still throws inside
     * toLocalSection.
     */
    public List<LocalSection> mapSections(List<Section> sections) {
        if (sections == null) {
            return Collections.emptyList();
        }
        return sections.stream().map(LocalSectionMapper::toLocalSection).collect(Collectors.toList());
    }
}
