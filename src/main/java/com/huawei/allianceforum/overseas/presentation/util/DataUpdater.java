package com.huawei.allianceforum.overseas.presentation.util;

import android.text.TextUtils;

import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.overseas.domain.model.Topic;

import java.util.List;
import java.util.function.Function;

/**
 * Copies a topic or user that changed elsewhere (sent on the event bus) into the list a page shows:
 * the entry with the same id is replaced in place, and the caller redraws its adapter.
 */
public class DataUpdater {
    public void updateTopic(List<Topic> topics, Topic topic) {
        replace(topics, topic, Topic::getTopicId);
    }

    public void replaceUser(List<User> users, User user) {
        replace(users, user, User::getId);
    }

    private static <T> void replace(List<T> items, T updated, Function<T, String> idOf) {
        if (items == null || updated == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && TextUtils.equals(idOf.apply(items.get(i)), idOf.apply(updated))) {
                items.set(i, updated);
            }
        }
    }
}
