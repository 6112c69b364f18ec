package com.huawei.allianceforum.local.presentation.mapper;

import androidx.annotation.NonNull;

import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.local.presentation.model.AccurateUserInfo;

/**
 * A mapper to map {@link User} to {@link AccurateUserInfo}.
 */
public class AccurateUserMapper {
    /**
     * The visibility flag is stored as the result's accurate field; no other transformation is
     * applied.
     */
    public AccurateUserInfo map(@NonNull User user, boolean searchTypeViewVisible) {
        return AccurateUserInfo.create(user, searchTypeViewVisible);
    }
}
