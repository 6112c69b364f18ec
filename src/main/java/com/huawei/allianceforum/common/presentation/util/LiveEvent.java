/*
 * LiveData for one-shot events. Each event set on the main thread is delivered to the observers
 * active at that moment and then marked handled, so consumeIfNotHandled lets observers that attach
 * later skip it.
 */
package com.huawei.allianceforum.common.presentation.util;

import androidx.annotation.MainThread;
import androidx.lifecycle.MediatorLiveData;

import java.util.function.Consumer;

/**
 * LiveEvent
 *
 * @param <T> T
 */
public final class LiveEvent<T> extends MediatorLiveData<LiveEvent.Event<T>> {
    /**
     * Event
     *
     * @param <C> C
     */
    public static final class Event<C> {
        public boolean handled = false;

        public final C content;

        /**
         * consumeIfNotHandled
         *
         * @param consumer consumer
         */
        public void consumeIfNotHandled(Consumer<? super C> consumer) {
            if (handled) {
                return;
            }
            consumer.accept(content);
        }

        public Event(C content) {
            this.content = content;
        }

        public static void consume(Event consumable) {
            consumable.markHandled();
        }

        public final void markHandled() {
            this.handled = true;
        }
    }

    @MainThread
    @Override
    public void setValue(Event<T> value) {
        // super.setValue dispatches to active observers synchronously. Marking the event only
        // after this call lets those observers consume it, while later ones find it already
        // handled.
        super.setValue(value);
        Event.consume(value);
    }
}
