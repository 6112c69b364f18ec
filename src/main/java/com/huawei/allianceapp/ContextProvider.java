package com.huawei.allianceapp;

import android.content.Context;
import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {
    public final ContextHolder2 module;

    public ContextProvider(ContextHolder2 module) {
        this.module = module;
    }

    public static ContextProvider create(ContextHolder2 module) {
        return new ContextProvider(module);
    }

    public static Context provideContext(ContextHolder2 module) {
        // A null context from the holder fails here at provision time instead of being passed on.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getContext());
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
