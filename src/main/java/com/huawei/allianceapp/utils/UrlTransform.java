package com.huawei.allianceapp.utils;

import com.huawei.allianceapp.beans.TransformResult;

import java.util.Arrays;
import java.util.List;

/**
 * Url转换器
 */
public interface UrlTransform {
    /**
     * 转换url
     *
     * @param rawUrl 待转换的url
     * @return 转换的结果
     */
    TransformResult transform(String rawUrl);

    /**
     * 获取默认的转换器
     *
     * @return 默认的转换器列表
     */
    static List<UrlTransform> getDefaultTransforms() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove transforms.
        return Arrays.asList(new InformationUrlTransform());
    }
}
