/*
 * Serves forum search data: suggestions and history come from a local store, while hot searches
 * and associated words come from the remote API. Each list is converted to search items by the
 * lazily fetched SearchService. Local methods read the store at call time, since their values are
 * built before being wrapped in Single.just. Remote methods issue the request and map the
 * response's data list.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.data.model.ResponseResult;

import java.util.List;
import com.google.gson.JsonObject;

public class RemoteSearchRepository implements SearchRepository {

    public ForumApi api;
    public Lazy2<SearchService> serviceProvider;
    public LocalSearchStore localStore;

    public RemoteSearchRepository(
            ForumApi api,
            Lazy2<SearchService> serviceProvider,
            LocalSearchStore localStore
    ) {
        this.api = api;
        this.serviceProvider = serviceProvider;
        this.localStore = localStore;
    }

    @Override
    public Single<List<SearchItem>> searchLocal(String query) {
        return Single.just(
                serviceProvider.get().toSearchItems(localStore.search(query))
        );
    }

    @Override
    public Single<List<SearchItem>> getLocalHistory() {
        return Single.just(
                serviceProvider.get().toSearchItems(
                        localStore.getHistory()
                )
        );
    }

    @Override
    public Single<List<SearchItem>> getDefaultResults() {
        // Sends an empty JSON object as the request body.
        return api
                .getHotSearch(RequestBodies.toRequestBody(new JsonObject()))
                .map(this::mapDefaultResults);
    }

    @Override
    public Single<Boolean> hasLocalHistory() {
        return Single.just(localStore.hasHistory());
    }

    @Override
    public Single<List<SearchItem>> searchRemote(String query) {
        JsonObject params = new JsonObject();
        params.addProperty("query", query);
        // The result count is sent as the string 10, not as a number.
        params.addProperty("returnNum", "10");
        return api
                .getAssociationalWords(RequestBodies.toRequestBody(params))
                .map(this::mapSearchResults);
    }

    public final List mapSearchResults(ResponseResult result) throws Throwable {
        // The response data is cast to a raw List, so toSearchItems alone decides how its elements
        // are read.
        return serviceProvider.get().toSearchItems((List) result.getData());
    }

    public final List mapDefaultResults(ResponseResult result) throws Throwable {
        return serviceProvider.get().toDefaultItems((List) result.getData());
    }

}
