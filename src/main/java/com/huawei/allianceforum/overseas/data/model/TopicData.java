/*
 * Gson model of one topic: title, content, detail URL, counters, times, ids, author, tags and
 * uploaded files. Three static nested classes hold the structured parts: TopicTagInfo for tags,
 * AuthorInfo for the author and ImageInfo for uploads, filled from topicTagInfoList, authorInfo
 * and uploadInfoList. CommentData embeds this class under topicInfo, so changing its keys affects
 * comment parsing as well.
 */
package com.huawei.allianceforum.overseas.data.model;


import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicData {

    /**
     * Fields without SerializedName, such as channel, content, sectionId and deleted, take their
     * JSON key from the field name, so renaming them changes parsing.
     */
    private int channel;

    /**
     * Times are kept as the strings received, with no parsing here.
     */
    @SerializedName("lastPostTime")
    private String lastPostTime;

    @SerializedName("title")
    private String title;

    /**
     * Gson leaves this null when the key is absent, so callers must check before iterating; the
     * same holds for imageInfoList.
     */
    @SerializedName("topicTagInfoList")
    private List<TopicTagInfo> topicTagInfoList;

    @SerializedName("detailUrl")
    private String detailUrl;

    @SerializedName("views")
    private int views;

    @SerializedName("replies")
    private int replies;

    @SerializedName("likes")
    private int likes;

    /**
     * liked is an int kept apart from the likes count; its values are not interpreted here.
     */
    @SerializedName("liked")
    private int liked;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("postId")
    private String postId;

    private String content;

    /**
     * tid and fid are kept as the strings sent.
     */
    @SerializedName("tid")
    private String tid;

    @SerializedName("fid")
    private String fid;

    /**
     * Null when the topic JSON has no authorInfo object.
     */
    @SerializedName("authorInfo")
    private AuthorInfo authorInfo;

    private String sectionId;

    /**
     * deleted is an int as sent, read under its field name.
     */
    private int deleted;

    /**
     * The JSON key is uploadInfoList while the field and accessors say image; each entry's
     * fileType is an int left uninterpreted.
     */
    @SerializedName("uploadInfoList")
    private List<ImageInfo> imageInfoList;

    public int getChannel() {
        return channel;
    }

    public String getLastPostTime() {
        return lastPostTime;
    }

    public String getTitle() {
        return title;
    }

    public List<TopicTagInfo> getTopicTagInfoList() {
        return topicTagInfoList;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getViews() {
        return views;
    }

    public int getReplies() {
        return replies;
    }

    public int getLikes() {
        return likes;
    }

    public int getLiked() {
        return liked;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPostId() {
        return postId;
    }

    public String getContent() {
        return content;
    }

    public String getTid() {
        return tid;
    }

    public String getFid() {
        return fid;
    }

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public int getDeleted() {
        return deleted;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setLastPostTime(String lastPostTime) {
        this.lastPostTime = lastPostTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicTagInfoList(List<TopicTagInfo> topicTagInfoList) {
        this.topicTagInfoList = topicTagInfoList;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setAuthorInfo(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Static nested classes let Gson build each tag without an outer TopicData instance.
     */
    public static class TopicTagInfo {
        @SerializedName("topicTagId")
        private String topicTagId;

        @SerializedName("tagName")
        private String tagName;

        public String getTopicTagId() {
            return topicTagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTopicTagId(String topicTagId) {
            this.topicTagId = topicTagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    /**
     * All four values are strings read from nickName, icon, levelName and uid.
     */
    public static class AuthorInfo {
        @SerializedName("nickName")
        private String nickName;

        @SerializedName("icon")
        private String icon;

        @SerializedName("levelName")
        private String levelName;

        @SerializedName("uid")
        private String uid;

        public String getNickName() {
            return nickName;
        }

        public String getIcon() {
            return icon;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getUid() {
            return uid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * One uploaded file entry: a path, a name and an int type code.
     */
    public static class ImageInfo {
        @SerializedName("filePath")
        private String filePath;

        @SerializedName("fileName")
        private String fileName;

        @SerializedName("fileType")
        private int fileType;

        public String getFilePath() {
            return filePath;
        }

        public String getFileName() {
            return fileName;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }
    }

}
