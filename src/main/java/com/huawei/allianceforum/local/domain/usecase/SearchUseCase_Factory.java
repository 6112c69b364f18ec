/*
 * Turns a SearchRepository provider into a Provider of SearchUseCase, building one use case per
 * request.
 */
package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.local.domain.repository.SearchRepository;

import javax.inject.Provider;

public final class SearchUseCase_Factory implements Provider<SearchUseCase> {
  public final Provider<SearchRepository> repositoryProvider;

  public SearchUseCase_Factory(Provider<SearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchUseCase get() {
    // repositoryProvider.get runs first, and its result becomes the sole constructor argument.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static SearchUseCase_Factory create(Provider<SearchRepository> repositoryProvider) {
    return new SearchUseCase_Factory(repositoryProvider);
  }

  /**
   * Same construction without a provider.
   */
  public static SearchUseCase newInstance(SearchRepository repository) {
    return new SearchUseCase(repository);
  }
}
