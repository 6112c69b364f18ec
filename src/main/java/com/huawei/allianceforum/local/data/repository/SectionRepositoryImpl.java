/*
 * Loads forum sections, topic classes and the user's growth info from the remote source, each call
 * posting a JSON body and mapping the reply through its own lazily obtained mapper. Section
 * replies are ResponseResult whose data is cast to SectionData. Topic class and growth info
 * replies are ModifyLocalResult holding a string that is parsed in a separate step, and these two
 * calls also send headers from ForumLocalRequestHeader.
 */
package com.huawei.allianceforum.local.data.repository;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.huawei.allianceforum.common.data.mapper.SectionMapper;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.SectionData;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.local.data.mapper.TopicClassMapper;
import com.huawei.allianceforum.local.data.mapper.UserGrowthInfoMapper;
import com.huawei.allianceforum.local.data.model.ModifyLocalResult;
import com.huawei.allianceforum.local.data.model.TopicClassData;
import com.huawei.allianceforum.local.data.source.header.ForumLocalRequestHeader;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.UserGrowthInfo;
import com.huawei.allianceforum.local.domain.repository.SectionRepository;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class SectionRepositoryImpl implements SectionRepository {

    public final RemoteDataSource remoteDataSource;
    public final Lazy<SectionMapper> sectionMapper;
    public final Lazy<TopicClassMapper> topicClassMapper;
    public final Lazy<UserGrowthInfoMapper> userGrowthInfoMapper;

    public SectionRepositoryImpl(RemoteDataSource remoteDataSource, Lazy<SectionMapper> sectionMapper,
        Lazy<TopicClassMapper> topicClassMapper, Lazy<UserGrowthInfoMapper> userGrowthInfoMapper) {
        this.remoteDataSource = remoteDataSource;
        this.sectionMapper = sectionMapper;
        this.topicClassMapper = topicClassMapper;
        this.userGrowthInfoMapper = userGrowthInfoMapper;
    }

    @Override
    public Single<List<Section>> loadSections() {
        JsonObject requestObject = new JsonObject();
        return remoteDataSource.getSectionList(RequestBodyUtil.createJsonBody(requestObject)).map(
            this::mapSectionList);
    }

    /**
     * Only sectionId goes into the body, passed exactly as given.
     */
    @Override
    public Single<Section> loadSection(String sectionId) {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("sectionId", sectionId);
        return remoteDataSource.getSectionDetailById(RequestBodyUtil.createJsonBody(requestObject)).map(
            this::mapSection);
    }

    /**
     * Two map steps: the string is first parsed into a typed ResponseResult, then its data list
     * goes to the topic class mapper, which returns the classes as Section objects. The header
     * comes from createDefaultHeader(1); the body carries only sectionId.
     */
    @Override
    public Single<List<Section>> loadTopicClasses(String sectionId) {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("sectionId", sectionId);
        Map<String, String> header = ForumLocalRequestHeader.createDefaultHeader(1);
        return remoteDataSource.getTopicClass(header, RequestBodyUtil.createJsonBody(requestObject))
            .map(this::parseTopicClasses)
            .map(this::mapTopicClasses);
    }

    /**
     * Body is {"req": ""} and the headers come from createHeader with the values shown; the reply
     * string goes whole to the mapper, with no ResponseResult step as for topic classes.
     */
    @Override
    public Single<UserGrowthInfo> loadUserGrowthInfo() {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("req", "");
        Map<String, String> headers = ForumLocalRequestHeader.createHeader("1000102", 1);
        return remoteDataSource.getUserGrowthInfo(headers, RequestBodyUtil.createJsonBody(requestObject))
            .map(this::parseUserGrowthInfo);
    }

    private Section mapSection(ResponseResult responseResult) throws Throwable {
        return sectionMapper.get().toSection((SectionData) responseResult.getData());
    }

    /**
     * The data must be a list of SectionData; the generic cast does not check the elements.
     */
    private List<Section> mapSectionList(ResponseResult responseResult) throws Throwable {
        return sectionMapper.get().toSectionList((List<SectionData>) responseResult.getData());
    }

    // the topic class response arrives as a raw JSON string
    private ResponseResult<List<TopicClassData>> parseTopicClasses(ModifyLocalResult modifyLocalResult) throws Throwable {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds TopicClassData
        // elements rather than plain maps. A null string makes fromJson return null, and RxJava
        // then ends the Single with a NullPointerException.
        Type type = new TypeToken<ResponseResult<List<TopicClassData>>>() {}.getType();
        return new Gson().fromJson((String) modifyLocalResult.getData(), type);
    }

    private List<Section> mapTopicClasses(ResponseResult responseResult) throws Throwable {
        return topicClassMapper.get().toSections((List<TopicClassData>) responseResult.getData());
    }

    private UserGrowthInfo parseUserGrowthInfo(ModifyLocalResult modifyLocalResult) throws Throwable {
        return userGrowthInfoMapper.get().toUserGrowthInfo((String) modifyLocalResult.getData());
    }
}
