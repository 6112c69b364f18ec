/*
 * Parses a bridge URI string once, in the constructor, into the parts handlers route on. The host
 * becomes the module name, and the path without its leading slash becomes the method or page name.
 * The encoded query is split into a decoded String map. H5Request keeps the id and sync flag
 * alongside these parts and reads the parts through JsBridgeUri's static accessors, which return
 * stored fields.
 */
package com.huawei.jsbridge.model;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * H5页面请求实体模型类，包含请求的URI及URI中的相关参数
 *
 */
public class H5Request {
    private String requestId;
    private boolean isSync;
    private JsBridgeUri uri;

    public H5Request(@NonNull String requestId, @NonNull String uri, boolean isSync) {
        this.requestId = requestId;
        this.isSync = isSync;
        this.uri = new JsBridgeUri(uri);
    }

    public String getMethodOrPageName() {
        return JsBridgeUri.getPath(uri);
    }

    public String getModuleName() {
        return JsBridgeUri.getHost(uri);
    }

    public Map<String, String> getParams() {
        // Returns the very map held in JsBridgeUri.params, not a copy.
        return JsBridgeUri.getParams2(uri);
    }

    public String getRawUri() {
        return JsBridgeUri.getRawUri2(uri);
    }

    public String getRequestId() {
        return requestId;
    }

    public String getScheme() {
        return JsBridgeUri.getScheme2(uri);
    }

    public boolean isSync() {
        return isSync;
    }

    public static class JsBridgeUri {
        /**
         * 原始URI字符串
         */
        public String rawUri;
        /**
         * 分隔Uri后的协议字符串
         */
        public String scheme;
        /**
         * 需要处理相关H5请求的Module模块名
         */
        public String host;
        /**
         * 接口方法名或Activity的路由名（对于MethodHandler为方法名，对于ActivityHandler为路由名）
         */
        public String path;
        /**
         * URI请求携带的参数key-value形式
         */
        public Map<String, String> params;

        public JsBridgeUri(String uriStr) {
            this.rawUri = uriStr;
            Uri uri = Uri.parse(uriStr);
            this.scheme = uri.getScheme();
            this.host = uri.getHost();
            // 需要把Uri组件中的path前面的”/“字符去除
            this.path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("/", "");
            // The encoded query is used so that splitting on & and = happens before decoding; an
            // encoded %26 inside a value stays part of that value.
            this.params = parseQuery(uri.getEncodedQuery());
        }

        /**
         * 获取原始Uri
         *
         * @return Url字符串
         */
        public static String getRawUri2(JsBridgeUri uri) {
            return uri.rawUri;
        }

        /**
         * 获取Uri中的协议字段
         *
         * @return 协议名
         */
        public static String getScheme2(JsBridgeUri uri) {
            return uri.scheme;
        }

        /**
         * 返回Uri中的组件名
         *
         * @return 组件名
         */
        public static String getHost(JsBridgeUri uri) {
            return uri.host;
        }

        /**
         * 返回Uri中的方法名或路由名
         *
         * @return 方法名或路由名
         */
        public static String getPath(JsBridgeUri uri) {
            return uri.path;
        }

        /**
         * 返回Uri中的参数列表
         *
         * @return 参数列表
         */
        public static Map getParams2(JsBridgeUri uri) {
            return uri.params;
        }

        /**
         * 解析请求参数字符串，并将参数解析为键值对
         *
         * @param query 原始请求参数字符串
         * @return 解析后的参数集合
         */
        public final Map<String, String> parseQuery(String query) {
            // 如果参数为空字符串时，马上返回空的参数集合
            Map<String, String> parameters = new HashMap<>();
            if (TextUtils.isEmpty(query)) {
                return parameters;
            }
            // 当query不为空字符串时，String.split()产生的数组大小一定是大于0的
            // 当query为 complainParam=&abc 时 split()得到的结果是 {"complainParam=", "abc"}
            if (query.startsWith("complainParam")) {
                // 只允许解析complainParam字段
                int index = query.indexOf("=");
                if (index < 0) {
                    return parameters;
                }
                String key = query.substring(0, index);
                String value = query.substring(index + 1);
                // An empty key or value, as in "complainParam=", adds nothing.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    parameters.put(Uri.decode(key), Uri.decode(value));
                }
                return parameters;
            }
            // 其余参数以普通url方式拼接
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                // "a=1=2" splits into three parts and "a=" into one, since split drops trailing
                // empty strings, so both are skipped; a repeated key keeps its last value.
                String[] keyValue = pair.split("=");
                if (keyValue.length == 2) {
                    parameters.put(Uri.decode(keyValue[0]), Uri.decode(keyValue[1]));
                }
            }
            return parameters;
        }
    }
}
