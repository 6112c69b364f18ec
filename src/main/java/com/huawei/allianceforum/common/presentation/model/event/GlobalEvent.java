package com.huawei.allianceforum.common.presentation.model.event;

/**
 * 全局事件，顶层类
 */
public class GlobalEvent {
}
