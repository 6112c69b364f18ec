/*
 * Creates bare ViewModelFactory objects, a fresh one on every get or newInstance call, before any
 * of their use-case fields are filled.
 */
package com.huawei.allianceforum.overseas.presentation;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Provider<ViewModelFactory> {
    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory();
    }

    public static ViewModelFactory newInstance() {
        return new ViewModelFactory();
    }
}
