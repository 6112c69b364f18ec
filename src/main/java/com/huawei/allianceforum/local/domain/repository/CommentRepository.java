package com.huawei.allianceforum.local.domain.repository;

import com.huawei.allianceforum.common.domain.model.DeleteComment;
import com.huawei.allianceforum.local.domain.model.Comment;
import com.huawei.allianceforum.local.domain.model.PersonalComment;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 评论数据仓库
 *
 */

public interface CommentRepository {
    /**
     * 提交评论
     *
     * @param comment 评论信息
     * @return 提交结果
     */
    Single<Boolean> submitComment(Comment comment);

    /**
     * 移除评论
     *
     * @param comment 评论信息
     * @return true or false
     */
    Single<Boolean> removeComment(Comment comment);

    /**
     * 加载个人帖子评论
     * @param page  页码
     * @param type  类型
     * @param author 帖子作者
     * @return 评论
     */
    Single<List<PersonalComment>> loadPersonalComments(int page, int type, String author);

    /**
     * Ids are deleted in bulk, and the result is a DeleteComment rather than the Boolean that
     * removeComment returns.
     */
    Single<DeleteComment> deleteComments(List<String> reqList);
}
