/*
 * Static setters that place dependencies straight into the public fields of an H5Api instance, one
 * field per method: the account, the service, the privacy-sign view model, the topic-detail view
 * model and the agreement store. Each method only assigns its field and replaces any earlier
 * value. The H5Api object must therefore already exist when they run, and no argument is checked
 * for null.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.local.presentation.util.H5Api;
import com.huawei.allianceforum.local.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.local.presentation.viewmodel.TopicDetailViewModel;

public final class H5ApiMembersInjector2 implements MembersInjector<H5Api> {

    public static void injectDialogHelper(H5Api api,
                                          AllianceAccount loginManager) {
        api.loginManager = loginManager;
    }

    public static void injectBridge(H5Api api, AllianceService allianceService) {
        api.allianceService = allianceService;
    }

    public static void injectPrivacyViewModel(H5Api api,
                                              PrivacySignViewModel privacySignViewModel) {
        api.privacySignViewModel = privacySignViewModel;
    }

    public static void injectNavigator(H5Api api,
                                       AgreementStore agreementStore) {
        api.agreementStore = agreementStore;
    }

    public static void injectTopicDetailViewModel(H5Api api,
                                                  TopicDetailViewModel topicViewModel) {
        api.topicViewModel = topicViewModel;
    }
}
