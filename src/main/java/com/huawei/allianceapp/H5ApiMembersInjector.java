/*
 * Field-injection helpers for H5Api: each static method assigns one dependency straight to the
 * matching field of an existing instance, with no checks and no required order between calls.
 * Field names differ from parameter types, such as countryGate receiving an AllianceAccount and
 * hdSession receiving an AllianceService.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.overseas.presentation.util.H5Api;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TopicDetailViewModel;

public final class H5ApiMembersInjector implements MembersInjector<H5Api> {
  public static void injectAnalyticsTracker(H5Api instance, Dependency proxyDependency) {
    instance.analyticsTracker = proxyDependency;
  }

  public static void injectCountryGate(H5Api instance, AllianceAccount proxyDependency) {
    instance.countryGate = proxyDependency;
  }

  public static void injectHdSession(H5Api instance, AllianceService proxyDependency) {
    instance.hdSession = proxyDependency;
  }

  public static void injectPrivacySignViewModel(H5Api instance,
      PrivacySignViewModel privacySignViewModel) {
    instance.privacySignViewModel = privacySignViewModel;
  }

  public static void injectPrivacyFlagStore(H5Api instance, AgreementStore proxyDependency) {
    instance.privacyFlagStore = proxyDependency;
  }

  public static void injectTopicDetailViewModel(H5Api instance,
      TopicDetailViewModel topicDetailViewModel) {
    instance.topicDetailViewModel = topicDetailViewModel;
  }
}
