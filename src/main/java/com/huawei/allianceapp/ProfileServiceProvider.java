/*
 * Provider that builds a new TagRepositoryImpl on every get call from an HttpConfig provider and a
 * TopicTagMapper provider.
 */
package com.huawei.allianceapp;

/**
 * TagRepositoryImpl Provider
 *
 */
public final class ProfileServiceProvider implements e33 {
    public final e33<HttpConfig> sessionProvider;

    public final e33<TopicTagMapper> settingsProvider;

    public ProfileServiceProvider(e33<HttpConfig> sessionProvider, e33<TopicTagMapper> settingsProvider) {
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * create provider
     *
     * @param sessionProvider sessionProvider
     * @param settingsProvider settingsProvider
     *
     * @return ProfileServiceProvider
     */
    public static ProfileServiceProvider create(e33<HttpConfig> sessionProvider, e33<TopicTagMapper> settingsProvider) {
        return new ProfileServiceProvider(sessionProvider, settingsProvider);
    }

    /**
     * new instance
     *
     * @param httpConfig httpConfig
     * @param current current
     *
     * @return TagRepositoryImpl
     */
    public static TagRepositoryImpl newInstance(HttpConfig httpConfig, Lazy2<TopicTagMapper> current) {
        return new TagRepositoryImpl(httpConfig, current);
    }

    @Override
    public TagRepositoryImpl get() {
        // The HttpConfig is fetched now, while the mapper provider is wrapped by LazyUtils.lazy
        // and handed over as a Lazy2 rather than being resolved here.
        return newInstance(sessionProvider.get(), LazyUtils.lazy(settingsProvider));
    }
}
