package com.huawei.allianceapp;

import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.di.component.AllianceComponent;
import com.huawei.allianceapp.di.component.DaggerAllianceComponent;
import com.huawei.allianceapp.features.search.activity.SearchActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.FaceRecognitionPerfectAuthActivity;
import com.huawei.allianceapp.identityverify.entry.SelectDeveloperTypeActivity;

/**
 * Holds the app's injection component (DaggerAllianceComponent) and fills the injected fields of
 * the objects handed to it: the login implementation of the account manager at start, the models
 * of the search and verification screens when they open.
 */
public final class ObserverRegistry {
    private static final ObserverRegistry INSTANCE = new ObserverRegistry();

    private final AllianceComponent component = DaggerAllianceComponent.create();

    private ObserverRegistry() {
    }

    public static ObserverRegistry getInstance() {
        return INSTANCE;
    }

    public void addObserver(UserAuthManager accountManager) {
        component.injectUserAuthManager(accountManager);
    }

    public void register(SearchActivity activity) {
        component.injectSearchActivity(activity);
    }

    public void register(SelectDeveloperTypeActivity activity) {
        component.injectSelectDeveloperTypeActivity(activity);
    }

    public void inject(FaceRecognitionPerfectAuthActivity activity) {
        component.injectFaceRecognitionPerfectAuthActivity(activity);
    }
}
