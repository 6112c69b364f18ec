package com.huawei.allianceapp.beans.metadata;

import java.util.List;

/**
 * The analysis indicator descriptions from the remote configuration, in Chinese and in English.
 */
public class AnalysisIndicatorBean {
    private List<AnalysisBean> zhCnList;

    private List<AnalysisBean> enUsList;

    public List<AnalysisBean> getZhCnList() {
        return zhCnList;
    }

    public List<AnalysisBean> getEnUsList() {
        return enUsList;
    }

    /**
     * One indicator: its name and what it measures.
     */
    public static class AnalysisBean {
        private String name;

        private String description;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
