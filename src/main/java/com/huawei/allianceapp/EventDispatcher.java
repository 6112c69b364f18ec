/*
 * Runs queued subscriber events on the bus executor with at most one worker task active at a time.
 * enqueue adds under the object's lock and submits run only when no worker is running. run drains
 * the queue and exits once a timed poll finds nothing.
 */
package com.huawei.allianceapp;

import java.util.logging.Level;

public final class EventDispatcher implements Runnable, SessionResult {

    public final EventQueue queue;
    public final EventBusManager handler;
    public volatile boolean running;

    public EventDispatcher(EventBusManager handler) {
        this.handler = handler;
        queue = new EventQueue();
    }

    @Override
    public void enqueue(ObserverKey subscriber, Object event) {
        PendingEvent pendingEvent = PendingEvent.of(subscriber, event);
        synchronized (this) {
            queue.add(pendingEvent);
            if (!running) {
                running = true;
                handler.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            do {
                PendingEvent pendingEvent = queue.poll(1000);
                if (pendingEvent == null) {
                    synchronized (this) {
                        // Check again, this time in synchronized
                        if ((pendingEvent = queue.pollNow()) == null) {
                            running = false;
                            return;
                        }
                    }
                }
                handler.dispatch(pendingEvent);
            } while (true);
        } catch (InterruptedException e) {
            handler.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was " +
                            "interruppted", e);
        } finally {
            running = false;
        }
    }

}
