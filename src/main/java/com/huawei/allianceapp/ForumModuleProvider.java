package com.huawei.allianceapp;

/**
 * 论坛api提供者
 *
 */
public final class ForumModuleProvider implements e33 {
    public final e33<PageRepository> delegate;

    public ForumModuleProvider(e33<PageRepository> delegate) {
        this.delegate = delegate;
    }

    /**
     * create forum api provider
     *
     * @param delegate provider
     * @return ForumModuleProvider
     */
    public static ForumModuleProvider create(e33<PageRepository> delegate) {
        return new ForumModuleProvider(delegate);
    }

    /**
     * create forum api
     *
     * @param pageRepository repository
     * @return ForumApi2
     */
    public static ForumApi2 newInstance(PageRepository pageRepository) {
        return new ForumApi2(pageRepository);
    }

    @Override
    public ForumApi2 get() {
        // Each call builds a new ForumApi2 and pulls a fresh repository from delegate.
        return newInstance(delegate.get());
    }
}
