/*
 * Picks the main dispatcher once, during class initialization, by finding MainDispatcherFactory
 * services through ServiceLoader and using the one with the highest load priority. A failure, or
 * no usable factory, yields the dispatcher built by createMissingDispatcher instead of an
 * exception.
 */
package com.huawei.allianceapp;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class MainDispatcherLoader {
    public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();
    public static final MainDispatcher mainDispatcher;

    static {
        ConfigAccessor.getBooleanValue("kotlinx.coroutines.fast.service.loader", true);
        // Runs in the static initializer, so the search happens once and mainDispatcher stays
        // fixed afterward.
        mainDispatcher = INSTANCE.loadMainDispatcher();
    }

    public final MainDispatcher loadMainDispatcher() {
        MainDispatcher dispatcher;
        try {
            List factories = SequenceUtils.toList(SequenceUtils.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            Iterator it = factories.iterator();
            Object element = null;
            if (it.hasNext()) {
                Object next = it.next();
                if (it.hasNext()) {
                    int highestPriority = ((MainDispatcherFactory) next).getLoadPriority();
                    // Only a strictly greater priority replaces the current choice, so among equal
                    // priorities the first wins: priorities 1, 3, 3 select the first factory with
                    // 3.
                    do {
                        Object next2 = it.next();
                        int i = ((MainDispatcherFactory) next2).getLoadPriority();
                        if (highestPriority < i) {
                            next = next2;
                            highestPriority = i;
                        }
                    } while (it.hasNext());
                }
                element = next;
            }
            MainDispatcherFactory factory = (MainDispatcherFactory) element;
            if (factory != null) {
                // The full factory list goes along with the chosen factory; a null result falls
                // through to createMissingDispatcher.
                dispatcher = DispatcherUtilsKt.invokeSafely(factory, factories);
                if (dispatcher != null) {
                    return dispatcher;
                }
            }
            dispatcher = DispatcherUtilsKt.createMissingDispatcher(null, null, 3, null);
        } catch (Throwable t) {
            dispatcher = DispatcherUtilsKt.createMissingDispatcher(t, null, 2, null);
        }
        return dispatcher;
    }
}
