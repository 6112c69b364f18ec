/*
 * Provider that builds a new ForumTopicRepository on each get call from an HttpConfig and a
 * deferred TopicConverter, each taken from its own provider; create only wraps the two providers.
 */
package com.huawei.allianceapp;

public final class ForumTopicRepositoryFactory implements Provider<ForumTopicRepository> {
    public final Provider<HttpConfig> configProvider;
    public final Provider<TopicConverter> converterProvider;

    public ForumTopicRepositoryFactory(Provider<HttpConfig> configProvider,
                                       Provider<TopicConverter> converterProvider) {
        this.configProvider = configProvider;
        this.converterProvider = converterProvider;
    }

    public static ForumTopicRepositoryFactory create(Provider<HttpConfig> configProvider,
                                                     Provider<TopicConverter> converterProvider) {
        return new ForumTopicRepositoryFactory(configProvider, converterProvider);
    }

    public static ForumTopicRepository createWith(HttpConfig config,
                                                  Lazy2<TopicConverter> converter) {
        return new ForumTopicRepository(config, converter);
    }

    @Override
    public ForumTopicRepository get() {
        // Resolves the HttpConfig immediately but passes the converter provider wrapped by
        // LazyUtils.lazy instead of a resolved converter.
        return createWith(configProvider.get(), LazyUtils.lazy(converterProvider));
    }
}
