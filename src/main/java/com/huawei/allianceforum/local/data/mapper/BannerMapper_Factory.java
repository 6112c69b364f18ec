/*
 * Provider for BannerMapper that hands out one shared factory instance, while every get creates a
 * new mapper.
 */
package com.huawei.allianceforum.local.data.mapper;

import javax.inject.Provider;

/**
 * BannerMapper 工厂
 */
public final class BannerMapper_Factory implements Provider<BannerMapper> {
    /**
     * 获取实例
     *
     * @return 单例工厂
     */
    public static BannerMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取新实例
     *
     * @return 返回一个新实例
     */
    public static BannerMapper newInstance() {
        return new BannerMapper();
    }

    @Override
    public BannerMapper get() {
        return newInstance();
    }

    /**
     * The holder class delays creating the shared factory until create first touches it.
     */
    public static final class InstanceHolder {
        public static final BannerMapper_Factory INSTANCE = new BannerMapper_Factory();
    }
}
