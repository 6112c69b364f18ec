/*
 * Dagger members injector for SelectDeveloperTypeActivity: injectMembers gives each activity a
 * newly built GetInfoModel, which injectInfoModel writes straight into its infoModel field.
 */
package com.huawei.allianceapp.identityverify.entry;

import com.huawei.allianceapp.features.model.GetInfoModel;

import dagger.MembersInjector;

public final class SelectDeveloperTypeActivity_MembersInjector implements MembersInjector<SelectDeveloperTypeActivity> {
  @Override
  public void injectMembers(SelectDeveloperTypeActivity instance) {
    injectInfoModel(instance, new GetInfoModel());
  }

  public static void injectInfoModel(SelectDeveloperTypeActivity instance, GetInfoModel infoModel) {
    instance.infoModel = infoModel;
  }
}
