/*
 * Converts UserData records into User domain objects, either one at a time or as a whole list;
 * toUserList streams each element through toUser, so all users get the same field copying. Most
 * fields are copied straight across, while toUser also builds a nested UserInteraction from the
 * follow and post counts and derives two booleans from numeric values.
 */
package com.huawei.allianceforum.common.data.mapper;

import com.huawei.allianceforum.common.data.model.UserData;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.domain.model.UserInteraction;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Maps user data to users.
 *
 */
public class BaseUserMapper {
    /**
     * toUser
     *
     * @param userData com.huawei.allianceforum.common.data.model.UserData
     * @return com.huawei.allianceforum.common.domain.model.User
     */
    public User toUser(UserData userData) {
        // userData must be non-null, and a null element inside a list given to toUserList fails
        // here with a NullPointerException too.
        User user = new User();
        user.setId(userData.getUid());
        user.setNickname(userData.getNickName());
        user.setAvatar(userData.getAvatarUrl());
        user.setLevel(userData.getLevelName());
        user.setTopics(userData.getTopics());
        user.setPosts(userData.getPosts());
        user.setFavorites(userData.getFavorites());
        user.setDrafts(userData.getDrafts());
        user.setDesc(userData.getDesc());

        UserInteraction interaction = new UserInteraction();
        interaction.setFollowCount(userData.getFollowing());
        interaction.setFollowers(userData.getFollowers());
        // The post count goes both onto the user and into the interaction, so the two always
        // report the same number.
        interaction.setPosts(userData.getPosts());

        user.setInteraction(interaction);
        // Only a follow value of exactly 1 counts as followed; 0, 2 or any other value gives
        // false.
        user.setFollowed(userData.getFollow() == 1);
        // The null check guards the second call; any nonzero count marks unread, so 3 gives true
        // and 0 gives false.
        user.setHasUnreadMessage(userData.getUserUnReadMsgInfo() != null && userData.getUserUnReadMsgInfo().getUnReadMsgNumber() != 0);
        user.setIpHomeArea(userData.getIpHomeArea());
        user.setFids(userData.getFids());
        return user;
    }

    /**
     * toUserList
     *
     * @param userDataList List<com.huawei.allianceforum.common.data.model.UserData>
     * @return List<com.huawei.allianceforum.common.domain.model.User>
     */
    public List<User> toUserList(List<UserData> userDataList) {
        // A null list becomes an empty result instead of an exception, but null elements are not
        // filtered out.
        return Optional.ofNullable(userDataList).orElse(Collections.emptyList())
                .stream()
                .map(this::toUser)
                .collect(Collectors.toList());
    }
}
