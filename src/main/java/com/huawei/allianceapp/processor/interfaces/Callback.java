package com.huawei.allianceapp.processor.interfaces;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result callback shared by the processors, handlers and helpers. Each caller reports through the
 * forms it knows, and each listener overrides only those it needs; the others do nothing.
 *
 * @param <T> result type
 */
public abstract class Callback<T> {
    public void onSuccess(T result) {
    }

    public void onSuccess() {
    }

    public void onResult(T result) {
    }

    public void onResponse(T response) {
    }

    public void onFailure(int errorCode) {
    }

    public void onFailure(String errorCode) {
    }

    public void onError(int errorCode) {
    }

    public void onError(String errorMessage) {
    }

    public void onComplete() {
    }

    public void onFinish() {
    }

    /**
     * The class of T, read from the type argument the listener subclass gives to Callback. A
     * raw listener gets Object.
     *
     * @return result class
     */
    @SuppressWarnings("unchecked")
    public Class<T> getResultClass() {
        Type type = getClass().getGenericSuperclass();
        while (type instanceof Class && type != Callback.class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) {
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (arg instanceof Class) {
                return (Class<T>) arg;
            }
        }
        return (Class<T>) Object.class;
    }
}
