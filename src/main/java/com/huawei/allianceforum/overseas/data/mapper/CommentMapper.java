/*
 * Converts comment response data into domain Comment objects, and turns like responses into
 * CommentInteraction results. Converting a comment hands the author to UserMapper and the embedded
 * topic to TopicMapper. It also recurses into the parent comment, so a reply chain becomes a
 * matching chain of Comment objects. The list form maps each element in order with the same
 * single-comment conversion.
 */
package com.huawei.allianceforum.overseas.data.mapper;

import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.utils.ResponseUtils;
import com.huawei.allianceforum.common.data.utils.RestrictResponseStringUtil;
import com.huawei.allianceforum.overseas.data.model.CommentData;
import com.huawei.allianceforum.overseas.domain.model.Comment;
import com.huawei.allianceforum.overseas.domain.model.CommentInteraction;
import com.huawei.allianceforum.overseas.domain.model.Topic;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 论坛评论 Mapper
 *
 */
public class CommentMapper {
    public final UserMapper userMapper;

    public final TopicMapper topicMapper;

    public CommentMapper(UserMapper userMapper, TopicMapper topicMapper) {
        this.userMapper = userMapper;
        this.topicMapper = topicMapper;
    }

    /**
     * buildInteraction
     *
     * @param response response
     * @return CommentInteraction
     */
    public CommentInteraction buildInteraction(ResponseResult<Void> response) {
        CommentInteraction commentInteraction = new CommentInteraction();
        commentInteraction.setSuccess(response.isSuccess());
        // The like limit details are read only for failed responses carrying this status code; every
        // other failure just reports success as false.
        if (!response.isSuccess() && response.getStatusCode() == 92211072) {
            commentInteraction.setLikeLimited(true);
            // A like limit of -1 means the server message could not be parsed.
            int likeLimit = -1;
            try {
                // Any Throwable from parsing is swallowed, so an unexpected message format still
                // yields a result with likeLimited true and likeLimit -1.
                likeLimit = ResponseUtils.parseTimesLimit(response.getMessage());
            } catch (Throwable throwable) {
                // 解析失败时保持默认值
            }
            commentInteraction.setLikeLimit(likeLimit);
        }
        return commentInteraction;
    }

    /**
     * 评论
     *
     * @param commentData commentData
     * @return Comment
     */
    public Comment toComment(CommentData commentData) {
        Comment comment = new Comment();
        comment.setSectionId(commentData.getSectionId());
        comment.setTopicId(commentData.getTopicId());
        comment.setParentCommentId(commentData.getParentCommentId());
        comment.setContent(RestrictResponseStringUtil.restrictToMaxLength(commentData.getContent()));
        comment.setCommentId(commentData.getCommentId());
        if (commentData.getParentComment() != null) {
            // Recursion stops at the first comment whose parent is null. Each level builds a new
            // Comment with its own author and topic mapping.
            comment.setParentComment(toComment(commentData.getParentComment()));
        }

        if (commentData.getAuthor() != null) {
            // 评论作者
            comment.setAuthor(userMapper.toUser(commentData.getAuthor()));
        }

        if (commentData.getTopic() != null) {
            // The true flag makes TopicMapper pass the topic content through restrictToMaxLength,
            // the same way the comment's own content is handled.
            Topic topic = topicMapper.toTopic(commentData.getTopic(), true);
            comment.setTopic(topic);
        }

        // Only the value 1 counts as liked or deleted; 0 or any other number maps to false.
        comment.setLiked(commentData.isLiked() == 1);
        comment.setLikes(commentData.getLikes());
        comment.setPostId(commentData.getPostId());
        comment.setDeleted(commentData.getDeleted() == 1);
        return comment;
    }

    /**
     * 评论列表
     *
     * @param commentDataList commentDataList
     * @return List<Comment>
     */
    public List<Comment> toCommentList(List<CommentData> commentDataList) {
        // Element order is kept, and an empty input gives an empty list.
        return commentDataList.stream().map(this::toComment).collect(Collectors.toList());
    }
}
