/*
 * Holds a tab name and an int prompt value through plain accessors; prompt is 0 when never set.
 */
package com.huawei.allianceapp.beans.metadata;

public class TabInfo {
    private String name;
    private int prompt;

    public String getName() {
        return name;
    }

    public int getPrompt() {
        return prompt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrompt(int prompt) {
        this.prompt = prompt;
    }
}
