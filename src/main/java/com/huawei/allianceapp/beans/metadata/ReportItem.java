/*
 * Describes one report entry: the address it opens, an icon number, a display name and a page
 * title, all given at construction and changeable afterward through setters.
 */
package com.huawei.allianceapp.beans.metadata;

public class ReportItem {

    private String url;

    private int iconId;

    private String name;

    private String webTitle;

    /**
     * Takes the arguments in the order url, iconId, name, webTitle. Swapping the two trailing
     * strings still compiles but mixes up the label and the title.
     */
    public ReportItem(String url, int iconId, String name, String webTitle) {
        this.url = url;
        this.iconId = iconId;
        this.name = name;
        this.webTitle = webTitle;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getWebTitle() {
        return webTitle;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }
}
