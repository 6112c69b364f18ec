/*
 * Declares one yes-or-no query taking a size as a long.
 */
package com.huawei.alliance.base.utils;

/**
 * IDownloadUtil interface
 */
public interface IDownloadUtil {
    boolean hasEnoughSpace(long size);
}
