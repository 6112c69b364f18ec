package com.huawei.allianceapp.processor.interfaces;

import com.huawei.allianceapp.ResultCallback4;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result callback of the processors, handlers and helpers: the app's ResultCallback4, so it may be
 * handed to either kind of producer, plus the finish notice and the result class that
 * OpenGwHandler.requestAsync maps the response into.
 *
 * @param <T> result type
 */
public abstract class Callback<T> extends ResultCallback4<T> {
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
