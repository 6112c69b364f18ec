package com.huawei.allianceapp;

import com.huawei.allianceapp.processor.interfaces.Callback;

/**
 * The processor Callback (a ResultCallback4 that knows its result class) under the name the
 * work-order, image and agreement callers use.
 *
 * @param <T> result type
 */
public abstract class PhotoCallback<T> extends Callback<T> {
}
