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
     * @param extraInfo 扩展信息
     * @return 被邀请人列表
     */
    Single<List<RecommendInvitees>> loadInvitees(String extraInfo);

    /**
     * 提交邀请回答
     *
     * @param topicId       帖子id
     * @param inviteeUserId 被邀请id
     * @return 提交结果
     */
    Single<String> submitAnswer(String topicId, String inviteeUserId);

    /**
     * This takes a key and a topic id, whereas loadInvitees takes only extraInfo.
     */
    Single<List<RecommendInvitees>> recommendInvitees(String key, String topicId);
}
