/*
 * Helpers for RxJava Single chains. One moves subscription work onto the computation scheduler and
 * delivers results on the Android main thread. The other builds an error Consumer that logs a tag
 * and forwards the error.
 */
package com.huawei.allianceapp;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtils {
    public static <T> SingleTransformer<T, T> asyncTransformer() {
        return s -> RxUtils.applySchedulers(s);
    }

    public static <T> SingleSource<T> applySchedulers(Single<T> single) {
        return single
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the tag is logged, not the Throwable itself, and a null callback makes this a log-only
     * handler.
     */
    public static void logAndNotify(String tag, Consumer<Throwable> callback, Throwable err) throws Throwable {
        AppLog.logDebug("RxUtils", tag);
        if (callback != null) {
            callback.accept(err);
        }
    }

    public static Consumer<Throwable> errorConsumer(@Nullable String tag,
                                                          @Nullable Consumer<Throwable> callback) {
        return err -> logAndNotify(tag, callback, err);
    }
}
