package com.huawei.allianceapp;

/**
 * Posts events. It maintains a queue of pending events to be posted and posts them to their subscribers one by one.
 */
public class EventPoster implements Runnable, SessionResult {

    /**
     * EventBus instance
     */
    public final EventBusManager eventBus;

    /**
     * Queue of pending posts
     */
    public final PendingQueue queue;

    /**
     * Initialize a new object of EventPoster class with EventBusManager instance.
     *
     * @param eventBus the EvetBus instance with configured executor.
     */
    public EventPoster(EventBusManager eventBus) {
        this.eventBus = eventBus;
        queue = new PendingQueue();
    }

    /**
     * Enqueue an event to be posted asynchronously for a particular subscription.
     *
     * @param subscription Subscription of specific event subscribers.
     * @param event        Event to be posted.
     */
    @Override
    public void enqueue(ObserverKey subscription, Object event) {
        // The post is offered before execute, so the run scheduled here finds a post. Each enqueue
        // schedules exactly one run, so runs never outnumber posts.
        PendingPost pendingPost = PendingPost.create(subscription, event);
        queue.offer(pendingPost);
        eventBus.getExecutor().execute(this);
    }

    /**
     * Dequeue a pending post from the queue and post this to subscribers.
     */
    @Override
    public void run() {
        PendingPost pendingPost = queue.poll();
        if (pendingPost == null) {
            // An empty queue here means a run without a matching enqueue; it fails loudly instead
            // of returning silently.
            throw new IllegalStateException("No pending post available");
        }
        eventBus.dispatch(pendingPost);
    }
}
