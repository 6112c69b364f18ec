/*
 * Holds the full detail record of one app: identity (appID, packageName, userID), type and
 * category codes, state and flag ints, policy and contact texts, web-app settings, and nested
 * lists of device types, localized AppLanguage entries and certificate URLs. Every field is
 * exposed through a getter and setter pair that stores or returns the value unchanged, with no
 * validation, no defaults beyond Java's zero and null, and no cross-field checks.
 * AppInfoResponseBean carries one instance next to a RetBean.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;
import java.util.Map;

public class AppInfo {

    /**
     * Each int flag and code in this class reads 0 until set, so reading code cannot tell an
     * explicit 0 from a missing value.
     */
    private int activeFlag;
    private String appAdapters;
    /**
     * Values are typed only as Object, so readers must check or cast each entry; the map is stored
     * by reference and may be null.
     */
    private Map<String, Object> appAttrs;

    private String appExt;
    private String appFileExt;
    /**
     * IDs here are long, so values above Integer.MAX_VALUE fit; narrowing one into the int app ID
     * of AllAppOverviewItem would drop the high bits.
     */
    private long appID;
    private String appKeywords;
    private String appName;

    private int appNetType;

    /**
     * childType and grandChildType are strings while parentType is an int, so comparing the levels
     * needs a conversion.
     */
    private String childType;

    private String contactInfo;
    private String createCountry;
    /**
     * Both timestamps are raw strings with no parsing here.
     */
    private String createTime;
    /**
     * Nothing ties defaultLang to an entry in languages; a lookup by it can find no match.
     */
    private String defaultLang;
    /**
     * List setters keep the caller's reference, so edits to that list after setting show through
     * this object and the other way round.
     */
    private List<DeviceType> deviceTypes;
    private String elecCertificateUrl;
    private int freeInstallType;
    private int fromChannel;
    private String grandChildType;
    private int hiddenPriPolicy;
    private int isPushActivity;
    private int lockFlag;
    /**
     * oldAppID and oldCloudFolderAppID are separate longs from appID; all three read 0 when never
     * set.
     */
    private long oldAppID;
    private long oldCloudFolderAppID;
    private int originService;
    private String packageName;
    private int parentType;
    private String parentTypeName;
    private String privacyPolicy;
    private String prodAttrs;
    /**
     * A long like the IDs, reading 0 when unset.
     */
    private long prodSerialNo;
    private int prodState;
    private int prodType;
    private String tvRemoteControl;
    private String updateTime;
    private long userID;
    private List<String> certificateURLs;
    /**
     * Each AppLanguage carries its own language string, so finding the entry for a locale means
     * scanning this list.
     */
    private List<AppLanguage> languages;
    /**
     * The web app key, type and URL are plain strings with no format or URL validation.
     */
    private String webAppKey;
    private String webAppType;
    private String webAppUrl;

    public int getActiveFlag() {
        return activeFlag;
    }

    public String getAppAdapters() {
        return appAdapters;
    }

    /**
     * Returns the live map, not a copy; mutations by the caller change this object.
     */
    public Map<String, Object> getAppAttrs() {
        return appAttrs;
    }

    public String getAppExt() {
        return appExt;
    }

    public String getAppFileExt() {
        return appFileExt;
    }

    /**
     * Spelled getAppID here, whereas AppAbsInfo and AllAppOverviewItem use getAppId for their app
     * ID.
     */
    public long getAppID() {
        return appID;
    }

    public String getAppKeywords() {
        return appKeywords;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppNetType() {
        return appNetType;
    }

    /**
     * Returns the stored list itself, which may be null if never set.
     */
    public List<String> getCertificateURLs() {
        return certificateURLs;
    }

    public String getChildType() {
        return childType;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public String getCreateCountry() {
        return createCountry;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDefaultLang() {
        return defaultLang;
    }

    /**
     * May be null when unset; callers must check before iterating.
     */
    public List<DeviceType> getDeviceTypes() {
        return deviceTypes;
    }

    public String getElecCertificateUrl() {
        return elecCertificateUrl;
    }

    public int getFreeInstallType() {
        return freeInstallType;
    }

    public int getFromChannel() {
        return fromChannel;
    }

    public String getGrandChildType() {
        return grandChildType;
    }

    public int getHiddenPriPolicy() {
        return hiddenPriPolicy;
    }

    public int getIsPushActivity() {
        return isPushActivity;
    }

    /**
     * Null unless setLanguages was called; callers must handle both null and an empty list.
     */
    public List<AppLanguage> getLanguages() {
        return languages;
    }

    public int getLockFlag() {
        return lockFlag;
    }

    public long getOldAppID() {
        return oldAppID;
    }

    public long getOldCloudFolderAppID() {
        return oldCloudFolderAppID;
    }

    public int getOriginService() {
        return originService;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getParentType() {
        return parentType;
    }

    public String getParentTypeName() {
        return parentTypeName;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getProdAttrs() {
        return prodAttrs;
    }

    public long getProdSerialNo() {
        return prodSerialNo;
    }

    public int getProdState() {
        return prodState;
    }

    public int getProdType() {
        return prodType;
    }

    public String getTvRemoteControl() {
        return tvRemoteControl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUserID() {
        return userID;
    }

    public String getWebAppKey() {
        return webAppKey;
    }

    public String getWebAppType() {
        return webAppType;
    }

    public String getWebAppUrl() {
        return webAppUrl;
    }

    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setAppAdapters(String appAdapters) {
        this.appAdapters = appAdapters;
    }

    /**
     * Stores the given map reference as is; passing null clears it.
     */
    public void setAppAttrs(Map<String, Object> appAttrs) {
        this.appAttrs = appAttrs;
    }

    public void setAppExt(String appExt) {
        this.appExt = appExt;
    }

    public void setAppFileExt(String appFileExt) {
        this.appFileExt = appFileExt;
    }

    /**
     * Accepts any long, including 0 or negatives; no check is made.
     */
    public void setAppID(long appID) {
        this.appID = appID;
    }

    public void setAppKeywords(String appKeywords) {
        this.appKeywords = appKeywords;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppNetType(int appNetType) {
        this.appNetType = appNetType;
    }

    public void setCertificateURLs(List<String> certificateURLs) {
        this.certificateURLs = certificateURLs;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCreateCountry(String createCountry) {
        this.createCountry = createCountry;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }

    /**
     * Keeps the caller's list reference; null is accepted and stored.
     */
    public void setDeviceTypes(List<DeviceType> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    public void setElecCertificateUrl(String elecCertificateUrl) {
        this.elecCertificateUrl = elecCertificateUrl;
    }

    public void setFreeInstallType(int freeInstallType) {
        this.freeInstallType = freeInstallType;
    }

    public void setFromChannel(int fromChannel) {
        this.fromChannel = fromChannel;
    }

    public void setGrandChildType(String grandChildType) {
        this.grandChildType = grandChildType;
    }

    public void setHiddenPriPolicy(int hiddenPriPolicy) {
        this.hiddenPriPolicy = hiddenPriPolicy;
    }

    public void setIsPushActivity(int isPushActivity) {
        this.isPushActivity = isPushActivity;
    }

    /**
     * Stores the list reference given; later edits by the caller show up here.
     */
    public void setLanguages(List<AppLanguage> languages) {
        this.languages = languages;
    }

    public void setLockFlag(int lockFlag) {
        this.lockFlag = lockFlag;
    }

    public void setOldAppID(long oldAppID) {
        this.oldAppID = oldAppID;
    }

    public void setOldCloudFolderAppID(long oldCloudFolderAppID) {
        this.oldCloudFolderAppID = oldCloudFolderAppID;
    }

    public void setOriginService(int originService) {
        this.originService = originService;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setParentType(int parentType) {
        this.parentType = parentType;
    }

    public void setParentTypeName(String parentTypeName) {
        this.parentTypeName = parentTypeName;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setProdAttrs(String prodAttrs) {
        this.prodAttrs = prodAttrs;
    }

    /**
     * No range check; any long is stored.
     */
    public void setProdSerialNo(long prodSerialNo) {
        this.prodSerialNo = prodSerialNo;
    }

    public void setProdState(int prodState) {
        this.prodState = prodState;
    }

    public void setProdType(int prodType) {
        this.prodType = prodType;
    }

    public void setTvRemoteControl(String tvRemoteControl) {
        this.tvRemoteControl = tvRemoteControl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setWebAppKey(String webAppKey) {
        this.webAppKey = webAppKey;
    }

    public void setWebAppType(String webAppType) {
        this.webAppType = webAppType;
    }

    public void setWebAppUrl(String webAppUrl) {
        this.webAppUrl = webAppUrl;
    }
}
