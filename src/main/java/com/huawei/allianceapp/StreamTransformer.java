/*
 * Declares a single-method interface that turns an Observable2 upstream into a MaybeSource.
 */
package com.huawei.allianceapp;

@FunctionalInterface
public interface StreamTransformer<Upstream, Downstream> {

    MaybeSource<Downstream> apply(Observable2<Upstream> upstream);
}
