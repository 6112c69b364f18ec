/*
 * Wraps a tag list with two counts. count and totalCount are separate ints, each set by its own
 * setter. Neither is computed from the list's size, so all three values can differ.
 */
package com.huawei.allianceforum.overseas.domain.model;

import com.huawei.allianceforum.common.domain.model.Tag;

import java.util.List;

/**
 * 标签列表封装
 *
 */
public class WrappedTagList {
    public List<Tag> tags;
    public int count;

    public List<Tag> getTags() {
        return tags;
    }

    public int getCount() {
        return count;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
