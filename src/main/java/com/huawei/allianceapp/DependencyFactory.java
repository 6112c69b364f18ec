package com.huawei.allianceapp;

import javax.inject.Provider;

/**
 * 依赖注入工厂
 */
public final class DependencyFactory implements Provider<ForumFeature> {
    public final Provider<ForumApi> forumApiProvider;

    public final Provider<ForumRepository> repositoryProvider;

    /**
     * constructor
     *
     * @param forumApiProvider forumApiProvider
     * @param repositoryProvider repositoryProvider
     */
    public DependencyFactory(Provider<ForumApi> forumApiProvider, Provider<ForumRepository> repositoryProvider) {
        this.forumApiProvider = forumApiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * create a DependencyFactory.
     *
     * @param forumApiProvider forumApiProvider
     * @param repositoryProvider repositoryProvider
     * @return DependencyFactory
     */
    public static DependencyFactory create(Provider<ForumApi> forumApiProvider, Provider<ForumRepository> repositoryProvider) {
        return new DependencyFactory(forumApiProvider, repositoryProvider);
    }

    /**
     * newInstance
     *
     * @param forumApi forumApi
     * @param repository repository
     * @return ForumFeature
     */
    public static ForumFeature newInstance(ForumApi forumApi, Lazy2<ForumRepository> repository) {
        return new ForumFeature(forumApi, repository);
    }

    @Override
    public ForumFeature get() {
        // Each get() builds a new ForumFeature with a ForumApi taken from its provider now. The
        // repository is handed over as a Lazy2 instead of being fetched here.
        return newInstance(forumApiProvider.get(), LazyUtils.toLazy(repositoryProvider));
    }
}
