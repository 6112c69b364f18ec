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
     * @param seq 序号
     * @param size 长度
     * @param type 类型
     * @param no 编号
     * @return 获取结果
     */
    Single<List<Tag>> searchTags(int seq, int size, int type, String no);

    /**
     * 获取标签
     *
     * @param key 键
     * @return 获取结果
     */
    Single<Tag> getTag(String key);
}
