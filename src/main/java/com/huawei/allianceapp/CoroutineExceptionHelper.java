/*
 * Routes an uncaught exception to the handler stored in the context under
 * ContextExceptionHandler.KEY, and falls back to ErrorReporter when no handler is present or when
 * looking it up or running it throws.
 */
package com.huawei.allianceapp;

public final class CoroutineExceptionHelper {
   public static final void handleCoroutineException(ExecutionContext context, Throwable exception) {
      try {
         ContextExceptionHandler handler = context.get(ContextExceptionHandler.KEY);
         if (handler != null) {
            handler.handleException(context, exception);
            return;
         }
      } catch (Throwable thrownException) {
         ErrorReporter.reportError(context, mergeExceptions(exception, thrownException));
         return;
      }
      ErrorReporter.reportError(context, exception);
   }

   public static final Throwable mergeExceptions(Throwable originalException, Throwable thrownException) {
      // If the handler rethrew the same instance, it is reported as is; otherwise a new
      // RuntimeException caused by the handler's failure carries the original as a suppressed
      // exception.
      if (originalException == thrownException) {
         return originalException;
      } else {
         RuntimeException exception = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
         ThrowableHelper.addSuppressed(exception, originalException);
         return exception;
      }
   }
}
