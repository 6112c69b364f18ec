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
     * 编辑评论
     *
     * @param comment 评论信息
     * @return 编辑结果
     */
    Single<Boolean> editComment(Comment comment);

    /**
     * 提交评论
     *
     * @param comment 评论信息
     * @return true or false
     */
    Single<Boolean> submitComment(Comment comment);

    /**
     * 加载个人帖子评论
     * @param pageSize  每页个数
     * @param pageIndex  页码
     * @param userId 用户id
     * @return 评论
     */
    Single<List<PersonalComment>> loadPersonalComments(int pageSize, int pageIndex, String userId);

    /**
     * Ids are deleted in bulk, and the result is a DeleteComment rather than the Boolean that
     * submitComment returns.
     */
    Single<DeleteComment> deleteComments(List<String> reqList);
}
