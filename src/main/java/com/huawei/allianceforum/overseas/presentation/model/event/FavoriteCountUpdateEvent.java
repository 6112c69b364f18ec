/*
 * Event that holds a favorite count passed in at construction; nothing checks its range.
 */
package com.huawei.allianceforum.overseas.presentation.model.event;

public class FavoriteCountUpdateEvent {
    public int count;

    public FavoriteCountUpdateEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
