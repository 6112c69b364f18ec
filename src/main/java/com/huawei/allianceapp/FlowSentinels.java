/*
 * Keeps two shared marker objects, NONE and PENDING, that callers compare against. It also has two
 * helpers. asStateFlow wraps a starting value in a MutableValueHolder. buffer either returns the
 * source unchanged or hands it to FlowBuffers.fuse.
 */
package com.huawei.allianceapp;

public final class FlowSentinels {
    public static final BracketedText noneSentinel = new BracketedText("NONE");
    public static final BracketedText pendingSentinel = new BracketedText("PENDING");

    public static final <T> ValueHolder<T> asStateFlow(T defaultValue) {
        // A null start value is stored as NullValue.VALUE, so the holder never receives null
        // itself.
        return new MutableValueHolder<>(defaultValue != null ? defaultValue : NullValue.VALUE);
    }

    public static final BracketedText getNoneSentinel() {
        return noneSentinel;
    }

    public static final BracketedText getPendingSentinel() {
        return pendingSentinel;
    }

    public static final <T> Flow2<T> buffer(SharingScope<? extends T> $this$buffer, CoroutineContext context,
        int capacity, BufferPolicy onBufferOverflow) {
        // Capacity 0, 1 or -2 with DROP_OLDEST returns the source itself, cast to Flow2. For
        // example, capacity 1 skips fusing, while capacity 2 or any other policy goes to
        // FlowBuffers.fuse.
        if (((capacity >= 0 && capacity < 2) || capacity == -2) && onBufferOverflow == BufferPolicy.DROP_OLDEST) {
            return (Flow2<T>) $this$buffer;
        }
        return FlowBuffers.fuse($this$buffer, context, capacity, onBufferOverflow);
    }

}
