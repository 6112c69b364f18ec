package com.huawei.allianceapp.http.requestmapper;

import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.Header;
import com.huawei.hms.network.restclient.anno.Headers;
import com.huawei.hms.network.restclient.anno.POST;

import org.json.JSONObject;

/**
 * CODE_SERVER服务
 *
 */
public interface CodeServerRequestMapper {
    /**
     * CODE_SERVER服务
     * @param xHdDate DATE
     * @param xHdSerialNo X_HD_SERIAL_NO
     * @param cookie COOKIE
     * @param xHdCsrf X_HD_CSRF
     * @param requestBody body
     * @param baseUrl HEADER_BASE_URL
     * @return JSONObject
     */
    @POST("/codeserver/Common/v1/delegate")
    @Headers({"Accept: application/json"})
    Submit<JSONObject> callDelegate(@Header("X-HD-DATE") String xHdDate, @Header("X-HD-SERIALNO") String xHdSerialNo,
        @Header("Cookie") String cookie, @Header("X-HD-CSRF") String xHdCsrf,
        @Body RequestBody requestBody, @Header("BASE-URL") String baseUrl);
}
