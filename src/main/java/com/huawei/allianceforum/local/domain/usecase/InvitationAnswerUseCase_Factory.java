/*
 * Supplies InvitationAnswerUseCase through a javax.inject Provider, deferring the lookup of
 * InvitationAnswerRepository until get is called rather than at construction.
 */
package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.local.domain.repository.InvitationAnswerRepository;

import javax.inject.Provider;

public final class InvitationAnswerUseCase_Factory
    implements Provider<InvitationAnswerUseCase> {
  public final Provider<InvitationAnswerRepository> repositoryProvider;

  public InvitationAnswerUseCase_Factory(
      Provider<InvitationAnswerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InvitationAnswerUseCase get() {
    // Each call fetches the repository from repositoryProvider and constructs a new use case, so
    // two calls give two objects.
    return newInstance(repositoryProvider.get());
  }

  public static InvitationAnswerUseCase_Factory create(
      Provider<InvitationAnswerRepository> repositoryProvider) {
    return new InvitationAnswerUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers holding a repository.
   */
  public static InvitationAnswerUseCase newInstance(InvitationAnswerRepository repository) {
    return new InvitationAnswerUseCase(repository);
  }
}
