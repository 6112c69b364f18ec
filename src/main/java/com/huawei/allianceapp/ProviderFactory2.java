/*
 * Provider that builds a new Instance on every get by pulling one value from each dependency
 * provider and passing both to newInstance. create is a static alias for the constructor.
 * newInstance builds an Instance from dependencies that are already resolved, with no providers
 * involved.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;

public final class ProviderFactory2 implements Provider<Instance> {
    public final Provider<Dependency1> dependency1Provider;
    public final Provider<Dependency2> dependency2Provider;

    public ProviderFactory2(Provider<Dependency1> dependency1Provider, Provider<Dependency2> dependency2Provider) {
        this.dependency1Provider = dependency1Provider;
        this.dependency2Provider = dependency2Provider;
    }

    public static ProviderFactory2 create(Provider<Dependency1> dependency1Provider, Provider<Dependency2> dependency2Provider) {
        return new ProviderFactory2(dependency1Provider, dependency2Provider);
    }

    public static Instance newInstance(Dependency1 dependency1, Dependency2 dependency2) {
        return new Instance(dependency1, dependency2);
    }

    @Override
    public Instance get() {
        return newInstance(dependency1Provider.get(), dependency2Provider.get());
    }
}
