/*
 * Carries a language and a page key as public strings with plain getters and setters. Both are
 * null until set, and neither is checked.
 */
package com.huawei.allianceapp.beans.http;

/**
 * 获取WebView页面视频列表信息
 *
 */
public class GetVideoResourceReq {
    public String language;
    public String pageKey;

    public String getLanguage() {
        return language;
    }

    public String getPageKey() {
        return pageKey;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }
}
