package com.huawei.allianceapp;

/**
 * Provides a BaseUrlInterceptor taken from a NetworkModule2.
 */
public final class DependencyProviderFactory implements InstanceProvider<BaseUrlInterceptor> {
    /**
     * @param module NetworkModule2
     * @return DependencyProviderFactory
     */
    public static DependencyProviderFactory create(NetworkModule2 module) {
        return new DependencyProviderFactory(module);
    }

    /**
     * @param module NetworkModule2
     * @return BaseUrlInterceptor
     */
    public static BaseUrlInterceptor provideInstance(NetworkModule2 module) {
        // Every call asks the module again and passes the result through HttpClients.checkNotNull.
        // Nothing is cached here.
        return HttpClients.checkNotNull(module.provideBaseUrlInterceptor());
    }

    @Override
    public BaseUrlInterceptor get() {
        // get() delegates to the static method, so the instance path and the static path return
        // the same result.
        return provideInstance(this.module);
    }

    public DependencyProviderFactory(NetworkModule2 module) {
        this.module = module;
    }

    /**
     * This is assigned once in the constructor. create(module) is equivalent to calling the
     * constructor.
     */
    public final NetworkModule2 module;
}
