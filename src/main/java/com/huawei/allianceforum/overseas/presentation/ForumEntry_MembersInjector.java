/*
 * Fills a ForumEntry's two injected fields, its login repository and its view-model factory, by
 * writing them directly. An injector instance reads one value from each stored provider per
 * injectMembers call. The static setters let DaggerForumComponent.injectForumEntryMembers supply
 * the values itself without building an injector.
 */
package com.huawei.allianceforum.overseas.presentation;

import com.huawei.allianceforum.common.domain.repository.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumEntry_MembersInjector implements MembersInjector<ForumEntry> {
    @Override
    public void injectMembers(ForumEntry instance) {
        injectLoginRepository(instance, loginRepositoryProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public ForumEntry_MembersInjector(Provider<LoginRepository> loginRepositoryProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Assigns the field directly, so ForumEntry must keep loginRepository accessible from this
     * package.
     */
    public static void injectLoginRepository(ForumEntry instance, LoginRepository loginRepository) {
        instance.loginRepository = loginRepository;
    }

    public static void injectViewModelFactory(ForumEntry instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
