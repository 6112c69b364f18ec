/*
 * Builds a new ForumRepository on every get(). The ForumApi is taken from its e33 right away,
 * while the Dependency2 and TopicClassConverter e33 values are passed through ea0.b into the jy1
 * form that the constructor takes.
 */
package com.huawei.allianceapp;

public final class ForumRepositoryFactory implements e33<ForumRepository> {

    public final e33<ForumApi> forumApiProvider;

    public final e33<Dependency2> dependencyProvider;

    public final e33<TopicClassConverter> converterProvider;

    public ForumRepositoryFactory(e33<ForumApi> forumApiProvider, e33<Dependency2> dependencyProvider, e33<TopicClassConverter> converterProvider) {
        this.forumApiProvider = forumApiProvider;
        this.dependencyProvider = dependencyProvider;
        this.converterProvider = converterProvider;
    }

    public static ForumRepositoryFactory create(e33<ForumApi> forumApiProvider, e33<Dependency2> dependencyProvider, e33<TopicClassConverter> converterProvider) {
        return new ForumRepositoryFactory(forumApiProvider, dependencyProvider, converterProvider);
    }

    public static ForumRepository newInstance(ForumApi forumApi, jy1<Dependency2> dependency, jy1<TopicClassConverter> converter) {
        return new ForumRepository(forumApi, dependency, converter);
    }

    @Override
    public ForumRepository get() {
        // Only forumApiProvider.get() is called here; the other two providers are handed to ea0.b
        // rather than read directly.
        return newInstance(forumApiProvider.get(), ea0.b(dependencyProvider), ea0.b(converterProvider));
    }
}
