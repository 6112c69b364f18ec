/*
 * Handles the case where no main dispatcher can be created. invokeSafely asks a factory for one
 * and, if that throws, passes the cause to throwMainMissing. That method rethrows a given cause
 * unchecked, or raises IllegalStateException when there is none, so it never returns normally
 * despite its return type. isMissingMain reports whether a dispatcher wraps a
 * MissingMainDispatcher.
 */
package com.huawei.allianceapp;

import java.util.List;

public final class DispatcherUtilsKt {
    public static final MissingMainDispatcher throwMainMissing(Throwable th, String str) {
        try {
            if (th != null) {
                throw th;
            }
            throwMissingMainDispatcher();
            throw new NothingValueException();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static MissingMainDispatcher throwMainMissingWithDefaults(Throwable th, String str, int i, Object obj) {
        // Each mask bit marks a defaulted argument: bit 1 clears th and bit 2 clears str, so mask
        // 3 calls throwMainMissing(null, null), which ends in the IllegalStateException.
        if ((i & 1) != 0) {
            th = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        return throwMainMissing(th, str);
    }

    public static final boolean isMissingMain(MainDispatcher mainDispatcher) {
        return mainDispatcher.getActualDispatcher() instanceof MissingMainDispatcher;
    }

    public static final Void throwMissingMainDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final MainDispatcher invokeSafely(MainDispatcherFactory mainDispatcherFactory, List<? extends MainDispatcherFactory> list) {
        try {
            return mainDispatcherFactory.createDispatcher(list);
        } catch (Throwable th) {
            // This call always throws, so nothing is ever returned from here.
            return throwMainMissing(th, mainDispatcherFactory.getErrorHint());
        }
    }

    // Rethrows any throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
