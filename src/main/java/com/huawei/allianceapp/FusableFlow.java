package com.huawei.allianceapp;

/**
 * 可融合的Flow
 */
public interface FusableFlow<T> extends Flow2<T> {

    /**
     * Fuse
     * @param context coroutineContext
     * @param capacity capacity
     * @param onBufferOverflow onBufferOverflow
     * @return Flow
     */
    Flow2<T> fuse(CoroutineContext context, int capacity, BufferPolicy onBufferOverflow);

    /**
     * DefaultArgsDispatch
     */
    final class DefaultArgsDispatch {
        /**
         * fuseWithDefaults
         * @param flow flow
         * @param context coroutineContext
         * @param capacity capacity
         * @param onBufferOverflow onBufferOverflow
         * @param mask mask
         * @param handler handler
         * @param <T> T
         * @return Flow2 object
         */
        public static <T> Flow2<T> fuseWithDefaults(FusableFlow<T> flow,
                                                    CoroutineContext context,
                                                    int capacity,
                                                    BufferPolicy onBufferOverflow,
                                                    int mask,
                                                    Object handler) {
            // A non-null handler is always rejected.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: fuse")
                        ;
            }
            // Each set bit in mask replaces its argument with the default: 1 for context, 2 for
            // capacity, 4 for buffer policy. E.g. mask 6 keeps context but uses capacity -3 and
            // SUSPEND.
            if ((mask & 1) != 0) {
                // ignoring context argument, set to default
                context = EmptyCoroutineContext.INSTANCE;
            }
            if ((mask & 2) != 0) {
                // ignoring capacity argument, set to default
                capacity = -3;
            }
            if ((mask & 4) != 0) {
                // ignoring onBufferOverflow argument, set to default
                onBufferOverflow = BufferPolicy.SUSPEND;
            }
            return flow.fuse(context, capacity, onBufferOverflow);
        }
    }
}
