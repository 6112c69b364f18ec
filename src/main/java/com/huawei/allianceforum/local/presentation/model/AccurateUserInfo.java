/*
 * Holds a user together with a boolean flag in final public fields, readable directly or through
 * the getters. AccurateUserMapper builds it and passes its searchTypeViewVisible argument as the
 * flag.
 */
package com.huawei.allianceforum.local.presentation.model;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.common.domain.model.User;

/**
 * A model class for a accurate user info.
 */
public class AccurateUserInfo {
    @NonNull
    public final User user;
    public final boolean accurate;

    public AccurateUserInfo(@NonNull User user, boolean accurate) {
        this.user = user;
        this.accurate = accurate;
    }

    public static AccurateUserInfo create(@NonNull User user, boolean accurate) {
        return new AccurateUserInfo(user, accurate);
    }

    @NonNull
    public User getUser() {
        return user;
    }

    public boolean isAccurate() {
        return accurate;
    }
}
