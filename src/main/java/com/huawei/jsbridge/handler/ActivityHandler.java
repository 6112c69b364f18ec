/*
 * Resolves a page-jump request to an Activity and starts it. The request's module name selects a
 * "<module>.prop" file loaded through PropertiesManager, and the page name is looked up among its
 * keys. The mapped value is used as a fully qualified class name, and every URI parameter is
 * copied into the Intent as a String extra. The response carries 1001 when no key matches and 1002
 * when the class cannot be loaded; otherwise it keeps the code left by the one-argument
 * constructor.
 */
package com.huawei.jsbridge.handler;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.huawei.jsbridge.model.H5Request;
import com.huawei.jsbridge.model.H5Response;
import com.huawei.jsbridge.utils.PropertiesManager;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Properties;

/**
 * 页面跳转类H5请求分发类
 */
public class ActivityHandler extends JsBridgeHandler {
    /**
     * Taken from the WebView at construction; used both to read the properties file and as the
     * context that launches the Intent.
     */
    public Context context;

    public ActivityHandler(WebView webView) {
        super(webView);
        context = webView.getContext();
    }

    @Override
    public H5Response handleRequest(H5Request request) {
        H5Response response = new H5Response(request.getRequestId());
        Properties propertiess = PropertiesManager
            .getInstance()
            .loadProperties(context, request.getModuleName() + ".prop");
        // Stays true until some key equals the requested page name, so it alone decides whether
        // the 1001 error is set after the loop.
        boolean isEmpty = true;
        for (String activityAlias : propertiess.stringPropertyNames()) {
            // 在key中找到与MethodOrPageName字段对应的key后，通过key找到对应的class完成跳转
            if (activityAlias.equals(request.getMethodOrPageName())) {
                isEmpty = false;
                try {
                    final Intent intent = new SafeIntent(
                        new Intent(context, Class.forName(propertiess.getProperty(activityAlias))));
                    request.getParams().forEach(intent::putExtra);
                    IntentUtils.safeStartActivity(context, intent);
                } catch (ClassNotFoundException e) {
                    response.setResponseCode(1002);
                    response.setErrorMessage(
                        "activity class not found. error: " + e.getClass().getName());
                }
                break;
            }
        }
        // 如果key中没有找到与MethodOrPageName字段对应的key则说明匹配不到
        if (isEmpty) {
            response.setResponseCode(1001);
            response.setErrorMessage(
                "have not match activity alias: " + request.getMethodOrPageName());
        }
        return response;
    }
}
