/*
 * Turns a server response holding a list of UserData into an ItemCollection. Count comes from the
 * total count and items come from the inherited mapUsers.
 */
package com.huawei.allianceapp;

import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.data.model.ResponseResult;
import com.huawei.allianceforum.common.data.model.UserData;

import java.util.List;

/**
 * Declared as throwing ForumServerException, which callers must handle.
 */
public class UserPageMapper extends BaseUserMapper {
    public ItemCollection toUserPage(ResponseResult<List<UserData>> responseResult)
            throws ForumServerException {
        ItemCollection itemCollection = new ItemCollection();
        // The count is the response's total, which may differ from the number of items on this
        // page.
        itemCollection.setCount(responseResult.getTotalCount());
        itemCollection.setItems(mapUsers(responseResult.getData()));
        return itemCollection;
    }
}
