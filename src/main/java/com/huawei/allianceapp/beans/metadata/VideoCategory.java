/*
 * A named video category with a moreUrl and its VideoInfo list; only name has a setter.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class VideoCategory {
    private String name;
    private String moreUrl;
    private List<VideoInfo> videoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public List<VideoInfo> getVideoList() {
        return videoList;
    }
}
