/*
 * Response that carries a list of ResourceTreeItem entries in addition to BaseRsp's fields.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.ResourceTreeItem;

import java.util.List;

public class ResourceTreeRes extends BaseRsp{
    /**
     * Null until it is set; the getter hands back this same list reference.
     */
    public List<ResourceTreeItem> resourceTree;

    public List<ResourceTreeItem> getResourceTree() {
        return resourceTree;
    }

    public void setResourceTree(List<ResourceTreeItem> resourceTree) {
        this.resourceTree = resourceTree;
    }
}
