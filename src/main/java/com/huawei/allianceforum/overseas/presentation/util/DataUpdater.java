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
    /**
     * A whole topic (a list's own like, the detail loaded again; mapped topics always have an author)
     * replaces the listed one. The topic pages send only the id and what changed: a reply or a
     * favorite nothing more, a like its post id and the new like state, which the listed topic takes.
     */
    public void updateTopic(List<Topic> topics, Topic topic) {
        if (topic == null || topic.getAuthor() != null) {
            replace(topics, topic, Topic::getTopicId);
        } else if (topics != null && topic.getPostId() != null) {
            for (Topic listed : topics) {
                if (listed != null && TextUtils.equals(listed.getTopicId(), topic.getTopicId())) {
                    listed.setLiked(topic.isLiked());
                }
            }
        }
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
