package com.huawei.allianceapp.mvp.base;

import com.huawei.allianceapp.MvpPresenter;
import com.huawei.openplatform.abl.mvp.BasePresenter;
import com.huawei.openplatform.abl.mvp.IView;

/**
 * Presenter of the app's MVP pages. BaseMVPFragment attaches the page as the view after
 * creating the presenter and detaches it when the page is destroyed, so a result that arrives
 * later finds no view.
 */
public class AllianceBasePresenter<V extends IView> extends BasePresenter<V> implements MvpPresenter<V> {
    @Override
    public void attachView(V view) {
        setView(view);
    }

    @Override
    public void detachView() {
        setView(null);
    }
}
