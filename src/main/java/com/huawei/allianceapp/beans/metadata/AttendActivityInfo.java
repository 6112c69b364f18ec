/*
 * Holds one activity-attendance record as plain mutable state: the activity's identifiers, name
 * and link, its timing and attendance values as text, a few integer and boolean flags, and a list
 * of Areas entries. Every getter and setter reads or writes one field directly, with no
 * validation, parsing or derived values, so callers see exactly what was last stored. Nothing here
 * checks that times are ordered or that the attendance identifiers match the activity. toString
 * reports a chosen subset of the fields as a single line of text.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class AttendActivityInfo {
    /**
     * All String fields start as null and stay null until their setter runs, so readers must
     * handle null; the times and dates are kept as raw text and never parsed here.
     */
    private String activityExt;
    private String activityID;
    private String activityName;
    private String activityURL;

    /**
     * Starts as null, not as an empty list; the setter keeps whatever list reference it is given
     * and the getter hands back that same list, so changes made through either reference show up
     * in this object.
     */
    private List<Areas> areas;

    private String attendActivityId;
    private String attendId;
    private String attendStatus;
    private String attendTime;
    private String buttonEndTime;
    private String city;
    private String currentServerDate;
    private String endTime;
    private String indexNavPic;
    /**
     * Primitive boolean, so it reads false when never set; its accessors are named
     * getIsActivityUrl and setIsActivityUrl rather than isActivityUrl.
     */
    private boolean isActivityUrl;
    /**
     * The int fields here and below are stored as given and default to 0 when never set; no range
     * or allowed set of values is checked.
     */
    private int isBetaRecruit;
    private int isUseCmsConfig;
    private int multipleAttendances;
    private String onlineType;
    private int paymentType;
    private String signEndTime;
    private String startTime;
    private int subType;
    private String type;
    private String userApproveDesc;

    // Getter Methods

    public String getActivityExt() {
        return activityExt;
    }

    public String getActivityID() {
        return activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityURL() {
        return activityURL;
    }

    public List<Areas> getAreas() {
        return areas;
    }

    public String getAttendActivityId() {
        return attendActivityId;
    }

    public String getAttendId() {
        return attendId;
    }

    public String getAttendStatus() {
        return attendStatus;
    }

    public String getAttendTime() {
        return attendTime;
    }

    public String getButtonEndTime() {
        return buttonEndTime;
    }

    public String getCity() {
        return city;
    }

    public String getCurrentServerDate() {
        return currentServerDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIndexNavPic() {
        return indexNavPic;
    }

    public boolean getIsActivityUrl() {
        return isActivityUrl;
    }

    public int getIsBetaRecruit() {
        return isBetaRecruit;
    }

    public int getIsUseCmsConfig() {
        return isUseCmsConfig;
    }

    public int getMultipleAttendances() {
        return multipleAttendances;
    }

    public String getOnlineType() {
        return onlineType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getSignEndTime() {
        return signEndTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getSubType() {
        return subType;
    }

    public String getType() {
        return type;
    }

    public String getUserApproveDesc() {
        return userApproveDesc;
    }

    // Setter Methods

    public void setActivityExt(String activityExt) {
        this.activityExt = activityExt;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityURL(String activityURL) {
        this.activityURL = activityURL;
    }

    /**
     * Stores the caller's list without copying, so passing null makes getAreas return null again.
     */
    public void setAreas(List<Areas> areas) {
        this.areas = areas;
    }

    public void setAttendActivityId(String attendActivityId) {
        this.attendActivityId = attendActivityId;
    }

    public void setAttendId(String attendId) {
        this.attendId = attendId;
    }

    public void setAttendStatus(String attendStatus) {
        this.attendStatus = attendStatus;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
    }

    public void setButtonEndTime(String buttonEndTime) {
        this.buttonEndTime = buttonEndTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurrentServerDate(String currentServerDate) {
        this.currentServerDate = currentServerDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIndexNavPic(String indexNavPic) {
        this.indexNavPic = indexNavPic;
    }

    public void setIsActivityUrl(boolean isActivityUrl) {
        this.isActivityUrl = isActivityUrl;
    }

    public void setIsBetaRecruit(int isBetaRecruit) {
        this.isBetaRecruit = isBetaRecruit;
    }

    public void setIsUseCmsConfig(int isUseCmsConfig) {
        this.isUseCmsConfig = isUseCmsConfig;
    }

    public void setMultipleAttendances(int multipleAttendances) {
        this.multipleAttendances = multipleAttendances;
    }

    public void setOnlineType(String onlineType) {
        this.onlineType = onlineType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserApproveDesc(String userApproveDesc) {
        this.userApproveDesc = userApproveDesc;
    }

    /**
     * Builds the text from eight fields: activityName, attendActivityId, startTime, endTime,
     * attendTime, type, onlineType and attendStatus. attendActivityId is printed without quotes
     * while the others are quoted, and a null field prints as the text null. For example,
     * activityName Expo and attendActivityId 42 with nothing else set gives
     * AttendActivityInfo{activityName='Expo', attendActivityId=42, startTime='null',
     * endTime='null', attendTime='null', type='null', onlineType='null', attendStatus='null'}.
     * URLs, areas, flags and the other identifiers are left out.
     */
    @Override
    public String toString() {
        return "AttendActivityInfo{" +
                "activityName='" + activityName + '\'' +
                ", attendActivityId=" + attendActivityId +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", attendTime='" + attendTime + '\'' +
                ", type='" + type + '\'' +
                ", onlineType='" + onlineType + '\'' +
                ", attendStatus='" + attendStatus + '\'' +
                '}';
    }

    /**
     * Static nested type for one entry in the areas list; being static, it holds no reference to
     * an enclosing AttendActivityInfo and can be created and filled on its own. Like the outer
     * class it is a plain field holder with no checks.
     */
    public static class Areas{
        /**
         * String fields here start as null until set; this activityId is a separate value from the
         * outer object's activityID and nothing keeps the two in step.
         */
        private String activityId;
        private String alpha2Code;
        private String chineseName;
        private String englishName;
        private String i18nTelCode;
        private String name;
        private String organizationCode;
        private String organizationNameCn;
        private String organizationNameEn;
        private String shortNameCn;
        private String shortNameEn;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int siteId;

        // Getter Methods

        public String getActivityId() {
            return activityId;
        }

        public String getAlpha2Code() {
            return alpha2Code;
        }

        public String getChineseName() {
            return chineseName;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getI18nTelCode() {
            return i18nTelCode;
        }

        public String getName() {
            return name;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public String getOrganizationNameCn() {
            return organizationNameCn;
        }

        public String getOrganizationNameEn() {
            return organizationNameEn;
        }

        public String getShortNameCn() {
            return shortNameCn;
        }

        public String getShortNameEn() {
            return shortNameEn;
        }

        public int getSiteId() {
            return siteId;
        }

        // Setter Methods

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setAlpha2Code(String alpha2Code) {
            this.alpha2Code = alpha2Code;
        }

        public void setChineseName(String chineseName) {
            this.chineseName = chineseName;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public void setI18nTelCode(String i18nTelCode) {
            this.i18nTelCode = i18nTelCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public void setOrganizationNameCn(String organizationNameCn) {
            this.organizationNameCn = organizationNameCn;
        }

        public void setOrganizationNameEn(String organizationNameEn) {
            this.organizationNameEn = organizationNameEn;
        }

        public void setShortNameCn(String shortNameCn) {
            this.shortNameCn = shortNameCn;
        }

        public void setShortNameEn(String shortNameEn) {
            this.shortNameEn = shortNameEn;
        }

        /**
         * Areas defines no toString of its own, so the outer toString never prints any area data.
         */
        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }
    }
}
