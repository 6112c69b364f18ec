/*
 * Supplies SearchMapper objects through the Provider interface. The factory itself is shared, but
 * each get() or newInstance() call constructs a separate mapper.
 */
package com.huawei.allianceforum.local.data.mapper;

import javax.inject.Provider;

/**
 * Provide SearchMapper Object
 */
@SuppressWarnings("checkstyle:JavadocType")
public final class SearchMapper_Factory implements Provider<SearchMapper> {
    @Override
    public SearchMapper get() {
        // Delegates to newInstance(), so injected and direct callers get mappers built the same
        // way and never a cached one.
        return newInstance();
    }

    /**
     * Get SearchMapper_Factory instance
     *
     * @return SearchMapper_Factory instance
     */
    public static SearchMapper_Factory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Get SearchMapper instance
     *
     * @return SearchMapper instance
     */
    public static SearchMapper newInstance() {
        return new SearchMapper();
    }

    public static final class InstanceHolder {
        public static final SearchMapper_Factory INSTANCE = new SearchMapper_Factory();

        public static SearchMapper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
