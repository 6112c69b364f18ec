/*
 * Injection entry point through which AllianceRetrofit.init receives its RestClient.
 */
package com.huawei.alliance.base.network.component;

import com.huawei.alliance.base.network.api.AllianceRetrofit;

public interface NetComponent {
    void inject(AllianceRetrofit retrofit);
}
