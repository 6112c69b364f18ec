package com.huawei.allianceapp;

/**
 * Presenter of an MVP page: the page attaches itself as the view when it is created and detaches
 * when it is destroyed.
 *
 * @param <V> view type
 */
public interface MvpPresenter<V> {
    void attachView(V view);

    void detachView();
}
