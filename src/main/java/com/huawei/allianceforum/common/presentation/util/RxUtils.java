package com.huawei.allianceforum.common.presentation.util;

import androidx.annotation.Nullable;

import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * RXJava3 util class.
 */
public class RxUtils {

    /**
     * 返回一个对Single应用scheduleIoMain的SingleTransformer
     *
     * @param <T> object
     * @return SingleTransformer<T, T> object
     */
    public static <T> SingleTransformer<T, T> ioMainTransformer() {
        // A method reference to scheduleIoMain, meant for Single.compose so every caller gets the
        // same scheduling.
        return RxUtils::scheduleIoMain;
    }

    /**
     * 为Single指定订阅和观察所用的调度器
     *
     * @param single single object
     * @param <T>    generic type
     * @return single object
     */
    public static <T> SingleSource<T> scheduleIoMain(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处理RxJava的错误：记录消息，并将错误交给回调（如有）
     *
     * @param message  the error message
     * @param callback the callback
     * @param error    the error
     */
    public static void handleError(String message, Consumer<Throwable> callback, Throwable error) throws Throwable {
        // The message is logged even when there is no callback. The error itself is not logged,
        // only handed on.
        AllianceAppForumLog.logDebug(message);
        // With a null callback the error ends here after logging.
        if (callback != null) {
            callback.accept(error);
        }
    }

    /**
     * 错误处理者
     *
     * @param message the error message
     * @param handler the handler
     * @return throwable Consumer
     */
    public static Consumer<Throwable> errorHandler(@Nullable String message, @Nullable Consumer<Throwable> handler) {
        // Both arguments may be null; a null handler makes the returned consumer only log. The
        // RxJava Consumer.accept signature allows the Throwable that handleError declares.
        return error -> handleError(message, handler, error);
    }
}
