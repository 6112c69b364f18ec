/*
 * Uses reflection to find the Java module name of the class of the object it is given. The first
 * call looks up Class.getModule, Module.getDescriptor and ModuleDescriptor.name and stores them in
 * a static cache. If that lookup fails, the FALLBACK sentinel is stored instead, and every later
 * call returns null without using reflection. Otherwise each call walks the chain class, module,
 * descriptor, name, and returns null at the first missing link.
 */
package com.huawei.allianceapp;

import java.lang.reflect.Method;

public final class ModuleNameResolver {
    /**
     * Sentinel compared by identity in getModuleName. Its all-null methods mark a failed lookup.
     */
    public static final ModuleMethods FALLBACK = new ModuleMethods(null, null, null);
    public static final ModuleNameResolver INSTANCE = new ModuleNameResolver();
    /**
     * Null until the first resolve. After that it holds either the resolved methods or FALLBACK,
     * and it is never cleared.
     */
    public static ModuleMethods cachedMethods;

    public static final class ModuleMethods {
        public final Method getDescriptorMethod;
        public final Method getModuleMethod;
        public final Method getNameMethod;

        public ModuleMethods(Method getModuleMethod, Method getDescriptorMethod, Method getNameMethod) {
            this.getModuleMethod = getModuleMethod;
            this.getDescriptorMethod = getDescriptorMethod;
            this.getNameMethod = getNameMethod;
        }
    }

    public final ModuleMethods resolveMethods(ze continuation) {
        try {
            Method declaredMethod = Class.class.getDeclaredMethod("getModule");
            ClassLoader classLoader = continuation.getClass().getClassLoader();
            // Module and ModuleDescriptor are loaded through the continuation's class loader. Any
            // missing class or method lands in the catch, which caches FALLBACK.
            return cachedMethods = new ModuleMethods(declaredMethod, classLoader.loadClass("java.lang.Module").getDeclaredMethod("getDescriptor"), continuation.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor").getDeclaredMethod("name"));
        } catch (Exception e) {
            return cachedMethods = FALLBACK;
        }
    }

    public final String getModuleName(ze continuation) {
        try {
            Object invoke;
            Object invoke2;
            String obj;
            pq1.f(continuation, "continuation");
            ModuleMethods moduleMethods = cachedMethods;
            if (moduleMethods == null) {
                moduleMethods = resolveMethods(continuation);
            }
            // An identity check, so a failed lookup skips all reflection and gives null on every
            // call.
            if (moduleMethods == FALLBACK) {
                return null;
            }
            Method method = moduleMethods.getModuleMethod;
            // A class in an unnamed module has no descriptor, so the chain ends at the next null
            // check with a null result.
            Object invoke3 = method != null ? method.invoke(continuation.getClass()) : null;
            if (invoke3 == null) {
                return null;
            }
            Method method2 = moduleMethods.getDescriptorMethod;
            if (method2 != null) {
                invoke = method2.invoke(invoke3);
            } else {
                invoke = null;
            }
            if (invoke == null) {
                return null;
            }
            Method method3 = moduleMethods.getNameMethod;
            if (method3 != null) {
                invoke2 = method3.invoke(invoke);
            } else {
                invoke2 = null;
            }
            // Anything that is not a String, null included, becomes a null result.
            if (invoke2 instanceof String) {
                obj = (String) invoke2;
            } else {
                obj = null;
            }
            return obj;
        } catch (Throwable throwable) {
            // Errors from invoke escape unchecked instead of turning into a null result.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the reflection exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
