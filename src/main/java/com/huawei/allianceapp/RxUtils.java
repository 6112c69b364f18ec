package com.huawei.allianceapp;

import androidx.annotation.Nullable;

public class RxUtils {
    /**
     * Returns a transformer that applies applySchedulers to each stream it receives.
     */
    public static <T> pw3<T, T> asyncTransformer() {
        return s -> RxUtils.applySchedulers(s);
    }

    /**
     * Puts work on the computation scheduler and delivers results on the main scheduler.
     */
    public static mw3 applySchedulers(rv3 single) {
        return single
                .v(SchedulerHolder.getComputationScheduler())
                .o(MainScheduler.getMainScheduler());
    }

    /**
     * Only the tag is logged, not the error. A null callback means the error is just dropped after
     * logging.
     */
    public static void logAndNotify(String tag, ResultCallback<Throwable> callback, Throwable err) throws Throwable {
        TagLog.logDebug(tag);
        if (callback != null) {
            callback.accept(err);
        }
    }

    /**
     * Both tag and callback may be null.
     */
    public static ResultCallback<Throwable> errorConsumer(@Nullable String tag,
                                                          @Nullable ResultCallback<Throwable> callback) {
        return err -> logAndNotify(tag, callback, err);
    }
}
