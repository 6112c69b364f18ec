/*
 * Holds one forum topic as a mutable set of public fields, most with plain getters and setters, so
 * writing a field directly and calling its setter have the same effect. Besides text, counters and
 * state flags, the same object also carries the outcome of a post attempt, from block and limit
 * flags to an error code. resolveImages rewrites the img src addresses inside contentHtml through
 * HtmlUtils, using lookupImage to find each replacement. favoriteTopic and unfavoriteTopic forward
 * topicId to the TopicRepository given to setRepository, so both the id and the repository have to
 * be set before either call can reach a real back end.
 */
package com.huawei.allianceforum.local.domain.model;

import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.common.domain.util.HtmlUtils;
import com.huawei.allianceforum.local.domain.repository.TopicRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

/**
 * 跨页面多处使用的公共Topic对象
 */
public class Topic {
    public int shareCount;

    public int floor;

    public int replyCount;

    public boolean muted;

    public boolean followed;

    /**
     * Read through hasPosition, which treats -1 as no position; a new Topic starts at 0, so
     * hasPosition reports true until -1 is stored.
     */
    public int position;

    public boolean liked;

    /**
     * sticky, top, hot, highlighted, essence and recommended are separate flags with their own
     * accessors; each setter writes only its own field.
     */
    public boolean sticky;

    /**
     * sortNum and sortOrder are two independent ints, each with its own getter and setter.
     */
    public int sortNum;

    public boolean subscribed;

    public int status;

    public boolean privateTopic;

    public int weight;

    public boolean recommended;

    public boolean top;

    /**
     * The repository is optional. While it is null, favoriteTopic and unfavoriteTopic emit false instead
     * of calling anything.
     */
    public TopicRepository repository;

    public int sortOrder;

    public String avatarUrl;

    /**
     * Kept apart from contentHtml; resolveImages rewrites only contentHtml, so the two can differ
     * after it runs.
     */
    public String content;

    public boolean draft;

    public List<Section> sections;

    public String category;

    public String extraInfo;

    public boolean anonymous;

    public String title;

    public String contentHtml;

    public List<Tag> tags;

    public String summary;

    public String authorName;

    public int viewCount;

    public int favoriteCount;

    public int commentCount;

    public boolean hot;

    public boolean locked;

    public boolean deleted;

    public boolean visible;

    public int pcActType;

    public int readCount;

    /**
     * isAudited is true only when this holds exactly 1, so the default 0 on a new object reads as
     * not audited.
     */
    public int auditStatus;

    /**
     * isPublished is true only for exactly 1; the default 0 and any other number read as not
     * published.
     */
    public int publishState;

    public long createTime;

    public String ipLocation;

    public String coverUrl;

    public boolean bookmarked;

    public boolean highlighted;

    public boolean essence;

    /**
     * Set by the constructors or setTopicId and handed unchanged to the repository by
     * favoriteTopic and unfavoriteTopic; the no-argument constructor leaves it null.
     */
    public String topicId;

    /**
     * Chains to the one-argument constructor with null, so every field, including topicId, keeps
     * its Java default (0, false or null) until set.
     */
    public Topic() {
        this(null);
    }

    /**
     * Only topicId is assigned; the repository and all other fields stay at their defaults until
     * their setters run.
     */
    public Topic(String topicId) {
        this.topicId = topicId;
    }

    public boolean isSubscribed() { return subscribed; }

    public void setSubscribed(boolean subscribed) { this.subscribed = subscribed; }

    public boolean isLiked() { return liked; }

    public void setLiked(boolean liked) { this.liked = liked; }

    /**
     * Compares with -1 exactly: position 5 or -2 gives true, and only -1 gives false.
     */
    public boolean hasPosition() { return position != -1; }

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public void setPcActType(int pcActType) { this.pcActType = pcActType; }

    public void setPublishState(int publishState) { this.publishState = publishState; }

