/*
 * Wraps a list of users with a count, and the count is set on its own rather than taken from the
 * list's size.
 */
package com.huawei.allianceforum.overseas.domain.model;

import com.huawei.allianceforum.common.domain.model.User;

import java.util.List;

/**
 * 列表用户
 *
 */
public class WrappedUserList {
    public List<User> users;
    public int count;

    public int getCount() {
        return count;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
