/*
 * Provider that builds a new CommentMapper on every get(), asking its UserMapper and TopicMapper
 * providers for their instances at that moment. newInstance builds a mapper directly from ready
 * dependencies, and create wraps the two providers in a factory.
 */
package com.huawei.allianceforum.overseas.data.mapper;

import javax.inject.Provider;

public final class CommentMapper_Factory implements Provider<CommentMapper> {
  public final Provider<UserMapper> userMapperProvider;

  public final Provider<TopicMapper> topicMapperProvider;

  public CommentMapper_Factory(Provider<UserMapper> userMapperProvider,
      Provider<TopicMapper> topicMapperProvider) {
    this.userMapperProvider = userMapperProvider;
    this.topicMapperProvider = topicMapperProvider;
  }

  @Override
  public CommentMapper get() {
    // Whether the same mapper instances are reused across calls depends on the providers that were
    // supplied.
    return newInstance(userMapperProvider.get(), topicMapperProvider.get());
  }

  public static CommentMapper_Factory create(Provider<UserMapper> userMapperProvider,
      Provider<TopicMapper> topicMapperProvider) {
    return new CommentMapper_Factory(userMapperProvider, topicMapperProvider);
  }

  public static CommentMapper newInstance(UserMapper userMapper, TopicMapper topicMapper) {
    return new CommentMapper(userMapper, topicMapper);
  }
}
