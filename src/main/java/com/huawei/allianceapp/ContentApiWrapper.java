/*
 * Forwards page fetches unchanged to the ContentModel held by the ModelPresenter base and returns
 * that model's observable.
 */
package com.huawei.allianceapp;

/**
 * content api wrapper
 */
public class ContentApiWrapper extends ModelPresenter<ContentModel> {
    public ContentApiWrapper(ContentModel model) {
        super(model);
    }

    public BaseObservable<ContentPage> fetchPage(int pageNumber, int pageSize, int loadType, String lastRecord) {
        return super.model.fetchPage(pageNumber, pageSize, loadType, lastRecord);
    }
}
