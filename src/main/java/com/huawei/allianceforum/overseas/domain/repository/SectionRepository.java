package com.huawei.allianceforum.overseas.domain.repository;

import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * SectionRepository
 */
public interface SectionRepository {
    /**
     * obtains the subsection list.
     *
     * @return the list of optional subsections.
     */
    Single<List<Section>> getSections();

    /**
     * gets the topic classification list
     *
     * @param includeEvent whether the Event classification is added.
     * @return topic classification requested from the server.
     */
    Single<List<TopicClassification>> getTopicClassifications(boolean includeEvent);
}
