/*
 * Body pairing a postId with a text content, both plain strings with no checks.
 */
package com.huawei.allianceapp.beans.http;

public class MessageReply {
    private String postId;
    private String content;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
