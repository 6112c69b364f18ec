/*
 * Base for observables built on one upstream source; the constructor throws NullPointerException
 * when that source is null.
 */
package com.huawei.allianceapp;

import java.util.Objects;

public abstract class UpstreamOperator<T, R> extends BaseObservable<R> {
    public final BaseObservable<T> source;

    public UpstreamOperator(BaseObservable<T> source2) {
        Objects.requireNonNull(source2, "source is null");
        this.source = source2;
    }
}
