/*
 * Keeps a process-wide registry of native callbacks that pages reach by module and method name.
 * register stores an implementation under the key "module.method". dispatch builds the same key
 * from the request's host and path and calls the implementation synchronously on the calling
 * thread, bypassing the base class's sync/async split and handleRequest.
 */
package com.huawei.jsbridge.handler;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.huawei.jsbridge.model.H5Request;
import com.huawei.jsbridge.model.H5Response;
import com.huawei.jsbridge.utils.Timber;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * 自定义的处理接口
 *
 */
public class CustomizedHandler extends JsBridgeHandler {
    /**
     * 允许注入自定义的回调函数
     */
    public static final HashMap<String, CustomizedJSInterface> customHandlers = new HashMap<>();

    public CustomizedHandler(WebView webView) {
        super(webView);
    }

    @Override
    public H5Response handleRequest(H5Request request) {
        return null;
    }

    /**
     * 注册对应的自定义功能
     *
     * @param moduleName 模块名
     * @param methodName 方法名
     * @param impl       回调实现方法
     */
    public static void register(
            @NonNull String moduleName,
            @NonNull String methodName,
            @NonNull CustomizedJSInterface impl) {
        // Registering the same module and method again replaces the earlier implementation,
        // because HashMap.put overwrites an existing key.
        customHandlers.put(String.format("%s.%s", moduleName, methodName), impl);
    }

    @Override
    public Optional<String> dispatch(H5Request request) {
        String key = String.format("%s.%s", request.getModuleName(), request.getMethodOrPageName());
        CustomizedJSInterface jsInterface = customHandlers.get(key);
        if (jsInterface == null) {
            Timber.warn(String.format("module:%s custom api:%s mismatch",
                    request.getModuleName(), request.getMethodOrPageName()));
            // An unregistered key yields an empty Optional; a registered callback that returns
            // null also yields empty, through ofNullable below.
            return Optional.empty();
        }
        return Optional.ofNullable(jsInterface.invoke(request.getParams(), webView));
    }

    /**
     * 自定义的JSInterface接口
     */
    public interface CustomizedJSInterface {
        /**
         * 收到请求时的回调
         *
         * @param params  请求的参数Map
         * @param webView webView对象
         * @return 返回给H5的结果
         */
        String invoke(Map<String, String> params, WebView webView);
    }
}
