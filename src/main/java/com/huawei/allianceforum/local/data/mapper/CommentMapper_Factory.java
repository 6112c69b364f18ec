/*
 * Provider that builds a new CommentMapper on every get, drawing a UserMapper and a TopicMapper
 * from its two providers each time.
 */
package com.huawei.allianceforum.local.data.mapper;

import javax.inject.Provider;

/**
 * comment 工厂
 */
public final class CommentMapper_Factory implements Provider<CommentMapper> {
    public final Provider<UserMapper> userMapperProvider;

    public final Provider<TopicMapper> topicMapperProvider;

    public CommentMapper_Factory(Provider<UserMapper> userMapperProvider,
                                 Provider<TopicMapper> topicMapperProvider) {
        this.userMapperProvider = userMapperProvider;
        this.topicMapperProvider = topicMapperProvider;
    }

    public static CommentMapper_Factory create(Provider<UserMapper> userMapperProvider,
            Provider<TopicMapper> topicMapperProvider) {
        return new CommentMapper_Factory(userMapperProvider, topicMapperProvider);
    }

    /**
     * Static path for callers that already hold both mappers, bypassing the providers.
     */
    public static CommentMapper newInstance(UserMapper userMapper, TopicMapper topicMapper) {
        return new CommentMapper(userMapper, topicMapper);
    }

    @Override
    public CommentMapper get() {
        // The user mapper is requested before the topic mapper, matching the constructor's
        // argument order.
        return newInstance(userMapperProvider.get(), topicMapperProvider.get());
    }
}
