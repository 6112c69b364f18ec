package com.huawei.allianceforum.local.domain.repository;

import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.local.domain.model.UserGrowthInfo;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Board repository.
 */
public interface SectionRepository {
    Single<List<Section>> loadSections();

    /**
     * This loads one section by id, while loadSections returns all sections and
     * loadTopicClasses loads the topic classes of one section.
     */
    Single<Section> loadSection(String sectionId);

    Single<List<Section>> loadTopicClasses(String sectionId);

    /**
     * loadUserGrowthInfo
     * @return user growth info
     */
    Single<UserGrowthInfo> loadUserGrowthInfo();
}
