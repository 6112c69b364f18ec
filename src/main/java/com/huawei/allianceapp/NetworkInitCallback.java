/*
 * Receives the outcome of NetworkKit initialization and logs success or failure under the
 * RemoteRestClient tag. The client passed to the constructor is not stored.
 */
package com.huawei.allianceapp;

import com.huawei.hms.network.NetworkKit;

// 网络核心能力初始化结果回调
public class NetworkInitCallback extends NetworkKit.Callback {
    public NetworkInitCallback(RemoteRestClient client) {
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            Preconditions2.info("RemoteRestClient", "Networkkit init success");
        } else {
            Preconditions2.info("RemoteRestClient", " Networkkit init failed");
        }
    }
}
