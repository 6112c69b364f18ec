package com.huawei.allianceapp;

import com.huawei.allianceapp.processor.interfaces.Callback;

/**
 * Callback of the work-order, image and agreement requests: the processor Callback, a
 * ResultCallback4 that knows its result class.
 *
 * @param <T> result type
 */
public abstract class PhotoCallback<T> extends Callback<T> {
}
