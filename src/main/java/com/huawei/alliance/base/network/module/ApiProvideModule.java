package com.huawei.alliance.base.network.module;

/**
 * Api Interface Provider
 *
 */
public class ApiProvideModule {

}
