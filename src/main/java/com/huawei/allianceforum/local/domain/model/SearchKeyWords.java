/*
 * Wraps one search keyword string with a plain getter and setter.
 */
package com.huawei.allianceforum.local.domain.model;

public class SearchKeyWords {
    public String keyWord;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
