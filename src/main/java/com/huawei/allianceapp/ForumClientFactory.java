/*
 * Each get() builds a new ForumNetClient. It pulls the HttpConfig from its provider at that moment
 * and hands over the service client provider wrapped by LazyUtils.toLazy instead of calling that
 * provider here.
 */
package com.huawei.allianceapp;

public final class ForumClientFactory implements e33<ForumNetClient> {
    public final e33<HttpConfig> configProvider;
    public final e33<ForumServiceClient> clientProvider;

    public ForumClientFactory(e33<HttpConfig> configProvider,
                              e33<ForumServiceClient> clientProvider) {
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    public static ForumClientFactory create(e33<HttpConfig> configProvider,
                                            e33<ForumServiceClient> clientProvider) {
        return new ForumClientFactory(configProvider, clientProvider);
    }

    public static ForumNetClient newClient(HttpConfig config,
                                           Lazy2<ForumServiceClient> clientLazy) {
        return new ForumNetClient(config, clientLazy);
    }

    /**
     * Two calls return two distinct ForumNetClient instances, because this factory keeps no client
     * between calls.
     */
    @Override
    public ForumNetClient get() {
        return newClient(this.configProvider.get(), LazyUtils.toLazy(this.clientProvider));
    }
}
