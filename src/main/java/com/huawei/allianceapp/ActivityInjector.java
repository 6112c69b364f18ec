/*
 * Declares four injection entry points, each taking one target object to fill in: three screen
 * classes and an AccountManager2 instance.
 */
package com.huawei.allianceapp;

import com.huawei.allianceapp.features.search.activity.SearchActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.FaceRecognitionPerfectAuthActivity;
import com.huawei.allianceapp.identityverify.entry.SelectDeveloperTypeActivity;

public interface ActivityInjector {

    void injectFaceRecognitionActivity(FaceRecognitionPerfectAuthActivity faceRecognitionPerfectAuthActivity);

    /**
     * Unlike the other three methods, this one takes an AccountManager2 rather than a screen
     * class.
     */
    void injectTarget(AccountManager2 accountManager);

    void injectSearchActivity(SearchActivity searchActivity);

    void injectSelectDeveloperTypeActivity(SelectDeveloperTypeActivity selectDeveloperTypeActivity);

}
