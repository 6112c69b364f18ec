package com.huawei.allianceforum.overseas.domain.usecase;

import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;
import com.huawei.allianceforum.overseas.domain.repository.SectionRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * SectionUseCase
 *
 */
public class SectionUseCase {
    /**
     * SectionRepository
     */
    public final SectionRepository repository;

    /**
     * Constructor
     *
     * @param repository SectionRepository
     */
    public SectionUseCase(SectionRepository repository) {
        // Final field, so the repository is fixed for the life of this use case.
        this.repository = repository;
    }

    /**
     * obtains the subsection list.
     *
     * @return the list of optional subsections {@link List<Section>}
     */
    public Single<List<Section>> getSections() {
        return repository.getSections();
    }

    /**
     * gets the topic classification list.
     *
     * @param includeEvent whether the Event classification is added
     * @return topic classification list, which is obtained from the server.
     */
    public Single<List<TopicClassification>> getTopicClassifications(boolean includeEvent) {
        // true adds the Event classification after the defaults.
        return repository.getTopicClassifications(includeEvent);
    }
}
