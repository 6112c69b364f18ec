/*
 * Runs a native method that a JS request names by alias and returns its result as an ApiResponse.
 * The request's module name selects a properties file whose matching key gives a class.method
 * spec. The method is called by reflection on an instance taken from the current context or newly
 * built, with the request params and, when the method accepts it, the context.
 */
package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.webkit.WebView;

import com.huawei.secure.android.common.util.SafeString;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Properties;

/**
 * 原生方法调用处理器，当JS调用原生时，可利用本类进行相关处理；
 */
public class NativeMethodInvoker extends BaseJsHandler {

    public final Context context;

    public NativeMethodInvoker(WebView webView) {
        super(webView);
        context = webView.getContext();
    }

    @Override
    public ApiResponse handleRequest(JsRequest request) {
        //创建用于返回结果的对象
        ApiResponse response;
        response = new ApiResponse(request.getRequestId());

        //获取目标模块的方法列表
        String moduleName = request.getModuleName() + ".properties";
        Properties properties = PropertiesLoader.getInstance().getProperties(context, moduleName);

        // Scans the keys for the requested alias and returns from inside the loop on the first
        // match, whether the call succeeds or fails.
        for (String key: properties.stringPropertyNames()) {
            if (!key.equals(request.getMethodOrPageName())) {
                continue;
            }

            try {
                //读取方法属性
                Pair<String, String> methodSpec = parseMethodSpec(properties.getProperty(key));

                // Loads the class named by the spec; an unknown name lands in the 2001 branch.
                Class<?> clazz = Class.forName(methodSpec.first);
                // 目标类为当前Activity时直接使用context，否则优先使用带context的构造方法创建对象
                Object constructor;
                // Reuses the context only when the class is an Activity and the context is exactly
                // that class; otherwise a new instance is made, trying a Context constructor
                // before a no-argument one.
                if (Activity.class.isAssignableFrom(clazz) && context.getClass().getName().equals(methodSpec.first)) {
                    constructor = context;
                } else {
                    try {
                        constructor = clazz.getConstructor(Context.class).newInstance(context);
                    } catch (NoSuchMethodException nsm) {
                        constructor = clazz.getConstructor().newInstance();
                    }
                }

                // 优先尝试带context默认读取带context的函数，如果没有，降级为调用不带context的函数
                Object value;
                try {
                    // getDeclaredMethod finds only methods declared on that class itself, trying
                    // parameters (Map, Context) first and then (Map) alone.
                    value = clazz.getDeclaredMethod(methodSpec.second, Map.class, Context.class)
                            .invoke(constructor, request.getParams(), context);
                } catch (NoSuchMethodException nsmException) {
                    value = clazz.getDeclaredMethod(methodSpec.second, Map.class)
                            .invoke(constructor, request.getParams());
                }

                //只支持两种返回值，一种是返回值为空，一种是返回值为String类型
                //处理有返回值的情况
                if (value instanceof String) {
                    // A String result becomes the data, a null or void result becomes an empty
                    // string, and anything else yields code 2002.
                    response.setData((String) value);
                } else if (value == null) {
                    response.setData("");
                } else {
                    //意外数据
                    response.setResponseCode(2002);
                    response.setErrorMessage("native method return type error, type must be String or void.");
                }
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException classNotFoundException) {
                //方法执行时出现异常
                response.setResponseCode(2001);
                // Any reflection failure, including an exception thrown by the target method, is
                // returned as code 2001 with the exception text.
                response.setErrorMessage("native method invoke failure. error: " + classNotFoundException.toString());
            }
            return response;
        }
        //未能匹配对应方法
        response.setResponseCode(2000);
        // Code 2000: no key in the file equals the requested alias.
        response.setErrorMessage("have not match method alias: " + request.getMethodOrPageName());
        return response;
    }

    /**
     * Splits at the last dot, e.g. pkg.Tool.open gives class pkg.Tool and method open.
     */
    public final Pair<String, String> parseMethodSpec(String spec) {
        int lastIndex = spec.lastIndexOf(".");
        return new Pair<>(
                SafeString.substring(spec, 0, lastIndex),
                SafeString.substring(spec, lastIndex + 1));
    }
}
