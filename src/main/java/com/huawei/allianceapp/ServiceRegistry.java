/*
 * Collects ErrorHandler implementations once, when the class initializes, and passes throwables to
 * the current thread's uncaught exception handler.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ServiceLoader;

public final class ServiceRegistry {

    public static final Collection<ErrorHandler> services;

    public static final Collection<ErrorHandler> getServices() {
        return services;
    }

    public static final void dispatchUncaught(Throwable exception) {
        final Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }

    static {
        List<ErrorHandler> found = new ArrayList<>();
        // Discovery uses ErrorHandler's own class loader, and every implementation found is kept
        // in load order.
        for (ErrorHandler handler : ServiceLoader.load(ErrorHandler.class, ErrorHandler.class.getClassLoader())) {
            found.add(handler);
        }
        services = found;
    }
}
