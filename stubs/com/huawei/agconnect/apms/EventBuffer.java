// Stand-in for the performance monitoring SDK's event buffer: the events its collectors finish are
// kept in memory; there is no report server to send them to.
package com.huawei.agconnect.apms;

import com.huawei.agconnect.apms.collect.model.event.interaction.ActivityLoadEvent;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class EventBuffer {
    public static final Queue<ActivityLoadEvent> events = new ConcurrentLinkedQueue<>();

    private EventBuffer() {
    }
}
