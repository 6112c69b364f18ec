package com.huawei.allianceforum.local.data.mapper;

import com.huawei.allianceforum.common.data.mapper.BaseUserMapper;

/**
 * User mapper class
 */
public class UserMapper extends BaseUserMapper {
    /**
     * Constructor Object
     */
    public UserMapper() {
    }
}
