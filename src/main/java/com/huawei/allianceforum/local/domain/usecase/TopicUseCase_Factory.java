/*
 * Supplies TopicUseCase instances through the Provider interface, each wrapping a TopicRepository
 * taken from the held provider.
 */
package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.local.domain.repository.TopicRepository;

import javax.inject.Provider;

public final class TopicUseCase_Factory implements Provider<TopicUseCase> {
  public final Provider<TopicRepository> repositoryProvider;

  public TopicUseCase_Factory(Provider<TopicRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TopicUseCase get() {
    // Resolution happens per call, so a TopicUseCase is never reused between get calls.
    return newInstance(repositoryProvider.get());
  }

  public static TopicUseCase_Factory create(Provider<TopicRepository> repositoryProvider) {
    return new TopicUseCase_Factory(repositoryProvider);
  }

  /**
   * For callers that already hold a repository.
   */
  public static TopicUseCase newInstance(TopicRepository repository) {
    return new TopicUseCase(repository);
  }
}
