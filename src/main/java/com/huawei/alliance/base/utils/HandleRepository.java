/*
 * Maps interface classes to implementation classes in one static HashMap and builds instances on
 * demand. register stores a pair, replacing any earlier implementation for the same interface.
 * createImplementation looks up the class and instantiates it by reflection through its
 * no-argument constructor.
 */
package com.huawei.alliance.base.utils;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于接口与实现类之间关系的注册存储.
 */
public class HandleRepository {

    /**
     * 保存接口与实现类之间的关系的容器
     */
    public static final Map<Class<?>, Class<?>> IMPLEMENTATIONS = new HashMap<Class<?>, Class<?>>();

    /**
     * 注册接口与实现类之间的关系
     *
     * @param interfaceClass 接口类
     * @param implementation 实现类
     * @param <T> 接口类型
     */
    public static <T> void register(Class<T> interfaceClass, Class<? extends T> implementation) {
        IMPLEMENTATIONS.put(interfaceClass, implementation);
    }

    /**
     * 根据接口类，返回实现类的实例
     *
     * @param interfaceClass 接口类
     * @param <T> 接口类型
     * @return 实现类的实例，未注册或创建失败时为null
     */
    public static <T> T createImplementation(Class<T> interfaceClass) {
        T implInstance = null;

        try {
            Class<?> proxyClass = IMPLEMENTATIONS.get(interfaceClass);
            if (proxyClass != null) {
                // Null comes back when the interface was never registered, or when instantiation
                // fails with an access or instantiation error, such as a missing accessible
                // no-argument constructor.
                implInstance = interfaceClass.cast(proxyClass.newInstance());
            }
        } catch (IllegalAccessException | InstantiationException e) {
            AlianceAppLog.logDebug("Router", "IllegalAccessException:" + e.getLocalizedMessage());
        }

        return implInstance;
    }
}
