/*
 * Declares the injection entry points of the component. Each method fills the injectable fields of
 * the activity or manager instance passed to it.
 */
package com.huawei.allianceapp.di.component;

import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.features.search.activity.SearchActivity;
import com.huawei.allianceapp.identityverify.activity.personal.local.FaceRecognitionPerfectAuthActivity;
import com.huawei.allianceapp.identityverify.entry.SelectDeveloperTypeActivity;

public interface AllianceComponent {
    void injectSelectDeveloperTypeActivity(SelectDeveloperTypeActivity entryActivity);

    void injectFaceRecognitionPerfectAuthActivity(FaceRecognitionPerfectAuthActivity authActivity);

    void injectUserAuthManager(UserAuthManager authActivity);

    void injectSearchActivity(SearchActivity searchActivity);

}
