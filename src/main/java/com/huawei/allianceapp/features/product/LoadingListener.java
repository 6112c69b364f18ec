/*
 * A listener with one method that is called when a loading step finishes.
 */
package com.huawei.allianceapp.features.product;

public interface LoadingListener {
    void onLoadingDone();
}
