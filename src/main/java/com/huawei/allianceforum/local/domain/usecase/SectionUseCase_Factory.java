/*
 * Hands out SectionUseCase objects via javax.inject Provider, resolving the SectionRepository
 * lazily on each request.
 */
package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.local.domain.repository.SectionRepository;

import javax.inject.Provider;

public final class SectionUseCase_Factory implements Provider<SectionUseCase> {
  public final Provider<SectionRepository> repositoryProvider;

  public SectionUseCase_Factory(Provider<SectionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SectionUseCase get() {
    // A fresh SectionUseCase is returned per call; any sharing of the repository depends on what
    // repositoryProvider returns.
    return newInstance(repositoryProvider.get());
  }

  public static SectionUseCase_Factory create(Provider<SectionRepository> repositoryProvider) {
    return new SectionUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct path when a repository is already available.
   */
  public static SectionUseCase newInstance(SectionRepository repository) {
    return new SectionUseCase(repository);
  }
}
