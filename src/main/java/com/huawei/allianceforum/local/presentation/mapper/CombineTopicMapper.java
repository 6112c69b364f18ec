/*
 * Wraps domain topics, user lists and banner lists in CombineTopic holders, tagging each holder
 * with a type code: 1 for a single topic, 2 for a user list, 3 for a banner list. mapTopics
 * applies mapTopic to each topic in order, giving one holder per topic.
 */
package com.huawei.allianceforum.local.presentation.mapper;

import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.local.domain.model.Banner;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.presentation.model.CombineTopic;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A mapper to map topics, users and banners to {@link CombineTopic}.
 */
public class CombineTopicMapper {
    public CombineTopic mapTopic(Topic topic) {
        CombineTopic combineTopic = new CombineTopic();
        combineTopic.setTopic(topic);
        combineTopic.setType(1);
        return combineTopic;
    }

    public CombineTopic mapUsers(List<User> users) {
        CombineTopic combineTopic = new CombineTopic();
        combineTopic.setUsers(users);
        combineTopic.setType(2);
        return combineTopic;
    }

    public List<CombineTopic> mapTopics(List<Topic> topics) {
        // A null list throws when it is streamed; an empty list yields an empty result.
        return topics.stream().map(this::mapTopic).collect(Collectors.toList());
    }

    public CombineTopic mapBanners(List<Banner> banners) {
        CombineTopic combineTopic = new CombineTopic();
        combineTopic.setBanners(banners);
        combineTopic.setType(3);
        return combineTopic;
    }
}
