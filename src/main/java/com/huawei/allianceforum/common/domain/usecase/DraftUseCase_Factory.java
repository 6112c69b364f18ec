/*
 * Supplies DraftUseCase instances to dependency injection by taking a DraftRepository from the
 * given provider and passing it to the use case constructor.
 */
package com.huawei.allianceforum.common.domain.usecase;

import com.huawei.allianceforum.common.domain.repository.DraftRepository;

import javax.inject.Provider;

/**
 * DraftUseCase的factory
 *
 */
public final class DraftUseCase_Factory implements Provider<DraftUseCase> {
    public final Provider<DraftRepository> repositoryProvider;

    public DraftUseCase_Factory(Provider<DraftRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DraftUseCase get() {
        // Each call asks the provider for a repository and builds a new DraftUseCase, so this
        // factory does not cache instances.
        return newInstance(repositoryProvider.get());
    }

    public static DraftUseCase_Factory create(Provider<DraftRepository> repositoryProvider) {
        return new DraftUseCase_Factory(repositoryProvider);
    }

    public static DraftUseCase newInstance(DraftRepository repository) {
        return new DraftUseCase(repository);
    }
}
