/*
 * Builds a new ForumService on every get() call, from a ForumApi taken from its provider at once
 * and from the Instance provider wrapped by LazyUtils.lazy rather than being read.
 */
package com.huawei.allianceapp;

public final class ForumServiceFactory implements ValueProvider<ForumService> {
    public final ValueProvider<ForumApi> forumApiProvider;

    public final ValueProvider<Instance> instanceProvider;

    public ForumServiceFactory(
            ValueProvider<ForumApi> forumApiProviderIn,
            ValueProvider<Instance> instanceProviderIn) {
        forumApiProvider = forumApiProviderIn;
        instanceProvider = instanceProviderIn;
    }

    public static ForumServiceFactory create(
            ValueProvider<ForumApi> forumApiProviderIn,
            ValueProvider<Instance> instanceProviderIn) {
        return new ForumServiceFactory(forumApiProviderIn, instanceProviderIn);
    }

    public static ForumService newForumService(ForumApi forumApiIn, Lazy2<Instance> instanceIn) {
        return new ForumService(forumApiIn, instanceIn);
    }

    @Override
    public ForumService get() {
        // forumApiProvider.get() runs on each call, while instanceProvider.get() is not called
        // here.
        return newForumService(forumApiProvider.get(), LazyUtils.lazy(instanceProvider));
    }
}
