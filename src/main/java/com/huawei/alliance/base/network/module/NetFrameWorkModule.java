package com.huawei.alliance.base.network.module;

/**
 * Net Framework Provider
 *
 */
public class NetFrameWorkModule {

}
