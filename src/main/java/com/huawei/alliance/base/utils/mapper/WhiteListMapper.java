package com.huawei.alliance.base.utils.mapper;

import com.huawei.alliance.base.utils.entity.GetWhiteListRsp;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.Header;

/**
 * GetWhiteList.
 */
public interface WhiteListMapper {
    /**
     * getWhiteList.
     *
     * @return GetWhiteListRsp.
     */
    @GET("/partnerfacadeservice/whitelist/v1/querywhitelist")
    Submit<GetWhiteListRsp> queryLookupItem(@Header("BASE-URL") String baseUrl);
}
