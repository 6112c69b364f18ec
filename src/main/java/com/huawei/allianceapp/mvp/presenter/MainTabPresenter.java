/*
 * Presenter for the main tab: the constructor only registers the view with the base presenter, and
 * refreshMainTab only writes a log entry without loading anything or touching the view.
 */
package com.huawei.allianceapp.mvp.presenter;

import android.content.Context;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.mvp.presenter.interfaces.IMainTabPresenter;
import com.huawei.allianceapp.mvp.view.interfaces.IMainTabView;
import com.huawei.openplatform.abl.mvp.BasePresenter;

public class MainTabPresenter extends BasePresenter<IMainTabView> implements IMainTabPresenter {
    public MainTabPresenter(Context context, IMainTabView view) {
        setView(view);
    }

    @Override
    public void refreshMainTab() {
        AlianceAppLog.e("MainTabPresenter", "load main pages");
    }
}
