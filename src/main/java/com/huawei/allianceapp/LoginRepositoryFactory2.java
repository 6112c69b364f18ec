package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceforum.local.data.repository.LoginRepositoryImpl;

/**
 * {@link LoginRepositoryImpl} 的工厂
 */
public final class LoginRepositoryFactory2 implements Provider<LoginRepositoryImpl> {
    /**
     * 上下文信息{@link Context}。
     */
    public final Provider<Context> contextProvider;
    /**
     * 登录数据{@link ForumApi}。
     */
    public final Provider<ForumApi> loginDataSourceProvider;
    /**
     * 用户Session拦截器{@link SessionInterceptor}。
     */
    public final Provider<SessionInterceptor> userInfoProvider;
    /**
     * 应用本地会话信息{@link SessionDataSource}。
     */
    public final Provider<SessionDataSource> sessionProvider;

    /**
     * Stores the four providers without calling them; nothing is resolved until get() runs.
     */
    public LoginRepositoryFactory2(Provider<Context> provider1, Provider<ForumApi> provider2,
            Provider<SessionInterceptor> provider3, Provider<SessionDataSource> provider4) {
        this.contextProvider = provider1;
        this.loginDataSourceProvider = provider2;
        this.userInfoProvider = provider3;
        this.sessionProvider = provider4;
    }

    /**
     * 创建工厂对象。
     *
     * @param provider 上下文信息{@link Context}。
     * @param provider2 登录数据{@link ForumApi}。
     * @param provider3 用户Session拦截器{@link SessionInterceptor}
     * @param provider4 应用本地会话信息{@link SessionDataSource}。
     * @return 工厂对象。
     */
    public static LoginRepositoryFactory2 create(Provider<Context> provider, Provider<ForumApi> provider2,
            Provider<SessionInterceptor> provider3, Provider<SessionDataSource> provider4) {
        return new LoginRepositoryFactory2(provider, provider2, provider3, provider4);
    }

    /**
     * 创建登录仓库对象。
     *
     * @param context 上下文信息{@link Context}。
     * @param loginDataSource 登录数据{@link ForumApi}。
     * @param sessionInterceptor 用户Session拦截器{@link SessionInterceptor}。
     * @param sessionDataSource 应用本地会话信息{@link SessionDataSource}。
     * @return 登录仓库对象。
     */
    public static LoginRepositoryImpl newInstance(Context context, ForumApi loginDataSource,
            SessionInterceptor sessionInterceptor, SessionDataSource sessionDataSource) {
        // Builds a new repository on every call; nothing is cached here.
        return new LoginRepositoryImpl(context, loginDataSource, sessionInterceptor, sessionDataSource);
    }

    /**
     * Resolves all four providers again on each call, in constructor order: context, API, session
     * interceptor, session source. Whether those values are shared depends on the providers passed
     * in.
     */
    @Override
    public LoginRepositoryImpl get() {
        return newInstance(this.contextProvider.get(), this.loginDataSourceProvider.get(), this.userInfoProvider.get(),
            this.sessionProvider.get());
    }
}
