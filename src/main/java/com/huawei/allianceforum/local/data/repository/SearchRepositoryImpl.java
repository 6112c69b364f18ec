/*
 * Each method emits a list of SearchKeyWords built by the lazily obtained SearchMapper: cached
 * keywords and remote suggestions are string lists passed to fromNameList, while hot keywords are
 * a data list passed to fromDataList. Remote requests post JSON bodies through RemoteDataSource.
 */
package com.huawei.allianceforum.local.data.repository;

import com.google.gson.JsonObject;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.RequestBodyUtil;
import com.huawei.allianceforum.local.data.mapper.SearchMapper;
import com.huawei.allianceforum.local.data.source.local.KeyWordCacheSource;
import com.huawei.allianceforum.local.data.source.remote.RemoteDataSource;
import com.huawei.allianceforum.local.domain.model.SearchKeyWords;
import com.huawei.allianceforum.local.domain.repository.SearchRepository;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Search keyword repository. Saving, history and clearing are served synchronously from the
 * local keyword cache; hot keywords and suggestions (associated words) come from the remote source.
 */
public class SearchRepositoryImpl implements SearchRepository {
    public RemoteDataSource remoteDataSource;

    public KeyWordCacheSource keyWordCache;

    public Lazy<SearchMapper> mapper;

    public SearchRepositoryImpl(RemoteDataSource remoteDataSource, Lazy<SearchMapper> mapper,
        KeyWordCacheSource keyWordCache) {
        this.remoteDataSource = remoteDataSource;
        this.mapper = mapper;
        this.keyWordCache = keyWordCache;
    }

    /**
     * Single.just takes an already computed value, so the keyword is added to the cache when this
     * method is called, on the calling thread, even if the Single is never subscribed; it emits
     * the list addKeyword returned.
     */
    @Override
    public Single<List<SearchKeyWords>> saveSearchKeyword(String key) {
        return Single.just(mapper.get().fromNameList(keyWordCache.addKeyword(key)));
    }

    @Override
    public Single<List<SearchKeyWords>> loadHistoryKeywords() {
        return Single.just(mapper.get().fromNameList(keyWordCache.getKeywords()));
    }

    @Override
    public Single<List<SearchKeyWords>> loadHotKeywords() {
        JsonObject requestObject = new JsonObject();
        return remoteDataSource.getHotSearch(RequestBodyUtil.createJsonBody(requestObject)).map(
            this::mapKeyWordList);
    }

    /**
     * Also eager: the cache is cleared at call time and its boolean result is wrapped.
     */
    @Override
    public Single<Boolean> clearSearchHistory() {
        return Single.just(keyWordCache.clearKeywords());
    }

    /**
     * returnNum is sent as the string "10", not as a number, and key goes into query unchanged.
     */
    @Override
    public Single<List<SearchKeyWords>> loadSuggestions(String key) {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("query", key);
        requestObject.addProperty("returnNum", "10");
        return remoteDataSource.getAssociationalWords(RequestBodyUtil.createJsonBody(requestObject)).map(
            this::mapSearchResult);
    }

    /**
     * The data must be a list of strings; the generic cast does not check the elements.
     */
    private List<SearchKeyWords> mapSearchResult(ResponseResult responseResult) throws Throwable {
        return mapper.get().fromNameList((List<String>) responseResult.getData());
    }

    private List<SearchKeyWords> mapKeyWordList(ResponseResult responseResult) throws Throwable {
        return mapper.get().fromDataList((List) responseResult.getData());
    }
}
