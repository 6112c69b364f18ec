/*
 * Holds the per-language text and image fields of an app: name, description, brief info,
 * new-features text, icon, banner, VR cover and graphic, a showType code, and lists of screenshot
 * and VR shot strings. AppInfo keeps a list of these, each tagged by its own language field.
 * Accessors store and return values unchanged.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class AppLanguage {

    private String appDesc;
    private String appIcon;
    private String appName;
    private String briefInfo;
    /**
     * The only field identifying which locale this entry is for; nothing enforces uniqueness
     * across entries in one list.
     */
    private String language;
    private String newFeatures;
    private String banner;
    private String vrCover;
    private String vrRecomGraphic;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int showType;
    /**
     * Both lists are stored by reference and are null until set; element order is whatever the
     * caller supplied.
     */
    private List<String> screenShots;
    private List<String> vrShots;

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getBanner() {
        return banner;
    }

    public String getBriefInfo() {
        return briefInfo;
    }

    public String getLanguage() {
        return language;
    }

    public String getNewFeatures() {
        return newFeatures;
    }

    /**
     * Returns the live list, so callers that modify it change this object.
     */
    public List<String> getScreenShots() {
        return screenShots;
    }

    public int getShowType() {
        return showType;
    }

    public String getVrCover() {
        return vrCover;
    }

    public String getVrRecomGraphic() {
        return vrRecomGraphic;
    }

    public List<String> getVrShots() {
        return vrShots;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBriefInfo(String briefInfo) {
        this.briefInfo = briefInfo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNewFeatures(String newFeatures) {
        this.newFeatures = newFeatures;
    }

    public void setScreenShots(List<String> screenShots) {
        this.screenShots = screenShots;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setVrCover(String vrCover) {
        this.vrCover = vrCover;
    }

    public void setVrRecomGraphic(String vrRecomGraphic) {
        this.vrRecomGraphic = vrRecomGraphic;
    }

    public void setVrShots(List<String> vrShots) {
        this.vrShots = vrShots;
    }
}
