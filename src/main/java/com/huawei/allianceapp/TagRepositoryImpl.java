/*
 * Fetches forum tags over HTTP. Each query builds a cu1 request body from paging and tag fields,
 * sends it through the matching api call, and converts the ResponseResult with a mapper from
 * mapperProvider. There are three queries: a tag list, one tag's detail and a tag search with a
 * total count.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;

import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.TagData;

import java.util.List;

public class TagRepositoryImpl implements TagRepository {
    public final HttpConfig api;
    /**
     * get() is called once for each mapped response, not once at construction.
     */
    public final jy1<TopicTagMapper> mapperProvider;

    public TagRepositoryImpl(HttpConfig api, jy1<TopicTagMapper> mapperProvider) {
        this.api = api;
        this.mapperProvider = mapperProvider;
    }

    /**
     * The response data is cast to a raw List. A response whose data is not a list fails inside
     * the mapping step.
     */
    private List<ContentEntry> mapTagList(ResponseResult responseResult) throws Throwable {
        return this.mapperProvider.get().toEntryList((List) responseResult.getData());
    }

    @Override // com.huawei.allianceapp.TagRepository
    public rv3<List<ContentEntry>> getTagList(int pageSize, int pageIndex, int orderBy, String tagName) {
        cu1 jsonObject = new cu1();
        jsonObject.k("pageSize", pageSize);
        jsonObject.k("pageIndex", pageIndex);
        jsonObject.k("orderBy", orderBy);
        // A null or whitespace-only name is left out of the request entirely. Otherwise the
        // trimmed name is sent, so "  java " goes out as "java".
        if (tagName != null && !TextUtils.isEmpty(tagName.trim())) {
            jsonObject.l("tagName", tagName.trim());
        }
        return this.api.queryTagList(RequestBodyFactory.create(jsonObject)).n(responseResult -> mapTagList(responseResult));
    }

    @Override // com.huawei.allianceapp.TagRepository
    public rv3<ContentEntry> getTag(String str) {
        cu1 jsonObject = new cu1();
        // The id is sent exactly as given, with no trimming or blank check.
        jsonObject.l("tagId", str);
        return this.api.queryTagDetail(RequestBodyFactory.create(jsonObject)).n(responseResult -> mapTagData(responseResult));
    }

    @Override // com.huawei.allianceapp.TagRepository
    public rv3<TagPage> searchTags(int pageSize, int pageIndex, int orderBy, String tagName) {
        cu1 jsonObject = new cu1();
        jsonObject.k("pageSize", pageSize);
        jsonObject.k("pageIndex", pageIndex);
        jsonObject.k("orderBy", orderBy);
        // Unlike in getTagList, tagName must not be null here, since it is trimmed without a
        // check. A blank name is sent as an empty string.
        jsonObject.l("tagName", tagName.trim());
        return this.api.searchTagList(RequestBodyFactory.create(jsonObject)).n(responseResult -> mapTagPage(responseResult));
    }

    public final ContentEntry mapTagData(ResponseResult responseResult) throws Throwable {
        return this.mapperProvider.get().toEntry((TagData) responseResult.getData());
    }

    public final TagPage mapTagPage(ResponseResult responseResult) throws Throwable {
        // Passes the response's total count along with the list, so the page keeps the overall
        // size.
        return this.mapperProvider.get().toTagPage((List) responseResult.getData(), responseResult.getTotalCount());
    }
}
