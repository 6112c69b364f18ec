package com.huawei.allianceapp;

import com.huawei.allianceapp.processor.interfaces.Callback;

/**
 * Callback of the app's pickers, uploads and checks (onResult, onComplete, onFinish, onSuccess,
 * onFailure, onError), as processor.interfaces.Callback declares them.
 *
 * @param <T> result type
 */
public abstract class ActionCallback<T> extends Callback<T> {
}
