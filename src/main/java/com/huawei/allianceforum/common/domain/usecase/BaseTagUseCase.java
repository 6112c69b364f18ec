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
     * @param size 长度
     * @param seq 序号
     * @param type 类型
     * @param no 编号
     * @return 获取结果
     */
    public Single<List<Tag>> searchTags(int seq, int size, int type, String no) {
        // Passes the arguments unchanged in the order seq, size, type, no; any paging or
        // validation is done by the repository.
        return this.repository.searchTags(seq, size, type, no);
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
