package com.huawei.allianceforum.common.domain.repository;

import com.huawei.allianceforum.common.domain.model.Tag;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 标签repository
 *
 */
public interface BaseTagRepository {
    /**
     * 获取标签列表
     *
     * @param pageSize 每页数量
     * @param pageIndex 页码
     * @param orderBy 排序方式
     * @param tagName 标签名
     * @return 获取结果
     */
    Single<List<Tag>> searchTags(int pageSize, int pageIndex, int orderBy, String tagName);

    /**
     * 获取标签
     *
     * @param key 键
     * @return 获取结果
     */
    Single<Tag> getTag(String key);
}
