/*
 * Event that wraps one user, fixed at construction; the reference is stored exactly as given,
 * including null.
 */
package com.huawei.allianceforum.overseas.presentation.model.event;

import com.huawei.allianceforum.common.domain.model.User;

public class UserUpdateEvent {
    public final User user;

    public UserUpdateEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
