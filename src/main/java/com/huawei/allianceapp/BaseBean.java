package com.huawei.allianceapp;

/**
 * Base of the app's plain data beans; it holds no state.
 */
public class BaseBean {
}
