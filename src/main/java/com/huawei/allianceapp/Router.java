package com.huawei.allianceapp;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * router
 *
 */
public class Router {
    /**
     * A plain HashMap with no locking, so registration and lookup on different threads need
     * ordering from outside.
     */
    public static final Map<Class<?>, Class<?>> routeMap = new HashMap<>();

    /**
     * 创建 Class obj
     *
     * @param klass 注册的接口类
     * @param <T> 接口类型
     * @return 实现类实例，未注册或创建失败时为 null
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T> T create(Class<T> klass) {
        try {
            // The implementation needs an accessible no-arg constructor. Null is returned when
            // nothing is registered or creation fails.
            Class<?> impl = routeMap.get(klass);
            if (impl != null) {
                return klass.cast(impl.newInstance());
            }
        } catch (IllegalAccessException | InstantiationException e) {
            AppLog.logDebug("Router", "IllegalAccessException:" + e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * 注册 Class
     * 对于相同的klass只注册最后一个
     *
     * @param klass 接口类
     * @param impl 实现类
     * @param <T> 接口类型
     */
    public static <T> void register(Class<T> klass, Class<? extends T> impl) {
        routeMap.put(klass, impl);
    }
}
