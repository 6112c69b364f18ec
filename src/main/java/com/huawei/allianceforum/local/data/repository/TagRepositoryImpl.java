/*
 * Fetches tags from the remote source: searchTags sends paging, ordering and an optional name
 * filter, getTag asks for one tag by id, and each reply's data is cast and handed to a lazily
 * obtained TagMapper.
 */
package com.huawei.allianceforum.local.data.repository;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.TagData;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.local.data.mapper.TagMapper;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.repository.TagRepository;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class TagRepositoryImpl implements TagRepository {

    public final RemoteDataSource remoteDataSource;
    public final Lazy<TagMapper> mapper;

    public TagRepositoryImpl(RemoteDataSource remoteDataSource, Lazy<TagMapper> mapper) {
        this.remoteDataSource = remoteDataSource;
        this.mapper = mapper;
    }

    /**
     * pageSize, pageIndex and orderBy are sent as given, unchecked. tagName is trimmed and sent
     * only if something remains: "  java " becomes "java", while null, "" or "   " leave the field
     * out of the body.
     */
    @Override
    public Single<List<Tag>> searchTags(int pageSize, int pageIndex, int orderBy, String tagName) {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("pageSize", pageSize);
        requestObject.addProperty("pageIndex", pageIndex);
        requestObject.addProperty("orderBy", orderBy);
        if (tagName != null && !TextUtils.isEmpty(tagName.trim())) {
            requestObject.addProperty("tagName", tagName.trim());
        }
        return remoteDataSource.getTagList(RequestBodyUtil.createJsonBody(requestObject)).map(
            this::mapTagList);
    }

    /**
     * Only tagId goes into the body; the reply data is cast to TagData in mapTag.
     */
    @Override
    public Single<Tag> getTag(String tagId) {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("tagId", tagId);
        return remoteDataSource.getTagById(RequestBodyUtil.createJsonBody(requestObject)).map(this::mapTag);
    }

    private Tag mapTag(ResponseResult responseResult) throws Throwable {
        return mapper.get().toTag((TagData) responseResult.getData());
    }

    /**
     * The data must be a list of TagData; the generic cast does not check the elements.
     */
    private List<Tag> mapTagList(ResponseResult responseResult) throws Throwable {
        return mapper.get().toTagList((List<TagData>) responseResult.getData());
    }
}
