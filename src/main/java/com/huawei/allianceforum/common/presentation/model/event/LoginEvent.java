package com.huawei.allianceforum.common.presentation.model.event;

/**
 * 登录事件
 */
public class LoginEvent {
}
