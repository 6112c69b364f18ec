/*
 * Provides NotificationUseCase objects, each wrapping the NotificationRepository that the held
 * provider returns when get runs.
 */
package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.local.domain.repository.NotificationRepository;

import javax.inject.Provider;

public final class NotificationUseCase_Factory implements Provider<NotificationUseCase> {
  public final Provider<NotificationRepository> repositoryProvider;

  public NotificationUseCase_Factory(Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationUseCase get() {
    // Nothing is stored between calls; a new use case is built every time.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static NotificationUseCase_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new NotificationUseCase_Factory(repositoryProvider);
  }

  /**
   * Wraps an existing repository without going through a provider.
   */
  public static NotificationUseCase newInstance(NotificationRepository repository) {
    return new NotificationUseCase(repository);
  }
}
