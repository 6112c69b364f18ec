/*
 * Registers the forum's JS bridge handlers: init just calls registerHandlers, which binds the
 * refresh_token and login actions under the common module name.
 */
package com.huawei.allianceforum.common;

import com.huawei.allianceforum.common.controller.h5api.LoginJS;
import com.huawei.allianceforum.common.controller.h5api.RefreshTokenJS;
import com.huawei.jsbridge.handler.CustomizedHandler;

/**
 * 转载能力注册处理器
 */
public class CommonModule {

    /**
     * js模块初始化
     */
    public static void init() {
        registerHandlers();
    }

    public static void registerHandlers() {
        CustomizedHandler.register("common", "refresh_token", new RefreshTokenJS());
        CustomizedHandler.register("common", "login", new LoginJS());
    }
}
