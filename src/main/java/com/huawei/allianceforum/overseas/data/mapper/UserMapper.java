/*
 * Wraps a user list response into a WrappedUserList, pairing the response's total count with the
 * users converted by the inherited toUserList.
 */
package com.huawei.allianceforum.overseas.data.mapper;

import com.huawei.allianceforum.common.data.mapper.BaseUserMapper;
import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.UserData;
import com.huawei.allianceforum.overseas.domain.model.WrappedUserList;

import java.util.List;

/**
 * 用户类型映射类
 *
 */
public class UserMapper extends BaseUserMapper {
    /**
     * toWrappedUserList
     *
     * @param userData userData
     * @return WrappedUserList
     * @throws ForumServerException ForumServerException
     */
    public WrappedUserList toWrappedUserList(ResponseResult<List<UserData>> userData) throws ForumServerException {
        WrappedUserList wrappedUserList = new WrappedUserList();
        // The count is taken from the response's total count field, not computed from the
        // converted list.
        wrappedUserList.setCount(userData.getTotalCount());
        wrappedUserList.setUsers(toUserList(userData.getData()));
        return wrappedUserList;
    }
}
