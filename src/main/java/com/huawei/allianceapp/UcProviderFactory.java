/*
 * Adapts a supplier of TopicRepository2 into one of TopicRepository, wrapping whatever
 * provider.get() returns in a new TopicRepository on each get call.
 */
package com.huawei.allianceapp;

/**
 * 生成 TopicRepository 对象
 */
public final class UcProviderFactory implements e33<TopicRepository> {
  public final e33<TopicRepository2> provider;

  public UcProviderFactory(e33<TopicRepository2> provider) {
    this.provider = provider;
  }

  @Override
  public TopicRepository get() {
    return newInstance(provider.get());
  }

  public static UcProviderFactory create(e33<TopicRepository2> provider) {
    return new UcProviderFactory(provider);
  }

  public static TopicRepository newInstance(TopicRepository2 topicRepository) {
    return new TopicRepository(topicRepository);
  }
}
