/*
 * Describes one home page group and the activity details it shows. It is Serializable with a fixed
 * serialVersionUID, so saved forms stay readable only while that value is unchanged. toString
 * prints only the scalar fields and leaves out the detail list.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes homeActivityDetails, so the list and each HomeActivityDetail in
 * it must be serializable, or writing fails with NotSerializableException.
 */
public class HomeCategoryActivity implements Serializable {
    /**
     * Field serialVersionUID.
     */
    public static final long serialVersionUID = -7290094204134115413L;

    /**
     * 首页分组的ID
     */
    public String categoryID;

    /**
     * 首页分组序号
     */
    public String categoryIndex;

    /**
     * 首页分组的名字
     */
    public String categoryName;

    /**
     * 首页分组展示活动个数
     */
    public int homeDisplayNum;

    /**
     * 首页分组展示的类型
     */
    public int categoryType;

    /**
     * 首页分组详细活动详情信息
     */
    public List<HomeActivityDetail> homeActivityDetails;

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryIndex() {
        return categoryIndex;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public List<HomeActivityDetail> getHomeActivityDetails() {
        return homeActivityDetails;
    }

    /**
     * homeDisplayNum is stored apart from the list and nothing here trims the list to it; for
     * example, a value of 3 with 5 details still keeps all 5.
     */
    public int getHomeDisplayNum() {
        return homeDisplayNum;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryIndex(String categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setHomeActivityDetails(List<HomeActivityDetail> homeActivityDetails) {
        this.homeActivityDetails = homeActivityDetails;
    }

    public void setHomeDisplayNum(int homeDisplayNum) {
        this.homeDisplayNum = homeDisplayNum;
    }

    /**
     * Leaves out homeActivityDetails, so logging a group does not print every detail.
     */
    @Override
    public String toString() {
        return "HomeCategoryActivity{"
                + "categoryID='" + categoryID + '\''
                + ", categoryIndex='" + categoryIndex + '\''
                + ", categoryName='" + categoryName + '\''
                + ", homeDisplayNum=" + homeDisplayNum
                + ", categoryType=" + categoryType
                + '}';
    }
}
