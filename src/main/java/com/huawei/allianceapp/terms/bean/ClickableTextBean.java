/*
 * Holds one language-tagged entry of remotely configured permission text, parsed from JSON and
 * matched on lang before its mainText is shown.
 */
package com.huawei.allianceapp.terms.bean;

/**
 * 可点击的上链接的文本Bean类
 *
 */
public class ClickableTextBean {
    private String lang;

    private String mainText;

    public String getLang() {
        return lang;
    }

    public String getMainText() {
        return mainText;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }
}
