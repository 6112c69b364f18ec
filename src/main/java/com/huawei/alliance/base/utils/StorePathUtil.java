package com.huawei.alliance.base.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * StorePathUtil
 *
 */
public class StorePathUtil {
    /**
     * Shared mutable list with no locking; entries are compared as exact strings.
     */
    public static final List<String> storePaths = new ArrayList<>();

    /**
     * storePaths判空且path是否在storePaths中
     *
     * @param path 路径
     * @return 是 {@code true}; 否 {@code false}
     */
    public static boolean isStorePath(String path) {
        if (storePaths.isEmpty() || TextUtils.isEmpty(path)) {
            return false;
        }
        // Exact string match with no path normalization, so "/a/b" and "/a/b/" differ.
        return storePaths.contains(path);
    }
}
