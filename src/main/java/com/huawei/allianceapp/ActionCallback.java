package com.huawei.allianceapp;

import com.huawei.allianceapp.processor.interfaces.Callback;

/**
 * Callback of the app's pickers, uploads and checks (onResult, onComplete, onFinish, onSuccess,
 * onFailure, onError): processor.interfaces.Callback under the name the screens use.
 *
 * @param <T> result type
 */
public abstract class ActionCallback<T> extends Callback<T> {
}
