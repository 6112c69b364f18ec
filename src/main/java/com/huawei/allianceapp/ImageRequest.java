package com.huawei.allianceapp;

/**
 * One image of the rich text editor on its way to the forum's server: the local file that is
 * uploaded and, once the upload succeeded, the url the server gave it.
 */
public class ImageRequest {
    public final String path;

    public String url;

    public ImageRequest(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getLocalPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getRemoteUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRemoteUrl(String url) {
        this.url = url;
    }
}
