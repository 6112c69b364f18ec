package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.local.domain.model.UserGrowthInfo;
import com.huawei.allianceforum.local.domain.repository.SectionRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Used for section operations, delegating data access to the SectionRepository
 *
 */
public class SectionUseCase {

    /**
     * Final public field; each method is a single pass-through to it, with no caching or mapping.
     */
    public final SectionRepository repository;

    public SectionUseCase(SectionRepository repository) {
        this.repository = repository;
    }

    /**
     * Get a section
     *
     * @param sectionId Section ID
     * @return Section entity
     */
    public Single<Section> getSection(String sectionId) {
        return repository.loadSection(sectionId);
    }

    /**
     * Get all sections
     *
     * @return Section list
     */
    public Single<List<Section>> getSections() {
        return repository.loadSections();
    }

    /**
     * Gets the topic classes of the specified section
     *
     * @param sectionId Section ID
     * @return Topic classes as a section list
     */
    public Single<List<Section>> getTopicClasses(String sectionId) {
        // sectionId selects the section; no null or empty check is made before the call.
        return repository.loadTopicClasses(sectionId);
    }

    /**
     * Get the user growth information
     *
     * @return User growth information
     */
    public Single<UserGrowthInfo> getUserGrowthInfo() {
        // Growth data is read from the section repository, so changes to its source belong in that
        // repository.
        return repository.loadUserGrowthInfo();
    }

}
