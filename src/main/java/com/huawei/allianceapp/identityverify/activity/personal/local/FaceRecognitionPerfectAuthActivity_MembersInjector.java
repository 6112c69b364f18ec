/*
 * Sets FaceRecognitionPerfectAuthActivity's model field: injectMembers creates a new GetInfoModel
 * on every call and passes it to injectModel, which assigns it.
 */
package com.huawei.allianceapp.identityverify.activity.personal.local;

import com.huawei.allianceapp.features.model.GetInfoModel;

import dagger.MembersInjector;

public final class FaceRecognitionPerfectAuthActivity_MembersInjector
        implements MembersInjector<FaceRecognitionPerfectAuthActivity> {
    @Override
    public void injectMembers(FaceRecognitionPerfectAuthActivity instance) {
        injectModel(instance, new GetInfoModel());
    }

    public static void injectModel(FaceRecognitionPerfectAuthActivity instance, GetInfoModel model) {
        instance.model = model;
    }
}
