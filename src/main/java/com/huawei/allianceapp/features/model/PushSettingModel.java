package com.huawei.allianceapp.features.model;

/**
 * Push Message Settings Model
 *
 */
public class PushSettingModel extends BasePushSettingModel {
    /**
     * Holder class: the instance is created on first use of InnerInstance, through getInstance.
     */
    public static class InnerInstance {
        public static PushSettingModel instance = new PushSettingModel();
        public static PushSettingModel getInstance() {
            return instance;
        }
    }
    /**
     * Private so only the holder creates the single instance.
     */
    private PushSettingModel() {
    }

    /**
     * Obtain the push message setting model instance
     * @return The push message setting model instance
     */
    public static PushSettingModel getInstance() {
        return InnerInstance.getInstance();
    }
}
