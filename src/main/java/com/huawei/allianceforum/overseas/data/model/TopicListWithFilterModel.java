/*
 * Holds a filtered topic list result: a numeric code and a message alongside a list of TopicData
 * entries, each exposed through a plain getter and setter that does no checks and no copying.
 */
package com.huawei.allianceforum.overseas.data.model;

import java.util.List;

/**
 * Topic list with filter result
 */
public class TopicListWithFilterModel {
    private int code;
    private String message;
    private List<TopicData> resultList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<TopicData> getResultList() {
        return resultList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultList(List<TopicData> resultList) {
        this.resultList = resultList;
    }
}
