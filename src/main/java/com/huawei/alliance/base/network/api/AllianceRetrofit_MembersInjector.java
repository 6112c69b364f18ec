/*
 * Assigns a RestClient to AllianceRetrofit's package-private mRestClient field. create wraps a
 * provider, and injectMembers pulls one client from it on each call. The static injectMRestClient
 * lets the component set the field directly without building an injector.
 */
package com.huawei.alliance.base.network.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.huawei.hms.network.restclient.RestClient;

public final class AllianceRetrofit_MembersInjector implements MembersInjector<AllianceRetrofit> {
    private final Provider<RestClient> mRestClientProvider;

    private AllianceRetrofit_MembersInjector(Provider<RestClient> mRestClientProvider) {
        this.mRestClientProvider = mRestClientProvider;
    }

    public static MembersInjector<AllianceRetrofit> create(Provider<RestClient> mRestClientProvider) {
        return new AllianceRetrofit_MembersInjector(mRestClientProvider);
    }

    @Override
    public void injectMembers(AllianceRetrofit instance) {
        injectMRestClient(instance, mRestClientProvider.get());
    }

    public static void injectMRestClient(AllianceRetrofit instance, RestClient mRestClient) {
        instance.mRestClient = mRestClient;
    }
}
