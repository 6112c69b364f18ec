/*
 * Declares asynchronous developer lookups by account or corporation name, and an auth-token fetch.
 */
package com.huawei.allianceapp;

import java.util.List;

public interface DeveloperQueryApi {
    AsyncResult<List<ItemInfo2>> queryByAccount(String account);

    AsyncResult<List<ItemInfo2>> queryByCorp(String account, String corpName);

    AsyncResult<String> fetchAuthToken(String grantType, String accessToken);
}
