/*
 * A project with getters but no setters, so an instance carries whatever its fields were filled
 * with; unsupplied strings stay null and updatedTime stays 0.
 */
package com.huawei.hms.hem.scanner.data;

/**
 * 项目：当前账号可用的HEM项目，由服务器返回
 *
 */
public class Project {
    private String projectId;

    private String projectName;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 产品类型，扫描时随设备上传
     */
    private String productType;

    /**
     * 记录变化时间
     */
    private long updatedTime;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getProductType() {
        return productType;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }
}
