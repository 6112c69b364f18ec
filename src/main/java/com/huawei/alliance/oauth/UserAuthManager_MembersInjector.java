/*
 * Dagger members injector for UserAuthManager: injectMembers takes an AppLoginInterface from the
 * provider on each call and assigns it to the instance's public field. loginWithApp and
 * appLoginWithScopes fail with -1 while that field is null.
 */
package com.huawei.alliance.oauth;

import com.huawei.alliance.oauth.interfaces.AppLoginInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAuthManager_MembersInjector implements MembersInjector<UserAuthManager> {
    private final Provider<AppLoginInterface> appLoginInterfaceProvider;

    public UserAuthManager_MembersInjector(Provider<AppLoginInterface> appLoginInterfaceProvider) {
        this.appLoginInterfaceProvider = appLoginInterfaceProvider;
    }

    @Override
    public void injectMembers(UserAuthManager instance) {
        injectAppLoginInterface(instance, appLoginInterfaceProvider.get());
    }

    public static void injectAppLoginInterface(UserAuthManager instance, AppLoginInterface appLoginInterface) {
        instance.appLoginInterface = appLoginInterface;
    }
}
