/*
 * Creates CommentUseCase instances on demand for injection, pulling a CommentRepository from the
 * wrapped provider each time.
 */
package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.local.domain.repository.CommentRepository;

import javax.inject.Provider;

public final class CommentUseCase_Factory implements Provider<CommentUseCase> {
  public final Provider<CommentRepository> repositoryProvider;

  public CommentUseCase_Factory(Provider<CommentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommentUseCase get() {
    // No caching here: every call resolves the repository anew and returns a separate
    // CommentUseCase.
    return newInstance(repositoryProvider.get());
  }

  public static CommentUseCase_Factory create(Provider<CommentRepository> repositoryProvider) {
    return new CommentUseCase_Factory(repositoryProvider);
  }

  /**
   * Skips the provider and wraps the given repository directly.
   */
  public static CommentUseCase newInstance(CommentRepository repository) {
    return new CommentUseCase(repository);
  }
}
