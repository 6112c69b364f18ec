package com.huawei.allianceapp.beans.metadata.base;

/**
 * OS Type
 */
public interface OsType {

    /**
     * Android OS
     */
    String ANDROID = "android";
}
