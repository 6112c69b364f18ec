package com.huawei.allianceforum.local.domain.repository;

import com.huawei.allianceforum.common.domain.repository.BaseTagRepository;

/**
 * 标签仓库
 *
 */
public interface TagRepository extends BaseTagRepository {
}
