/*
 * Resolves a method-call request to a native Java method by reflection and returns its String
 * result. The module name selects "<module>.properties", and the page name picks a key whose value
 * has the form "Class.method". parseClassAndMethod splits that value, an instance is obtained, and
 * the method is invoked with the URI parameters. The outcome is mapped onto an H5Response code.
 */
package com.huawei.jsbridge.handler;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.webkit.WebView;

import com.huawei.jsbridge.model.H5Request;
import com.huawei.jsbridge.model.H5Response;
import com.huawei.jsbridge.utils.PropertiesManager;
import com.huawei.secure.android.common.util.SafeString;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Properties;

/**
 * 调用方法类H5请求分发类
 */
public class MethodHandler extends JsBridgeHandler {
    /**
     * Serves as the reused instance when the target is this very Activity, as the constructor
     * argument, and as the optional last method argument.
     */
    public final Context context;

    public MethodHandler(WebView webView) {
        super(webView);
        context = webView.getContext();
    }

    @Override
    public H5Response handleRequest(H5Request request) {
        H5Response response = new H5Response(request.getRequestId());
        Properties pops = PropertiesManager
            .getInstance()
            .loadProperties(context, request.getModuleName() + ".properties");
        for (String methodAlias : pops.stringPropertyNames()) {
            if (methodAlias.equals(request.getMethodOrPageName())) {
                try {
                    Pair<String, String> classAndMethod =
                        parseClassAndMethod(pops.getProperty(methodAlias));
                    Class clz = Class.forName(classAndMethod.first);
                    Object instance;
                    // The context is reused only when the class is an Activity and exactly the
                    // context's runtime class. For example, "a.b.MainActivity" matches only if the
                    // WebView lives in a.b.MainActivity; otherwise a new instance is constructed.
                    if (Activity.class.isAssignableFrom(clz) && context.getClass().getName()
                        .equals(classAndMethod.first)) {
                        // activity类型直接使用当前的实例
                        instance = context;
                    } else {
                        // 非activity类型优先使用带context的构造函数，不存在时使用无参构造函数
                        try {
                            instance = clz.getConstructor(Context.class).newInstance(context);
                        } catch (NoSuchMethodException e) {
                            // A missing no-argument constructor throws NoSuchMethodException here,
                            // which reaches the outer catch and becomes code 2001.
                            instance = clz.getConstructor().newInstance();
                        }
                    }
                    // 优先使用带参数的函数(最后一个参数是context)
                    Object finalInstance = instance;
                    Object result;
                    try {
                        // getDeclaredMethod looks only at methods declared on clz itself, so an
                        // inherited method is not found and ends as code 2001.
                        result = clz
                            .getDeclaredMethod(classAndMethod.second, Map.class, Context.class)
                            .invoke(finalInstance, request.getParams(), context);
                    } catch (NoSuchMethodException e) {
                        result = clz
                            .getDeclaredMethod(classAndMethod.second, Map.class)
                            .invoke(finalInstance, request.getParams());
                    }
                    // 返回值只支持String或空
                    if (result instanceof String) {
                        response.setData((String) result);
                    } else if (result == null) {
                        // Method.invoke returns null for a void method, so void and null results
                        // both give empty data with the default code.
                        response.setData("");
                    } else {
                        response.setResponseCode(2002);
                        response.setErrorMessage(
                            "native method return type error, type must be String or void.");
                    }
                    return response;
                } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
                    response.setResponseCode(2001);
                    response.setErrorMessage("native method invoke failure. error: " + e.toString());
                    return response;
                }
            }
        }
        // 如果未找到匹配的方法名，返回
        response.setResponseCode(2000);
        response.setErrorMessage(
            "have not match method alias: " + request.getMethodOrPageName());
        return response;
    }

    public final Pair<String, String> parseClassAndMethod(String classMethada) {
        // Splits at the last dot, so "a.b.Util.getName" gives class "a.b.Util" and method
        // "getName".
        int splitIndex = classMethada.lastIndexOf(".");
        String clz = SafeString.substring(classMethada, 0, splitIndex);
        String method = SafeString.substring(classMethada, splitIndex + 1);
        return new Pair<>(clz, method);
    }
}
