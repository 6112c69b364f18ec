package com.huawei.alliance.base.network.api;

import com.huawei.allianceapp.e33;
import com.huawei.allianceapp.s32;
import com.huawei.hms.network.restclient.RestClient;

/**
 * Assigns AllianceRetrofit.mRestClient from the given provider. injectMRestClient is static, so
 * the component calls it without creating an injector.
 */
public final class AllianceRetrofit_MembersInjector implements s32<AllianceRetrofit> {
    private final e33<RestClient> mRestClientProvider;

    private AllianceRetrofit_MembersInjector(e33<RestClient> mRestClientProvider) {
        this.mRestClientProvider = mRestClientProvider;
    }

    public static s32<AllianceRetrofit> create(e33<RestClient> mRestClientProvider) {
        return new AllianceRetrofit_MembersInjector(mRestClientProvider);
    }

    @Override
    public void injectMembers(AllianceRetrofit instance) {
        // Asks the provider for a value on every injection.
        injectMRestClient(instance, mRestClientProvider.get());
    }

    public static void injectMRestClient(AllianceRetrofit instance, RestClient mRestClient) {
        instance.mRestClient = mRestClient;
    }
}
