package com.huawei.allianceapp.mvp.presenter.interfaces;

/**
 * Main tab presenter interface
 *
 */
public interface IMainTabPresenter {

    /**
     * Refresh main tab
     */
    void refreshMainTab();
}
