/*
 * Event that holds a draft count passed in at construction; nothing checks its range.
 */
package com.huawei.allianceforum.overseas.presentation.model.event;

public class DraftCountUpdateEvent {
    public int count;

    public DraftCountUpdateEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
