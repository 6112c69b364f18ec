/*
 * Serves topic classifications from a local file-backed source and the section list from the
 * remote data source, turning the remote reply's list data into Section objects with the lazily
 * resolved SectionMapper.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.mapper.SectionMapper;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.overseas.data.model.TopicClassification;
import com.huawei.allianceforum.overseas.data.source.local.file.TopicClassificationSource;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.repository.SectionRepository;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class SectionRepositoryImpl implements SectionRepository {
    public final RemoteDataSource remoteDataSource;

    public final Lazy<SectionMapper> sectionMapperLazy;

    public final TopicClassificationSource topicClassificationSource;

    public SectionRepositoryImpl(RemoteDataSource remoteDataSource,
        Lazy<SectionMapper> sectionMapperLazy, TopicClassificationSource topicClassificationSource) {
        this.remoteDataSource = remoteDataSource;
        this.sectionMapperLazy = sectionMapperLazy;
        this.topicClassificationSource = topicClassificationSource;
    }

    @Override
    public Single<List<TopicClassification>> getTopicClassifications(boolean includeEvent) {
        // Single.just takes an already computed value, so getClassifications runs when this method
        // is called, not on subscribe, and anything it throws reaches the caller directly instead
        // of through the Single.
        return Single.just(topicClassificationSource.getClassifications(includeEvent));
    }

    @Override
    public Single<List<Section>> getSections() {
        JsonObject jsonObject = new JsonObject();
        // The whole request body is an empty JSON object.
        return remoteDataSource.getSectionList(RequestBodyUtil.createJsonBody(jsonObject)).map(this::mapSections);
    }

    private List mapSections(ResponseResult result) throws Throwable {
        // The reply data is cast to a raw List before mapping, so non-list data makes the Single
        // fail.
        return sectionMapperLazy.get().toSectionList((List) result.getData());
    }
}