    /**
     * Example: after setPublishState(1) this returns true; after setPublishState(2) it returns
     * false.
     */
    public boolean isPublished() { return publishState == 1; }

    public boolean isDeleted() { return deleted; }

    public void setDeleted(boolean deleted) { this.deleted = deleted; }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in this
     * topic; null is stored and returned by getTags as is.
     */
    public void setTags(List<Tag> tags) { this.tags = tags; }

    public List<Tag> getTags() { return tags; }

    /**
     * The headPic argument becomes what getAvatarUrl returns, stored without any check or change.
     */
    public void setAvatarUrl(String headPic) { this.avatarUrl = headPic; }

    public String getAvatarUrl() { return avatarUrl; }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContentHtml(String contentHtml) { this.contentHtml = contentHtml; }

    public void setContent(String content) { this.content = content; }

    public String getContent() { return content; }

    public String getContentHtml() {
        return contentHtml;
    }

    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }

    public String getCoverUrl() { return coverUrl; }

    public void setSummary(String summary) { this.summary = summary; }

    public String getSummary() { return summary; }

    public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }

    public boolean isHighlighted() { return this.highlighted; }

    public void setFloor(int floor) { this.floor = floor; }

    public int getFloor() { return floor; }

    public void setReplyCount(int replyCount) { this.replyCount = replyCount; }

    public void setEssence(boolean essence) { this.essence = essence; }

    public boolean isEssence() { return essence; }

    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }

    public void setDraft(boolean draft) { this.draft = draft; }

    public boolean isDraft() { return draft; }

    public boolean isMuted() { return muted; }

    public void setMuted(boolean muted) { this.muted = muted; }

    public void setTop(boolean top) { this.top = top; }

    public void setLocked(boolean locked) { this.locked = locked; }

    public void setWeight(int weight) { this.weight = weight; }

    public void setAuditStatus(int auditStatus) { this.auditStatus = auditStatus; }

    /**
     * Example: after setAuditStatus(1) this returns true; after setAuditStatus(2) it returns
     * false.
     */
    public boolean isAudited() { return auditStatus == 1; }

    public void setIpLocation(String ipLocation) { this.ipLocation = ipLocation; }

    /**
     * Stores the caller's list rather than a copy, as setTags does.
     */
    public void setSections(List<Section> sections) { this.sections = sections; }

    public List<Section> getSections() { return sections; }

    public void setAnonymous(boolean anonymous) { this.anonymous = anonymous; }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setVisible(boolean visible) { this.visible = visible; }

    public void setRecommended(boolean recommended) { this.recommended = recommended; }

    public boolean isRecommended() { return this.recommended; }

    public void setSticky(boolean sticky) { this.sticky = sticky; }

    /**
     * Writes the privateTopic field that isPrivate reads back.
     */
    public void setPrivate(boolean privateTopic) { this.privateTopic = privateTopic; }

    public boolean isPrivate() { return privateTopic; }

    public void setBookmarked(boolean bookmarked) { this.bookmarked = bookmarked; }

    public boolean isBookmarked() { return bookmarked; }

    public void setHot(boolean hot) { this.hot = hot; }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isHot() {
        return hot;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * 用传入的映射替换正文中 img 标签的 src
     * @param localImages 原地址到替换地址的映射
     */
    public void resolveImages(Map<String, String> localImages) {
        // The current contentHtml goes to HtmlUtils with a callback that receives each img src and
        // its index; the callback asks lookupImage for the replacement in localImages, and the
        // HTML that HtmlUtils returns overwrites contentHtml, so the earlier markup is not kept.
        // Example: with localImages holding "a.png" mapped to "local/a.png", the callback for src
        // "a.png" returns "local/a.png", while an address missing from the map yields null from
        // the callback.
        contentHtml = HtmlUtils.replaceTagAttribute(contentHtml, "img", "src",
                (url, index) -> lookupImage(localImages, url, index));
    }

    /**
     * 收藏
     */
    public Single<Boolean> favoriteTopic() {
        // The field is read once into a local so that the null check and the call use the same
        // repository even if setRepository runs in between; the repository's Single is returned
        // without being subscribed here.
        TopicRepository repository = this.repository;
        if (repository != null) {
            return repository.favoriteTopic(topicId);
        }
        // A missing repository emits the same false as a refused favourite, so callers cannot tell the
        // two apart.
        return Single.just(false);
    }

    /**
     * Replaces any earlier repository, and passing null sends both favourite calls back to the
     * false result.
     */
    public void setRepository(TopicRepository repository) {
        this.repository = repository;
    }

    public void setCategory(String category) { this.category = category; }

    /**
     * Without a repository this emits false, just like favoriteTopic.
     */
    public Single<Boolean> unfavoriteTopic() {
        // Reads the field once into a local, as favoriteTopic does, so the check and the call see
        // the same repository.
        TopicRepository repository = this.repository;
        if (repository != null) {
            return repository.unfavoriteTopic(topicId);
        }
        return Single.just(false);
    }

    public void setStatus(int status) { this.status = status; }

    public int getStatus() { return status; }

    public void setCreateTime(long createTime) { this.createTime = createTime; }

    public long getCreateTime() { return createTime; }

    public void setFavoriteCount(int favoriteCount) { this.favoriteCount = favoriteCount; }

    public int getFavoriteCount() { return favoriteCount; }

    public void setCommentCount(int commentCount) { this.commentCount = commentCount; }

    public int getCommentCount() { return commentCount; }

    public void setReadCount(int readCount) { this.readCount = readCount; }

    public int getReadCount() { return readCount; }

    /**
     * Takes a raw Map and casts the looked-up value to String, so a non-String value stored under
     * url throws ClassCastException, and a null map throws NullPointerException. The result
     * depends only on url, so two img tags with the same src always get the same replacement,
     * whatever their index.
     */
    public static String lookupImage(Map map, String url, int index) {
        return (String) map.get(url);
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getWeight() {
        return weight;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getViewCount() { return viewCount; }

    public String getIpLocation() { return ipLocation; }

    public void setViewCount(int viewCount) { this.viewCount = viewCount; }

    public int getShareCount() { return shareCount; }

    public void setShareCount(int shareCount) { this.shareCount = shareCount; }

    public int getReplyCount() { return replyCount; }

    public boolean isTop() {
        return top;
    }

    public boolean isLocked() { return locked; }

    public boolean isSticky() { return sticky; }

    /**
     * likes is an int count read by getLikes and has no link to the liked flag; nothing here keeps
     * the two in step.
     */
    public int likes;
    public boolean firstTopic;
    public String postId;
    public String detailUrl;
    public int reward;
    public int rewardCredits;
    public String topicClassId;
    /**
     * solved and isQuestion are ints rather than booleans, and no method here interprets their
     * values, so callers compare the numbers themselves.
     */
    public int solved;
    public int isQuestion;
    public int reviewInfoStatus;
    public String sectionId;
    public String fid;
    public boolean hidden;
    public boolean secondaryChannel;
    public Map<String, String> imageMap;

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setFirstTopic(boolean firstTopic) {
        this.firstTopic = firstTopic;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getRewardCredits() {
        return rewardCredits;
    }

    public void setRewardCredits(int rewardCredits) {
        this.rewardCredits = rewardCredits;
    }

    public String getTopicClassId() {
        return topicClassId;
    }

    public void setTopicClassId(String topicClassId) {
        this.topicClassId = topicClassId;
    }

    public int getSolved() {
        return solved;
    }

    public void setSolved(int solved) {
        this.solved = solved;
    }

    public int getIsQuestion() {
        return isQuestion;
    }

    public void setIsQuestion(int isQuestion) {
        this.isQuestion = isQuestion;
    }

    public int getReviewInfoStatus() {
        return reviewInfoStatus;
    }

    public void setReviewInfoStatus(int reviewInfoStatus) {
        this.reviewInfoStatus = reviewInfoStatus;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isSecondaryChannel() {
        return secondaryChannel;
    }

    public void setSecondaryChannel(boolean secondaryChannel) {
        this.secondaryChannel = secondaryChannel;
    }

    public void setImageMap(Map<String, String> imageMap) {
        this.imageMap = imageMap;
    }

    /**
     * From here on, the fields hold the outcome of a post attempt. Each limit number sits beside
     * its own flag (postIntervalLimited with postIntervalLimit, postCountLimited with
     * postCountLimit, charLimited with charLimit, submitIntervalLimited with submitIntervalLimit),
     * and nothing keeps a pair consistent, so check the flag before trusting the number.
     */
    public boolean postBlocked;
    public String banInfo;
    public boolean postIntervalLimited;
    public int postIntervalLimit;
    public boolean postCountLimited;
    public int postCountLimit;
    public boolean charLimited;
    public int charLimit;
    public boolean userGroupRestricted;
    /**
     * Set on its own: storing true does not clear the limit flags above, and storing false does
     * not set any of them.
     */
    public boolean submitSuccess;
    public boolean submitIntervalLimited;
    public int submitIntervalLimit;
    /**
     * Stored and returned exactly as given; no member here maps it to a message or checks it
     * against the flags.
     */
    public int errorCode;
    public boolean noPermission;

    public boolean isPostBlocked() {
        return postBlocked;
    }

    public void setPostBlocked(boolean postBlocked) {
        this.postBlocked = postBlocked;
    }

    public String getBanInfo() {
        return banInfo;
    }

    public void setBanInfo(String banInfo) {
        this.banInfo = banInfo;
    }

    public boolean isPostIntervalLimited() {
        return postIntervalLimited;
    }

    public void setPostIntervalLimited(boolean postIntervalLimited) {
        this.postIntervalLimited = postIntervalLimited;
    }

    public int getPostIntervalLimit() {
        return postIntervalLimit;
    }

    public void setPostIntervalLimit(int postIntervalLimit) {
        this.postIntervalLimit = postIntervalLimit;
    }

    public boolean isPostCountLimited() {
        return postCountLimited;
    }

    public void setPostCountLimited(boolean postCountLimited) {
        this.postCountLimited = postCountLimited;
    }

    public int getPostCountLimit() {
        return postCountLimit;
    }

    public void setPostCountLimit(int postCountLimit) {
        this.postCountLimit = postCountLimit;
    }

    public boolean isCharLimited() {
        return charLimited;
    }

    public void setCharLimited(boolean charLimited) {
        this.charLimited = charLimited;
    }

    public int getCharLimit() {
        return charLimit;
    }

    public void setCharLimit(int charLimit) {
        this.charLimit = charLimit;
    }

    public boolean isUserGroupRestricted() {
        return userGroupRestricted;
    }

    public void setUserGroupRestricted(boolean userGroupRestricted) {
        this.userGroupRestricted = userGroupRestricted;
    }

    public boolean isSubmitSuccess() {
        return submitSuccess;
    }

    public void setSubmitSuccess(boolean submitSuccess) {
        this.submitSuccess = submitSuccess;
    }

    public boolean isSubmitIntervalLimited() {
        return submitIntervalLimited;
    }

    public void setSubmitIntervalLimited(boolean submitIntervalLimited) {
        this.submitIntervalLimited = submitIntervalLimited;
    }

    public int getSubmitIntervalLimit() {
        return submitIntervalLimit;
    }

    public void setSubmitIntervalLimit(int submitIntervalLimit) {
        this.submitIntervalLimit = submitIntervalLimit;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isNoPermission() {
        return noPermission;
    }

    public void setNoPermission(boolean noPermission) {
        this.noPermission = noPermission;
    }
}
