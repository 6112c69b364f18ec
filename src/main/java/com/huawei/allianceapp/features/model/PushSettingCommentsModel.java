package com.huawei.allianceapp.features.model;

/**
 * Push settings model for comments
 *
 */
public class PushSettingCommentsModel extends BasePushSettingModel {
    /**
     * Holder class: the instance is created when InnerInstance is first initialized, which is on
     * the first getInstance call.
     */
    public static class InnerInstance {
        public static PushSettingCommentsModel instance = new PushSettingCommentsModel();
        public static PushSettingCommentsModel getInstance() {
            return instance;
        }
    }
    /**
     * Private so the holder's instance is the only one. It keeps its own observer list apart from
     * PushSettingModel.
     */
    private PushSettingCommentsModel() {
    }

    /**
     * Obtain the push message setting model instance
     * @return The push message setting model instance
     */
    public static PushSettingCommentsModel getInstance() {
        return InnerInstance.getInstance();
    }
}
