/*
 * Holds one list entry that is a topic, a list of users or a list of banners, with an int type
 * naming which of them is filled. CombineTopicMapper sets one content field and the matching type
 * code.
 */
package com.huawei.allianceforum.local.presentation.model;

import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.local.domain.model.Banner;
import com.huawei.allianceforum.local.domain.model.Topic;

import java.util.List;

/**
 * A model class holding a topic, a list of users or a list of banners.
 */
public class CombineTopic {
    public List<Banner> banners;
    public List<User> users;
    public Topic topic;
    public int type;

    public List<Banner> getBanners() {
        return banners;
    }

    public List<User> getUsers() {
        return users;
    }

    public Topic getTopic() {
        return topic;
    }

    public int getType() {
        if (type == 1 || type == 2 || type == 3) {
            return type;
        }
        // Any other stored value, such as the default 0 when setType was never called, is
        // inferred: a non-null topic gives 1, otherwise 2, so an untyped banner-only holder reads
        // as 2.
        return topic != null ? 1 : 2;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }
}
