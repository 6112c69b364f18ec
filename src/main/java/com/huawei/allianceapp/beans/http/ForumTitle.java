/*
 * Wraps a list of MessageTitle items under result; the getter returns the stored list, null until
 * set.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.MessageTitle;

import java.util.List;

/**
 * Message title List
 *
 */
public class ForumTitle {
    private List<MessageTitle> result;

    public List<MessageTitle> getResult() {
        return result;
    }

    public void setResult(List<MessageTitle> result) {
        this.result = result;
    }
}
