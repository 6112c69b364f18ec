/*
 * Assigns H5Api's dependencies with one static method per field. Each method is a plain field
 * write with no check, so calling it again overwrites the earlier value, and the setters can run
 * in any order because each touches a separate field.
 */
package com.huawei.allianceforum.overseas.presentation.util;

import com.huawei.allianceforum.common.data.source.remote.interceptor.PrivacySignFlag;
import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;
import com.huawei.allianceforum.overseas.presentation.viewmodel.TopicDetailViewModel;

/**
 * Dagger calls these static setters after H5Api is constructed. The target fields must stay
 * non-private so the generated code can assign them.
 */
public final class H5Api_MembersInjector {
  /**
   * A null login manager is stored as it is, because nothing here checks the argument.
   */
  public static void injectLoginManager(H5Api instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectTopicDetailViewModel(H5Api instance,
      TopicDetailViewModel topicDetailViewModel) {
    instance.topicDetailViewModel = topicDetailViewModel;
  }

  public static void injectPrivacySignViewModel(H5Api instance,
      PrivacySignViewModel privacySignViewModel) {
    instance.privacySignViewModel = privacySignViewModel;
  }

  public static void injectLoginRepository(H5Api instance, LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  /**
   * H5Api reads this privacy-sign flag object through its own field once this write has happened.
   */
  public static void injectSignFlag(H5Api instance, PrivacySignFlag signFlag) {
    instance.signFlag = signFlag;
  }

  public static void injectEventReporter(H5Api instance, EventReporter eventReporter) {
    instance.eventReporter = eventReporter;
  }
}
