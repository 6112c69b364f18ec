/*
 * Maps a requested capacity and overflow policy to a channel. SUSPEND generally gets a
 * BufferedChannel of that capacity, and other policies get a ConflatedBufferedChannel that applies
 * the policy. Capacities -2, -1, 0 and Integer.MAX_VALUE are handled before the general case, and
 * a second entry point lets mask bits substitute defaults.
 */
package com.huawei.allianceapp;

public final class ChannelFactory {
    /**
     * 按容量和溢出策略创建通道：-2 为默认容量，-1 为合并，0 为无缓冲，Integer.MAX_VALUE 为无限制
     */
    public static final <E> FlowOptions<E> createChannel(int capacity, BufferPolicy onBufferOverflow, UnaryFunction<? super E, Unit> onUndeliveredElement) {
        BufferedChannel<E> channel;
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != 2147483647) {
                        if (onBufferOverflow == BufferPolicy.SUSPEND) {
                            channel = new BufferedChannel<>(capacity, onUndeliveredElement);
                        } else {
                            channel = new ConflatedBufferedChannel<>(capacity, onBufferOverflow, onUndeliveredElement);
                        }
                    } else {
                        // An unlimited capacity ignores the overflow policy and always gets a
                        // BufferedChannel.
                        channel = new BufferedChannel<>(Integer.MAX_VALUE, onUndeliveredElement);
                    }
                } else if (onBufferOverflow == BufferPolicy.SUSPEND) {
                    channel = new BufferedChannel<>(0, onUndeliveredElement);
                } else {
                    // A zero-capacity request with a non-suspending policy becomes a one-slot
                    // ConflatedBufferedChannel that keeps the given policy.
                    channel = new ConflatedBufferedChannel<>(1, onBufferOverflow, onUndeliveredElement);
                }
            } else if (onBufferOverflow != BufferPolicy.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            } else {
                // Conflated capacity accepts only SUSPEND, which is mapped to a one-slot
                // DROP_OLDEST channel; any other policy throws.
                channel = new ConflatedBufferedChannel<>(1, BufferPolicy.DROP_OLDEST, onUndeliveredElement);
            }
        } else if (onBufferOverflow == BufferPolicy.SUSPEND) {
            channel = new BufferedChannel<>(FlowOptions.Factory.getDefaultCapacity(), onUndeliveredElement);
        } else {
            channel = new ConflatedBufferedChannel<>(1, onBufferOverflow, onUndeliveredElement);
        }

        return channel;
    }

    // mask 中置位的参数使用默认值
    public static FlowOptions createChannelWithDefaults(int capacity, BufferPolicy onBufferOverflow, UnaryFunction onUndeliveredElement, int mask, Object unused) {
        // Bit 1 forces capacity 0, bit 2 forces SUSPEND and bit 4 forces a null handler. For
        // example, mask 6 keeps the given capacity but uses SUSPEND with no handler, and the last
        // argument is ignored.
        return createChannel((mask & 1) != 0 ? 0 : capacity, (mask & 2) != 0 ? BufferPolicy.SUSPEND : onBufferOverflow, (mask & 4) != 0 ? null : onUndeliveredElement);
    }
}
