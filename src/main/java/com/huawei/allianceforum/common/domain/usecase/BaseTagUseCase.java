package com.huawei.allianceforum.common.domain.usecase;

import com.huawei.allianceforum.common.domain.model.Tag;
import com.huawei.allianceforum.common.domain.repository.BaseTagRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 标签usecase
 *
 */
public class BaseTagUseCase<T extends BaseTagRepository> {
    /**
     * Typed as T so subclasses can reach methods of their own repository type.
     */
    public final T repository;

    /**
     * 构造方法
     *
     * @param repository 库目录
     */
    public BaseTagUseCase (T repository) {
        this.repository = repository;
    }

    /**
     * 获取标签列表
     *
     * @param pageSize 每页数量
     * @param pageIndex 页码
     * @param orderBy 排序方式
     * @param tagName 标签名
     * @return 获取结果
     */
    public Single<List<Tag>> searchTags(int pageSize, int pageIndex, int orderBy, String tagName) {
        // Passes the arguments unchanged in the order pageSize, pageIndex, orderBy, tagName; any
        // paging or validation is done by the repository.
        return this.repository.searchTags(pageSize, pageIndex, orderBy, tagName);
    }

    /**
     * 获取标签
     *
     * @param key 键
     * @return 获取结果
     */
    public Single<Tag> getTag(String key) {
        return this.repository.getTag(key);
    }
}
