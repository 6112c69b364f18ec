/*
 * Supplies a ForumApi through the javax.inject Provider interface. The ForumApiModule builds it
 * from a RestClient, and the result goes through HttpClients.checkNotNull.
 */
package com.huawei.allianceapp;

import com.huawei.hms.network.restclient.RestClient;
import javax.inject.Provider;

public final class RestServiceFactory implements Provider<ForumApi> {
    public final ForumApiModule module;
    public final Provider<RestClient> clientProvider;

    public RestServiceFactory(ForumApiModule module, Provider<RestClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static RestServiceFactory create(ForumApiModule module, Provider<RestClient> clientProvider) {
        return new RestServiceFactory(module, clientProvider);
    }

    public static ForumApi provideFromClient(ForumApiModule receiver, RestClient client) {
        return HttpClients.checkNotNull(receiver.createForumApi(client));
    }

    @Override
    public ForumApi get() {
        // The client provider is queried on every call, so its own scoping decides whether the
        // same RestClient is reused.
        return provideFromClient(module, clientProvider.get());
    }
}
