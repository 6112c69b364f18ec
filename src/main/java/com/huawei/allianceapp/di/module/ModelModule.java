/*
 * Supplies the three models used for injection. Each method builds a new object on every call, so
 * any sharing comes from the providers that wrap these methods.
 */
package com.huawei.allianceapp.di.module;

import com.huawei.alliance.oauth.interfaces.AppLoginInterface;
import com.huawei.allianceapp.features.applogin.AppLoginManager;
import com.huawei.allianceapp.features.model.GetInfoModel;
import com.huawei.allianceapp.features.model.SearchModel;

public class ModelModule {
    public AppLoginInterface provideAppLoginManager() {
        return new AppLoginManager();
    }

    public GetInfoModel provideGetInfoModel() {
        return new GetInfoModel();
    }

    public SearchModel provideSearchModel() {
        return new SearchModel();
    }
}
