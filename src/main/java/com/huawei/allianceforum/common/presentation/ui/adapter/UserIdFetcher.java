/*
 * Contract for objects that hand out a user id string on request.
 */
package com.huawei.allianceforum.common.presentation.ui.adapter;

public interface UserIdFetcher {
    String getUserId();
}
