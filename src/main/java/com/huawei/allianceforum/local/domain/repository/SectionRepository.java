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
     * loadSectionsByCategory filters them by category.
     */
    Single<Section> loadSection(String sectionId);

    Single<List<Section>> loadSectionsByCategory(String category);

    /**
     * loadUserGrowthInfo
     * @return user growth info
     */
    Single<UserGrowthInfo> loadUserGrowthInfo();
}
