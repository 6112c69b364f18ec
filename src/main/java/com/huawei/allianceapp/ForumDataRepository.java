/*
 * Record repository over the forum draft API. queryPage fetches the user's drafts and converts
 * them to items, and queryById deletes one draft by topic id and reports the outcome as a view
 * state. Both build the request body from a fresh cu1 and map the rv3 result with n. The converter
 * is taken from converterProvider at conversion time.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.data.model.ResponseResult;

import java.util.List;

/**
 * 草稿箱
 *
 */
public class ForumDataRepository implements RecordRepository {

    public final ForumApi api;

    public final Lazy2<TopicConverter> converterProvider;

    /**
     * @param api             api
     * @param converterProvider converterProvider
     */
    public ForumDataRepository(ForumApi api, Lazy2<TopicConverter> converterProvider) {
        this.api = api;
        this.converterProvider = converterProvider;
    }

    /**
     * @param page     page
     * @param pageSize pageSize
     * @param <T>      T
     * @return data
     */
    @Override
    public <T extends ItemInfo> rv3<List<T>> queryPage(int page, int pageSize) {
        cu1 content = new cu1();
        return api.getMyDrafts(RequestBodies.toRequestBody(content))
                .n(result -> convertData(result));
    }

    /**
     * @param token token
     * @return ViewState
     */
    @Override
    public rv3<ViewState> queryById(String token) {
        cu1 content = new cu1();
        // The token argument is sent as the topicId field of the delete request.
        content.l("topicId", token);
        return api.deleteTopicDraft(RequestBodies.toRequestBody(content))
                .n(result -> toResult(result));
    }

    /**
     * Success gives enabled true. On failure enabled is false, and visible is set true only for
     * status code 92211001 and false for any other code.
     */
    private static ViewState toResult(ResponseResult rsp) throws Throwable {
        ViewState state = new ViewState();
        if (rsp.isSuccess()) {
            state.setEnabled(true);
        } else {
            state.setEnabled(false);
            state.setVisible(rsp.getStatusCode() == 92211001);
        }
        return state;
    }

    private <T extends ItemInfo> List<T> convertData(ResponseResult response) throws Throwable {
        // The response data is cast to a raw List without a check; a payload that is not a list
        // throws ClassCastException here.
        return converterProvider.get().convertList((List) response.getData());
    }
}
