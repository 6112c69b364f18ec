/*
 * Maps one forum topic from a server reply onto fields, each tied by @SerializedName to its JSON
 * key, plus five nested classes for additional options, author, uploaded images, review state and
 * tags. Gson fills the nested classes directly, since they declare no constructors or setters; the
 * outer class also offers a constructor taking the thirty-nine values in declaration order. Flags
 * such as deleted, closed, hidden and solved stay plain ints that the class never interprets.
 * Access is by getter only, so fields are assigned by the constructor or Gson.
 */
package com.huawei.allianceforum.local.data.model;


import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 帖子信息 Data类
 *
 * 字段前面的注解，表示与网络请求的后台返回数据中字段的映射对应关系
 */

public class TopicData {
    /**
     * The top-level anonymous flag; AdditionalOptionInfo reads a second anonymous value from the
     * nested additionalOption object, and the two are stored and returned separately.
     */
    @SerializedName("anonymous")
    private int anonymous;

    /**
     * Package-private, unlike the other fields, so code in this package can read or replace it
     * directly as well as through the getter.
     */
    @SerializedName("additionalOption")
    AdditionalOptionInfo additionalOptionInfo;

    @SerializedName("authorInfo")
    private AuthorInfoBean authorInfo;

    @SerializedName("content")
    private String content;

    @SerializedName("createTime")
    private String createTime;

    /**
     * deleted and the other int flags such as closed, hidden, top and digest are kept raw; the
     * class applies no meaning or range check, so any value the server sends is kept.
     */
    @SerializedName("deleted")
    private int deleted;

    @SerializedName("detailUrl")
    private String detailUrl;

    @SerializedName("digest")
    private int digest;

    @SerializedName("fid")
    private String fid;

    @SerializedName("firstTopic")
    private int firstTopic;

    @SerializedName("hot")
    private int hot;

    @SerializedName("hotLevel")
    private int hotLevel;

    @SerializedName("lastPostTime")
    private String lastPostTime;

    /**
     * liked and likes come from separate keys that differ by one letter; each getter returns only
     * its own field.
     */
    @SerializedName("liked")
    private int liked;

    @SerializedName("likes")
    private int likes;

    /**
     * postId, tid and topicId are three independent string keys; nothing here derives one from
     * another, so each may be null on its own.
     */
    @SerializedName("postId")
    private String postId;

    @SerializedName("recommend")
    private int recommend;

    @SerializedName("replies")
    private int replies;

    @SerializedName("tid")
    private String tid;

    @SerializedName("topicId")
    private String topicId;

    @SerializedName("title")
    private String title;

    @SerializedName("sectionId")
    private String sectionId;

    @SerializedName("top")
    private int top;

    /**
     * Read independently of the uid inside AuthorInfoBean; the class does not check that the two
     * match.
     */
    @SerializedName("uid")
    private String uid;

    @SerializedName("views")
    private int views;

    /**
     * Gson leaves this list null when the key is absent, so callers iterating it must check for
     * null first.
     */
    @SerializedName("topicTagInfoList")
    private List<TopicTagInfo> topicTagInfoList;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("closed")
    private int closed;

    @SerializedName("hidden")
    private int hidden;

    @SerializedName("channel")
    private int channel;

    /**
     * status, reviewStatus and the status inside reviewInfo arrive as three separate values; no
     * code here keeps them consistent.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("reviewStatus")
    private int reviewStatus;

    /**
     * Gson matches on the annotation, so the field name can change while the JSON key
     * uploadInfoList must stay as it is.
     */
    @SerializedName("uploadInfoList")
    private List<ImageInfo> imageInfoList;

    @SerializedName("reviewInfo")
    private ReviewInfo reviewInfo;

    /**
     * reward and rewardCredits are separate ints read from their own keys; nothing here relates
     * one to the other.
     */
    @SerializedName("reward")
    private int reward;

    @SerializedName("topicClassId")
    private String topicClassId;

    @SerializedName("rewardCredits")
    private int rewardCredits;

    @SerializedName("solved")
    private int solved;

    @SerializedName("isQuestion")
    private int isQuestion;

