/*
 * Describes a video resource page. The outer class holds just two strings, content and viewValue,
 * and has no field of any nested type. The nested types form their own tree: GetResourceHome holds
 * one GetCourseList, and that holds lists of big banners, courses and small banners. All members
 * are public fields whose getters and setters only read or assign them, and lists come back by
 * reference.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.s52;

import java.util.List;

/**
 * GetVideosResourceValue
 *
 */
public class GetVideosResourceValue {
    /**
     * A plain String; nothing in this class turns it into the nested GetResourceHome tree.
     */
    public String content;

    public String viewValue;

    public String getContent() {
        return content;
    }

    public String getViewValue() {
        return viewValue;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setViewValue(String viewValue) {
        this.viewValue = viewValue;
    }

    public static class GetResourceHome {
        public GetCourseList home;

        public GetCourseList getHome() {
            return home;
        }

        public void setHome(GetCourseList home) {
            this.home = home;
        }
    }

    /**
     * Each of the three lists is null until set and may be empty. The getters return the stored
     * list, so changes made through it reach this object.
     */
    public static class GetCourseList {
        public List<BigBanner> big;
        public List<Course> courseList;
        public List<SmallBanner> small;

        public List<BigBanner> getBig() {
            return big;
        }

        public List<Course> getCourseList() {
            return courseList;
        }

        public List<SmallBanner> getSmall() {
            return small;
        }

        public void setBig(List<BigBanner> big) {
            this.big = big;
        }

        public void setCourseList(List<Course> courseList) {
            this.courseList = courseList;
        }

        public void setSmall(List<SmallBanner> small) {
            this.small = small;
        }
    }

    /**
     * BigBanner and SmallBanner declare the same three fields yet are distinct types, so one
     * cannot be passed where the other is expected.
     */
    public static class BigBanner {
        public String pic;
        @s52
        public String picUrl;
        public String link;

        public String getPic() {
            return pic;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getLink() {
            return link;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    public static class SmallBanner {
        public String pic;
        @s52
        public String picUrl;
        public String link;

        public String getPic() {
            return pic;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getLink() {
            return link;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    public static class Course {
        public String typeName;
        public String more;
        @s52
        public List<String> videoIds;
        public String videoList;

        public String getTypeName() {
            return typeName;
        }

        public String getMore() {
            return more;
        }

        public List<String> getVideoIds() {
            return videoIds;
        }

        public String getVideoList() {
            return videoList;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public void setVideoIds(List<String> videoIds) {
            this.videoIds = videoIds;
        }

        public void setVideoList(String videoList) {
            this.videoList = videoList;
        }
    }
}
