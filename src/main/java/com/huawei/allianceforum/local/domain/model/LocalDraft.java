/*
 * Adds a body string to the inherited draft, held in a public field with a plain getter and
 * setter.
 */
package com.huawei.allianceforum.local.domain.model;

import com.huawei.allianceforum.common.domain.model.Draft;

/**
 * Draft entry
 */
public class LocalDraft extends Draft {
    public String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
