package com.huawei.allianceapp.mvp.presenter.interfaces;

/**
 * Home page presenter interface
 *
 */
public interface IHomePagePresenter {

    /**
     * Load home page
     */
    void loadHomePage();
}
