/*
 * Adds a suppressed exception to a Throwable through reflection. The addSuppressed(Throwable) and
 * getSuppressed methods of Throwable are looked up once, in the static initializer of
 * ReflectionCache. addSuppressed calls the cached method when one was found and does nothing
 * otherwise. Any failure, including a failed null check, leaves the method unchecked through
 * sneakyThrow.
 */
package com.huawei.allianceapp;

import java.lang.reflect.Method;

public class SuppressionHelper {
    public void addSuppressed(Throwable cause, Throwable cause2) {
        try {
            // Both checks run inside the try, so a null argument fails through the same rethrow
            // path as a reflection error.
            Checks.checkParameterNotNull(cause, "cause");
            Checks.checkParameterNotNull(cause2, "exception");
            // null when Throwable offers no addSuppressed(Throwable)
            Method method = ReflectionCache.addSuppressedMethod;
            if (method != null)
                method.invoke(cause, cause2);
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so its return value is never used; the throw keyword here
            // only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    public Strategy createStrategy() {
        return new DefaultStrategy();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so even a checked exception passes
        // through without a ClassCastException.
        throw (T) thrown;
    }

    public static final class ReflectionCache {
        public static final ReflectionCache instance;
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            // instance is assigned before the searches, so it exists even when neither method is
            // found.
            ReflectionCache reflectionCache = new ReflectionCache();
            instance = reflectionCache;
            // getMethods returns the public methods of Throwable, inherited ones included.
            Method[] methods = Throwable.class.getMethods();
            Checks.checkNotNull(methods);
            int length = methods.length;
            int i = 0;
            Method method;
            Method found;
            while (true) {
                method = null;
                if (i >= length) {
                    // found ends as null when no method matches.
                    found = null;
                    break;
                }
                found = methods[i];
                if (Checks.areEqual(found.getName(), "addSuppressed")) {
                    Class[] parameterTypes = found.getParameterTypes();
                    Checks.checkValueNotNull(parameterTypes, "getParameterTypes(...)");
                    // Only an overload whose single parameter is exactly Throwable is accepted.
                    // singleOrNullItem gives null for arrays of any other length, and null fails
                    // the comparison.
                    if (Checks.areEqual(ArrayUtilsKt.singleOrNullItem(parameterTypes), Throwable.class)) {
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = found;
            int length2 = methods.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    break;
                }
                Method method2 = methods[i2];
                // This search matches by name alone and takes the first method so named; method
                // stays null if none exists.
                if (Checks.areEqual(method2.getName(), "getSuppressed")) {
                    method = method2;
                    break;
                }
                i2++;
            }
            getSuppressedMethod = method;
        }
    }
}
