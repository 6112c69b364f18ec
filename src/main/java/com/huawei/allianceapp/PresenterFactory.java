/*
 * Acts as a provider that builds a new ForumPresenter on each get call. The ForumApi provider is
 * resolved right away. The other three providers are passed through LazyUtils.lazy into the Lazy2
 * values the presenter constructor takes. create is a static equivalent of the constructor, and
 * newPresenter wraps the constructor call.
 */
package com.huawei.allianceapp;

public final class PresenterFactory implements InstanceProvider {
    /**
     * The four providers are fixed at construction and read on each get call.
     */
    public final InstanceProvider<ForumApi> forumApiProvider;

    public final InstanceProvider<ForumRepository> repositoryProvider;

    public final InstanceProvider<TopicClassConverter> converterProvider;

    public final InstanceProvider<UserGrowthParser> parserProvider;

    public PresenterFactory(InstanceProvider<ForumApi> provider, InstanceProvider<ForumRepository> provider2,
                            InstanceProvider<TopicClassConverter> provider3,
                            InstanceProvider<UserGrowthParser> provider4) {
        this.forumApiProvider = provider;
        this.repositoryProvider = provider2;
        this.converterProvider = provider3;
        this.parserProvider = provider4;
    }

    public static PresenterFactory create(InstanceProvider<ForumApi> provider,
                                          InstanceProvider<ForumRepository> provider2,
                                          InstanceProvider<TopicClassConverter> provider3,
                                          InstanceProvider<UserGrowthParser> provider4) {
        return new PresenterFactory(provider, provider2, provider3, provider4);
    }

    public static ForumPresenter newPresenter(ForumApi forumApi, Lazy2<ForumRepository> repository,
                                              Lazy2<TopicClassConverter> converter,
                                              Lazy2<UserGrowthParser> parser) {
        // Passes the arguments straight through; no checks are made here.
        return new ForumPresenter(forumApi, repository, converter, parser);
    }

    @Override
    public ForumPresenter get() {
        // Nothing is cached, so every call returns a different presenter with newly wrapped
        // lazies.
        return newPresenter(this.forumApiProvider.get(), LazyUtils.lazy(this.repositoryProvider),
                LazyUtils.lazy(this.converterProvider), LazyUtils.lazy(this.parserProvider));
    }
}
