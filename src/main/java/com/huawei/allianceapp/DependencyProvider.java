/*
 * Builds ForumRepository instances for injection from two stored providers. Each get() call asks
 * the ForumApi provider for an instance at once. It wraps the ForumDataSource provider with
 * LazyUtils.lazy into a Lazy2, which the repository receives. It then returns a new repository.
 * create is a static shortcut for the constructor, and newInstance is one for the repository
 * constructor.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;

public final class DependencyProvider implements Provider {
    public final Provider<ForumApi> forumApiProvider;
    public final Provider<ForumDataSource> dataSourceProvider;

    public DependencyProvider(Provider<ForumApi> forumApiProvider,
                              Provider<ForumDataSource> dataSourceProvider) {
        this.forumApiProvider = forumApiProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static DependencyProvider create(
            Provider<ForumApi> forumApiProvider,
            Provider<ForumDataSource> dataSourceProvider) {
        return new DependencyProvider(forumApiProvider, dataSourceProvider);
    }

    public static ForumRepository newInstance(ForumApi forumApi, Lazy2<ForumDataSource> dataSource) {
        return new ForumRepository(forumApi, dataSource);
    }

    @Override
    public ForumRepository get() {
        return newInstance(
                forumApiProvider.get(), LazyUtils.lazy(dataSourceProvider));
    }
}
