/*
 * Dependency-injection factory that builds a new SessionViewModel on each get. It passes the
 * ForumApi value and a lazy handle to the TopicTagMapper2 provider.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class SessionViewModelFactory implements Provider {
    public final Provider<ForumApi> dataSourceProvider;
    public final Provider<TopicTagMapper2> repositoryProvider;

    public SessionViewModelFactory(Provider<ForumApi> provider, Provider<TopicTagMapper2> provider2) {
        this.dataSourceProvider = provider;
        this.repositoryProvider = provider2;
    }

    @Override
    public SessionViewModel get() {
        // DoubleCheck.lazy waits to ask repositoryProvider until the value is first read, then
        // returns that same instance on every later read.
        return newInstance(this.dataSourceProvider.get(), DoubleCheck.lazy(this.repositoryProvider));
    }

    public static SessionViewModelFactory create(Provider<ForumApi> provider, Provider<TopicTagMapper2> provider2) {
        return new SessionViewModelFactory(provider, provider2);
    }

    public static SessionViewModel newInstance(ForumApi forumApi, Lazy2<TopicTagMapper2> lazy) {
        return new SessionViewModel(forumApi, lazy);
    }
}
