/*
 * Factory for ProvidedInstance: get() builds a new ProvidedInstance on every call. The factory
 * itself is one shared object, reached through getInstance and created when SingletonHolder is
 * first accessed.
 */
package com.huawei.allianceapp;

// 提供ProvidedInstance对象实例的工厂，以单例形式访问
public final class InstanceProvider implements Provider{

    // 提供ProvidedInstance对象实例
    public static ProvidedInstance createInstance() {
        return new ProvidedInstance();
    }

    @Override
    public ProvidedInstance get() {
        return createInstance();
    }

    public static final class SingletonHolder{
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }
    public static InstanceProvider getInstance(){
        return SingletonHolder.INSTANCE;
    }
}
