package com.huawei.allianceforum.local.domain.repository;

import com.huawei.allianceforum.local.domain.model.RecommendInvitees;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 邀请回答数据仓库
 *
 */
public interface InvitationAnswerRepository {
    /**
     * 加载被邀请人列表
     *
     * @param topicId 帖子id
     * @return 被邀请人列表
     */
    Single<List<RecommendInvitees>> loadInvitees(String topicId);

    /**
     * 邀请回答
     *
     * @param inviteeUserId 被邀请id
     * @param topicId       帖子id
     * @return 提交结果
     */
    Single<String> inviteAnswer(String inviteeUserId, String topicId);

    /**
     * This takes a topic id and a keyword, whereas loadInvitees takes only the topic id.
     */
    Single<List<RecommendInvitees>> searchInvitees(String topicId, String keyword);
}
