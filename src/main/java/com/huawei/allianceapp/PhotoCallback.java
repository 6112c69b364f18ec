package com.huawei.allianceapp;

/**
 * ResultCallback4 under the name the work-order, image and agreement callers use.
 *
 * @param <T> result type
 */
public abstract class PhotoCallback<T> extends ResultCallback4<T> {
}
