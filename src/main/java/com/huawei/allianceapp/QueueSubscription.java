package com.huawei.allianceapp;

/**
 * Combines FusableSource with Disposable and declares nothing of its own.
 */
public interface QueueSubscription<T> extends FusableSource<T>, Disposable {
}
