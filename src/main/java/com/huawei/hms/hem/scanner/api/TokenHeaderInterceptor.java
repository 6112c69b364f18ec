package com.huawei.hms.hem.scanner.api;

import com.huawei.hms.hem.scanner.data.AllianceAppLoginManager;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;

/**
 * Sends the signed-in user's access token in the "oauth2Token" header (the header the app's
 * gateway calls use). Without a token the request goes out unchanged and the server answers with
 * an auth error code.
 */
public class TokenHeaderInterceptor extends Interceptor {
    @Override
    public Response<ResponseBody> intercept(Chain chain) throws IOException {
        String accessToken = AllianceAppLoginManager.getInstance().getAccessToken();
        if (accessToken == null || accessToken.isEmpty()) {
            return chain.proceed(chain.request());
        }
        Request request = chain.request().newBuilder().addHeader("oauth2Token", accessToken).build();
        return chain.proceed(request);
    }
}
