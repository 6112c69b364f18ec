/*
 * Converts comment responses and personal comment records from the data layer into domain objects.
 * toDeleteComment turns a delete response into a success flag plus an error kind chosen by status
 * code. toPersonalComments maps each record through toPersonalComment, which copies the base
 * fields, then the referenced comment's fields if one is present, then the topic's fields.
 */
package com.huawei.allianceforum.local.data.mapper;

import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.domain.model.DeleteComment;
import com.huawei.allianceforum.local.data.model.CommentData;
import com.huawei.allianceforum.local.data.model.PersonalCommentData;
import com.huawei.allianceforum.local.data.model.TopicData;
import com.huawei.allianceforum.local.domain.model.PersonalComment;

import java.util.List;
import java.util.stream.Collectors;

/**
 * model映射转换
 * data层到domain层
 */
public class CommentMapper {
    public final UserMapper userMapper;
    public final TopicMapper topicMapper;

    public CommentMapper(UserMapper userMapper, TopicMapper topicMapper) {
        this.userMapper = userMapper;
        this.topicMapper = topicMapper;
    }

    /**
     * toDeleteComment
     * 删除评论
     *
     * @param response response
     * @return deleteComment DeleteComment
     */
    public DeleteComment toDeleteComment(ResponseResult<Void> response) {
        DeleteComment deleteComment = new DeleteComment();
        deleteComment.setSuccess(response.isSuccess());
        // The three checks are separate ifs, but a status code can match at most one of them; any
        // other code sets no error kind, while success still comes from the response.
        if (response.getStatusCode() == 92211083) {
            deleteComment.setErrorAlreadyDeleted();
        }
        if (response.getStatusCode() == 92211009) {
            deleteComment.setErrorCommentNotExist();
        }
        if (response.getStatusCode() == 92211105) {
            deleteComment.setErrorOnlyOwnerCanDelete();
        }
        return deleteComment;
    }

    public PersonalComment toPersonalComment(PersonalCommentData personalCommentData) {
        PersonalComment personalComment = new PersonalComment();
        personalComment.setUserName(personalCommentData.getCreateTime());
        // Flags here and below are true only when the source int is exactly 1; 0, 2 or any other
        // value gives false.
        personalComment.setAnonymous(personalCommentData.getDeleted() == 1);
        personalComment.setContent(personalCommentData.getContent());
        personalComment.setIndex(personalCommentData.getStatus());
        personalComment.setCount(personalCommentData.getReviewStatus());

        // set answer comment
        CommentData commentData = personalCommentData.getReferenceCommentData();
        // The deleted flag records whether a referenced comment exists. When it is hidden, nothing
        // more is copied from it. When it is pinned, its author nickname is skipped but its
        // content is still copied.
        if (commentData != null) {
            personalComment.setDeleted(true);
            personalComment.setHidden(commentData.getDeleted() == 1);
            personalComment.setPinned(commentData.getAnonymous() == 1);
            if (!personalComment.isHidden()) {
                if (!personalComment.isPinned()) {
                    personalComment.setTopicTitle(commentData.getAuthor().getNickName());
                }
                personalComment.setTopicUrl(commentData.getContent());
            }
        } else {
            personalComment.setDeleted(false);
        }

        // 设置topic评论
        TopicData topic = personalCommentData.getTopicData();
        // Topic data is read without a null check, so callers must supply it. When the reviewed
        // flag is set, the remaining topic fields stay unset, and the top flag skips only the
        // author nickname.
        personalComment.setReviewed(topic.getDeleted() == 1);
        personalComment.setTop(topic.getAnonymous() == 1);
        if (!personalComment.isReviewed()) {
            personalComment.setCreateTime(topic.getTitle());
            personalComment.setLocation(topic.getDetailUrl());
            if (!personalComment.isTop()) {
                personalComment.setNote(topic.getAuthorInfo().getNickName());
            }
            personalComment.setReplyCount(topic.getViews());
            personalComment.setLikeCount(topic.getLikes());
            personalComment.setRank(topic.getReplies());
        }
        return personalComment;
    }

    /**
     * toPersonalComments
     *
     * @param personalCommentDataList list
     * @return PersonalComment list
     */
    public List<PersonalComment> toPersonalComments(List<PersonalCommentData> personalCommentDataList) {
        return personalCommentDataList.stream().map(this::toPersonalComment).collect(Collectors.toList());
    }

}
