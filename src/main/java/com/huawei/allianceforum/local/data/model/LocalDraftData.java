package com.huawei.allianceforum.local.data.model;

import com.huawei.allianceforum.common.data.model.DraftData;

/**
 * A draft as the server lists it, with its text; in search results, a highlighted fragment
 * whose type tells which part of the topic it comes from.
 */
public class LocalDraftData extends DraftData {
    private String content;

    private int type;

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
