/*
 * Produces an n03 value from NetworkModule.provideRetrofit, fed with an OkHttpClient and a Context
 * from two uh2 providers. get() resolves both providers on every call and delegates to the static
 * provideRetrofit, which calls id2.c with the module's result and returns that same reference.
 * Nothing is cached.
 */
package com.huawei.alliance.base.network.module;

import android.content.Context;

import com.huawei.allianceapp.id2;
import com.huawei.allianceapp.n03;
import com.huawei.allianceapp.uh2;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRetrofitFactory implements uh2 {
    public final uh2<Context> contextProvider;

    public final uh2<OkHttpClient> okHttpClientProvider;

    public final NetworkModule module;

    public NetworkModule_ProvideRetrofitFactory(NetworkModule networkModule, uh2<OkHttpClient> okHttpClientProvider, uh2<Context> contextProvider) {
        this.module = networkModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.contextProvider = contextProvider;
    }

    public static NetworkModule_ProvideRetrofitFactory create(NetworkModule networkModule, uh2<OkHttpClient> okHttpClientProvider, uh2<Context> contextProvider) {
        return new NetworkModule_ProvideRetrofitFactory(networkModule, okHttpClientProvider, contextProvider);
    }

    public static n03 provideRetrofit(NetworkModule networkModule, OkHttpClient okHttpClient, Context context) {
        n03 retrofit = networkModule.provideRetrofit(okHttpClient, context);
        id2.c(retrofit);
        return retrofit;
    }

    @Override
    public n03 get() {
        // The client provider is read before the context provider. If it is backed by
        // NetworkModule_ProvideOkHttpClientFactory, each call here builds a new client.
        return provideRetrofit(this.module, this.okHttpClientProvider.get(), this.contextProvider.get());
    }
}
