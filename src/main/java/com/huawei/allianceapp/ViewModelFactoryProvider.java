/*
 * Provider that builds a new ViewModelFactory on every get call, with nothing cached between
 * calls.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;
import javax.inject.Provider;

/**
 * 提供ViewModelFactory实例
 */
public final class ViewModelFactoryProvider implements Provider {

    public static ViewModelFactory createViewModelFactory() {
        return new ViewModelFactory();
    }

    @Override
    public ViewModelFactory get() {
        return createViewModelFactory();
    }
}
