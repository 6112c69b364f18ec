/*
 * Turns tag lookups into JSON request bodies, sends them through RemoteDataSource and maps each
 * ResponseResult into domain tags with a lazily obtained TagMapper. Each public method builds a
 * fresh JsonObject, wraps it with RequestBodyUtil.createJsonBody and chains a private mapper onto
 * the returned Single. searchTags and getTagList use the same remote getTagList call but differ in
 * the fields they send and in whether the server's total count is kept.
 */
package com.huawei.allianceforum.overseas.data.repository;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.TagData;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.overseas.data.mapper.TagMapper;
import com.huawei.allianceforum.overseas.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.overseas.domain.model.WrappedTagList;
import com.huawei.allianceforum.overseas.domain.repository.TagRepository;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class TagRepositoryImpl implements TagRepository {
    public final RemoteDataSource remoteDataSource;
    /**
     * A Dagger Lazy, so the mapper is only obtained when the first response is mapped, not when
     * the repository is constructed.
     */
    public final Lazy<TagMapper> tagMapperLazy;

    /**
     * Constructor of TagRepositoryImpl
     *
     * @param remoteDataSource remoteDataSource
     * @param tagMapper tagMapper
     */
    public TagRepositoryImpl(RemoteDataSource remoteDataSource, Lazy<TagMapper> tagMapper) {
        this.remoteDataSource = remoteDataSource;
        this.tagMapperLazy = tagMapper;
    }

    @Override
    public Single<Tag> getTag(String tagId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tagId", tagId);
        return remoteDataSource.getTagById(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapTag);
    }

    @Override
    public Single<List<Tag>> searchTags(int pageSize, int pageIndex, int orderBy, String tagName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageIndex", pageIndex);
        jsonObject.addProperty("orderBy", orderBy);
        // tagName is optional here: null or whitespace-only values are left out of the request,
        // and others are sent trimmed, e.g. "  ui " goes out as "ui".
        if (tagName != null) {
            String trimTagName = tagName.trim();
            if (!TextUtils.isEmpty(trimTagName)) {
                jsonObject.addProperty("tagName", trimTagName);
            }
        }
        return remoteDataSource.getTagList(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapTagList);
    }

    @Override
    public Single<WrappedTagList> getTagList(int pageSize, int pageIndex, int orderBy, String tagName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageIndex", pageIndex);
        // Unlike searchTags, tagName is trimmed with no null check, so callers must pass a
        // non-null string; a blank name is sent as an empty string.
        jsonObject.addProperty("tagName", tagName.trim());
        return remoteDataSource.getTagList(RequestBodyUtil.createJsonBody(jsonObject))
                .map(this::mapWrappedTagList);
    }

    private Tag mapTag(ResponseResult responseResult) throws Throwable {
        // The payload is cast without a check, so the getTagById response must carry a TagData
        // here.
        TagData tagData = (TagData) responseResult.getData();
        return tagMapperLazy.get().toTag(tagData);
    }

    private List<Tag> mapTagList(ResponseResult responseResult) throws Throwable {
        // The payload is cast to a list of TagData without a check; the mapper turns each entry
        // into a Tag.
        List<TagData> searchTags = (List<TagData>) responseResult.getData();
        return tagMapperLazy.get().toTagList(searchTags);
    }

    private WrappedTagList mapWrappedTagList(ResponseResult responseResult) throws Throwable {
        List<TagData> list = (List<TagData>) responseResult.getData();
        // The server's total count is handed to the mapper together with the page of tags, so the
        // result carries both.
        return tagMapperLazy.get().toWrappedTagList(list, responseResult.getTotalCount());
    }

}
