/*
 * Represents one node of a resource tree, holding codes, names, an icon URL, an index and a URL
 * pattern, with its child nodes kept as a list of the same type. A whole tree is reached by
 * walking getItems from the root. The isLeaf flag is a separate int and is not derived from
 * whether the child list is empty or null.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class ResourceTreeItem {
    /**
     * 类型编码
     */
    private String classifyCode;

    private String hashList;

    /**
     * 图标URL
     */
    private String iconUrl;

    /**
     * 是否为叶子节点
     */
    private int isLeaf;

    /**
     * 条目编码
     */
    private String itemCode;

    /**
     * 条目描述
     */
    private String itemDesc;

    /**
     * 条目序号
     */
    private int itemIndex;

    /**
     * 条目名称
     */
    private String itemName;

    /**
     * 子节点
     */
    private List<ResourceTreeItem> resourceTree;

    /**
     * URL匹配模式
     */
    private String urlPattern;

    public String getClassifyCode() {
        return classifyCode;
    }

    public String getHashList() {
        return hashList;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * Returns the child list under the name items, while the field is named resourceTree. It is
     * null when no children were set, so recursive walks must check for null before iterating.
     */
    public List<ResourceTreeItem> getItems() {
        return resourceTree;
    }

    public String getUrlPattern() {
        return urlPattern;
    }

    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
    }

    public void setHashList(String hashList) {
        this.hashList = hashList;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * Stores the list reference as given, so the tree shares the list with the caller.
     */
    public void setItems(List<ResourceTreeItem> resourceTree) {
        this.resourceTree = resourceTree;
    }

    public void setUrlPattern(String urlPattern) {
        this.urlPattern = urlPattern;
    }
}