    /**
     * Takes all thirty-nine values positionally in the same order as the field declarations; many
     * neighbouring parameters share the type int or String, so a swapped pair still compiles and
     * must be caught by the caller.
     */
    public TopicData(int anonymous, AdditionalOptionInfo additionalOptionInfo, AuthorInfoBean authorInfo, String content,
                     String createTime, int deleted, String detailUrl, int digest, String fid, int firstTopic, int hot,
                     int hotLevel, String lastPostTime, int liked, int likes, String postId, int recommend, int replies,
                     String tid, String topicId, String title, String sectionId, int top, String uid, int views,
                     List<TopicTagInfo> topicTagInfoList, String imgUrl, int closed, int hidden, int channel,
                     int status, int reviewStatus, List<ImageInfo> imageInfoList, ReviewInfo reviewInfo, int reward,
                     String topicClassId, int rewardCredits, int solved, int isQuestion) {
        this.anonymous = anonymous;
        this.additionalOptionInfo = additionalOptionInfo;
        this.authorInfo = authorInfo;
        this.content = content;
        this.createTime = createTime;
        this.deleted = deleted;
        this.detailUrl = detailUrl;
        this.digest = digest;
        this.fid = fid;
        this.firstTopic = firstTopic;
        this.hot = hot;
        this.hotLevel = hotLevel;
        this.lastPostTime = lastPostTime;
        this.liked = liked;
        this.likes = likes;
        this.postId = postId;
        this.recommend = recommend;
        this.replies = replies;
        this.tid = tid;
        this.topicId = topicId;
        this.title = title;
        this.sectionId = sectionId;
        this.top = top;
        this.uid = uid;
        this.views = views;
        this.topicTagInfoList = topicTagInfoList;
        this.imgUrl = imgUrl;
        this.closed = closed;
        this.hidden = hidden;
        this.channel = channel;
        this.status = status;
        this.reviewStatus = reviewStatus;
        this.imageInfoList = imageInfoList;
        this.reviewInfo = reviewInfo;
        this.reward = reward;
        this.topicClassId = topicClassId;
        this.rewardCredits = rewardCredits;
        this.solved = solved;
        this.isQuestion = isQuestion;
    }

    public AdditionalOptionInfo getAdditionalOptionInfo() {
        return additionalOptionInfo;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public AuthorInfoBean getAuthorInfo() {
        return authorInfo;
    }

    public int getChannel() {
        return channel;
    }

    public int getClosed() {
        return closed;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getDigest() {
        return digest;
    }

    public String getFid() {
        return fid;
    }

    public int getFirstTopic() {
        return firstTopic;
    }

    public int getHidden() {
        return hidden;
    }

    public int getHot() {
        return hot;
    }

    public int getHotLevel() {
        return hotLevel;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsQuestion() {
        return isQuestion;
    }

    public String getLastPostTime() {
        return lastPostTime;
    }

    public int getLiked() {
        return liked;
    }

    public int getLikes() {
        return likes;
    }

    public String getPostId() {
        return postId;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getReplies() {
        return replies;
    }

    public ReviewInfo getReviewInfo() {
        return reviewInfo;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public int getReward() {
        return reward;
    }

    public int getRewardCredits() {
        return rewardCredits;
    }

    public String getSectionId() {
        return sectionId;
    }

    public int getSolved() {
        return solved;
    }

    public int getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    public String getTopicClassId() {
        return topicClassId;
    }

    public String getTopicId() {
        return topicId;
    }

    public List<TopicTagInfo> getTopicTagInfoList() {
        return topicTagInfoList;
    }

    public String getUid() {
        return uid;
    }

    public int getViews() {
        return views;
    }

    /**
     * Filled only by Gson from the additionalOption object; it declares no constructor or setters,
     * so a missing key leaves its int at 0.
     */
    public static class AdditionalOptionInfo {
        @SerializedName("anonymous")
        private int anonymous;

        @SerializedName("onlyAuthorVisible")
        private int onlyAuthorVisible;

        public int getAnonymous() {
            return anonymous;
        }

        public int getOnlyAuthorVisible() {
            return onlyAuthorVisible;
        }
    }

    /**
     * Author details from the authorInfo object; follow and siteId are ints and the rest strings,
     * all set only by Gson.
     */
    public static class AuthorInfoBean {
        @SerializedName("follow")
        private int follow;

        @SerializedName("icon")
        private String icon;

        @SerializedName("levelName")
        private String levelName;

        @SerializedName("nickName")
        private String nickName;

        @SerializedName("siteId")
        private int siteId;

        @SerializedName("uid")
        private String uid;

        public int getFollow() {
            return follow;
        }

        public String getIcon() {
            return icon;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSiteId() {
            return siteId;
        }

        public String getUid() {
            return uid;
        }
    }

    /**
     * One element of uploadInfoList, keeping the file name and path strings as sent.
     */
    public static class ImageInfo {
        @SerializedName("fileName")
        private String fileName;

        @SerializedName("filePath")
        private String filePath;

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    /**
     * Wraps the single status int of the reviewInfo object; a missing key leaves it at 0.
     */
    public static class ReviewInfo {
        @SerializedName("status")
        private int status;

        public int getStatus() {
            return status;
        }
    }

    /**
     * One element of topicTagInfoList, pairing a tag's name with its id string.
     */
    public static class TopicTagInfo {
        @SerializedName("tagName")
        private String tagName;

        @SerializedName("topicTagId")
        private String topicTagId;

        public String getTagName() {
            return tagName;
        }

        public String getTopicTagId() {
            return topicTagId;
        }
    }
}
