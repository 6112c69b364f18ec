/*
 * Dependency-injection factory that builds a new LoginRepositoryImpl on every get call. It holds
 * four providers. On get it asks each for a value in the order Context, HttpConfig,
 * SessionInterceptor, ApiHelper and passes them to newInstance. The static create and newInstance
 * build the factory or the repository directly.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceforum.overseas.data.repository.LoginRepositoryImpl;

public final class LoginRepositoryFactory implements Provider {
    public final Provider<ApiHelper> apiProvider;
    public final Provider<Context> contextProvider;
    public final Provider<SessionInterceptor> prefsProvider;
    public final Provider<HttpConfig> sessionProvider;

    /**
     * The HttpConfig provider goes into sessionProvider and the SessionInterceptor provider into
     * prefsProvider. get reads them back in that same pairing, so each value reaches its matching
     * LoginRepositoryImpl argument.
     */
    public LoginRepositoryFactory(Provider<Context> conf, Provider<HttpConfig> httpConfigProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<ApiHelper> apiHelperProvider) {
        this.contextProvider = conf;
        this.sessionProvider = httpConfigProvider;
        this.prefsProvider = sessionInterceptorProvider;
        this.apiProvider = apiHelperProvider;
    }

    @Override
    public LoginRepositoryImpl get() {
        // Nothing is cached here. Each call pulls values from the providers again, and their own
        // scoping decides whether those values are shared.
        return newInstance(this.contextProvider.get(), this.sessionProvider.get(), this.prefsProvider.get(), this.apiProvider.get());
    }

    public static LoginRepositoryFactory create(Provider<Context> conf, Provider<HttpConfig> httpConfigProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<ApiHelper> apiHelperProvider) {
        return new LoginRepositoryFactory(conf, httpConfigProvider, sessionInterceptorProvider, apiHelperProvider);
    }

    public static LoginRepositoryImpl newInstance(Context context, HttpConfig session, SessionInterceptor prefs, ApiHelper api) {
        return new LoginRepositoryImpl(context, session, prefs, api);
    }
}
