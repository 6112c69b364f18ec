/*
 * Request body for fetching templates, carrying a list of CacheTemplateInfo entries on top of what
 * BaseReq builds from the Context.
 */
package com.huawei.allianceapp.beans.http;

import android.content.Context;

import com.huawei.allianceapp.beans.metadata.CacheTemplateInfo;

import java.util.List;

public class GetTemplateReq extends BaseReq {

    /**
     * Package-private, so code in this package can assign it without the setter; it is null until
     * assigned.
     */
    List<CacheTemplateInfo> cachedTemplates;

    public GetTemplateReq(Context context) {
        super(context);
    }

    public List<CacheTemplateInfo> getCachedTemplates() {
        return cachedTemplates;
    }

    public void setCachedTemplates(List<CacheTemplateInfo> cachedTemplates) {
        this.cachedTemplates = cachedTemplates;
    }
}
