/*
 * Wraps a list of MessageReply items in a result field; the list stays null until set.
 */
package com.huawei.allianceapp.beans.http;

import java.util.List;

/**
 * Parent Reply List
 *
 */
public class ForumParentReply {
    private List<MessageReply> result;

    public List<MessageReply> getResult() {
        return result;
    }

    public void setResult(List<MessageReply> result) {
        this.result = result;
    }
}
