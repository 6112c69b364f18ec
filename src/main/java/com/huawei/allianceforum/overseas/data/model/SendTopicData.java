/*
 * Gson model holding the post id, topic id and detail URL returned for a topic, plus a nested
 * review status object.
 */
package com.huawei.allianceforum.overseas.data.model;

import com.google.gson.annotations.SerializedName;


public class SendTopicData {
    @SerializedName("postId")
    private String postId;

    /**
     * A nested object whose only field, status, is an int read from the status key; this stays
     * null when reviewInfo is absent from the JSON.
     */
    @SerializedName("reviewInfo")
    private ReviewInfo reviewInfo;

    @SerializedName("detailUrl")
    private String detailUrl;

    @SerializedName("topicId")
    private String topicId;

    public String getPostId() {
        return postId;
    }

    public ReviewInfo getReviewInfo() {
        return reviewInfo;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setReviewInfo(ReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * Static, so Gson can create it without an outer SendTopicData instance.
     */
    public static class ReviewInfo {
        @SerializedName("status")
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
