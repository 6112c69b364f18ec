/*
 * Provides TagUseCase objects, which pass the TagRepository from the held provider up to
 * BaseTagUseCase.
 */
package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.local.domain.repository.TagRepository;

import javax.inject.Provider;

public final class TagUseCase_Factory implements Provider<TagUseCase> {
  public final Provider<TagRepository> repositoryProvider;

  public TagUseCase_Factory(Provider<TagRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TagUseCase get() {
    // Every call resolves the repository and constructs a separate TagUseCase.
    return newInstance(repositoryProvider.get());
  }

  public static TagUseCase_Factory create(Provider<TagRepository> repositoryProvider) {
    return new TagUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs from a given repository, skipping the provider.
   */
  public static TagUseCase newInstance(TagRepository repository) {
    return new TagUseCase(repository);
  }
}
