/*
 * Holds one forum comment or reply as a mutable record whose public fields can also be reached
 * through getters and setters. Its behaviour lives in toggleLike, hasLongContent and the like,
 * unlike, publish, edit and delete calls. Those calls hand either commentId or the whole entity to
 * the CommentRepository given through setRepository. setRepository has to run first, because
 * without a repository each call finishes at once with a fallback value and nothing is sent.
 */
package com.huawei.allianceforum.overseas.domain.model;

import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.domain.model.base.Entity;
import com.huawei.allianceforum.overseas.domain.repository.CommentRepository;

import io.reactivex.rxjava3.core.Single;

/**
 * 评论领域模型
 *
 */
public final class Comment extends Entity {
    /**
     * likes can be changed by setLikes and by toggleLike, and toggleLike counts from whatever
     * value is here, so set the server count before toggling.
     */
    public int likes;
    public User author;
    public Topic topic;
    public String imageUrl;
    public int replyCount;
    public boolean pinned;
    public boolean marked;
    public boolean liked;
    public int level;
    public String time;
    public String replyId;
    /**
     * This stays null until setRepository is called, and each delegating method checks it and
     * falls back instead of throwing.
     */
    public CommentRepository repository;
    /**
     * parentComment and parentCommentId are separate fields, and setting one does not fill in the
     * other.
     */
    public Comment parentComment;
    public boolean highlighted;
    public String content;
    public boolean deleted;
    public boolean goodQuestion;
    public String title;
    public String commentId;

    /**
     * This is a fixed limit of 50000 that reads no instance state, so it can be checked before any
     * Comment exists.
     */
    public static int getMaxLength() {
        return 50000;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public Single<CommentInteraction> unlikeComment() {
        // Without a repository this returns a new CommentInteraction with a null id and every flag
        // false, not an object tied to this comment's commentId.
        return repository != null ? repository.unlikeComment(commentId) : Single.just(new CommentInteraction());
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setGoodQuestion(boolean goodQuestion) {
        this.goodQuestion = goodQuestion;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void toggleLike() {
        // liked flips first and likes then moves the same way, so the two stay in step. For
        // example, liked false with 3 likes becomes liked true with 4, and a second call brings it
        // back to false with 3. Only local state changes; the server calls are likeComment and
        // unlikeComment.
        this.liked = !liked;
        this.likes += (liked ? 1 : -1);
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setParentComment(Comment parentComment) {
        this.parentComment = parentComment;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setRepository(CommentRepository repository) {
        this.repository = repository;
    }

    public boolean isGoodQuestion() {
        return goodQuestion;
    }

    public Single<CommentInteraction> likeComment() {
        // This has the same fallback as unlikeComment: a new, empty CommentInteraction when no
        // repository is set.
        return repository != null ? repository.likeComment(commentId) : Single.just(new CommentInteraction());
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Without a repository, publishComment, editComment and deleteComment all answer false.
     */
    public Single<Boolean> publishComment() {
        // This passes the repository a reference to this instance itself, not a copy.
        return repository != null ? repository.publishComment(this) : Single.just(false);
    }

    public Single<Boolean> editComment() {
        return repository != null ? repository.editComment(this) : Single.just(false);
    }

    public int getLikes() {
        return likes;
    }

    public User getAuthor() {
        return author;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getLevel() {
        return level;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isMarked() {
        return marked;
    }

    public String getContent() {
        return content;
    }

    public Comment getParentComment() {
        return parentComment;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getTime() {
        return time;
    }

    public boolean hasLongContent() {
        // The check is a character count of content against 10, so a 9-character content gives
        // false and a 10-character one gives true. content must be set first, because a null
        // content throws NullPointerException here.
        return content.length() >= 10;
    }

    public Topic getTopic() {
        return topic;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public Single<Boolean> deleteComment() {
        return repository != null ? repository.deleteComment(this) : Single.just(false);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * sectionId, topicId and postId are plain strings kept beside the topic reference, and
     * setTopic does not copy the topic's ids into them.
     */
    public String sectionId;
    public String topicId;
    public String parentCommentId;
    public String postId;
    public boolean rejected;
    public boolean restricted;
    /**
     * Each limit flag is paired with a number: intervalLimited with intervalLimit, and
     * timesLimited with timesLimit. The setters are independent, so a flag and its number can
     * disagree unless both are set.
     */
    public boolean intervalLimited;
    public int intervalLimit;
    public boolean contentInvalid;
    public boolean timesLimited;
    public int timesLimit;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public boolean isRejected() {
        return rejected;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public boolean isIntervalLimited() {
        return intervalLimited;
    }

    public void setIntervalLimited(boolean intervalLimited) {
        this.intervalLimited = intervalLimited;
    }

    public int getIntervalLimit() {
        return intervalLimit;
    }

    public void setIntervalLimit(int intervalLimit) {
        this.intervalLimit = intervalLimit;
    }

    public boolean isContentInvalid() {
        return contentInvalid;
    }

    public void setContentInvalid(boolean contentInvalid) {
        this.contentInvalid = contentInvalid;
    }

    public boolean isTimesLimited() {
        return timesLimited;
    }

    public void setTimesLimited(boolean timesLimited) {
        this.timesLimited = timesLimited;
    }

    public int getTimesLimit() {
        return timesLimit;
    }

    public void setTimesLimit(int timesLimit) {
        this.timesLimit = timesLimit;
    }
}
