/*
 * Holds the fields of one user-action analytics event and flattens them into an ordered string map
 * through toMap. The constructor starts with an empty extras map and the click action type, and
 * every field other than source can be changed directly or through its setter. The source field is
 * not written into the map that toMap builds.
 */
package com.huawei.allianceapp.ha.pojo;

import com.huawei.allianceapp.ha.constant.ActionType;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionEventData {
    public Map<String, String> extras;
    public String pageName;
    public boolean isH5Page = false;
    public String h5Url;
    /**
     * Defaults to 1; toMap writes it as its decimal string, so the default appears as 1.
     */
    public int launcherType = 1;
    public String originPage;
    public String serviceItem;
    public String language;
    public String actionType;
    public String contentId;
    public String tagType;
    public final String source = "AllianceApp";

    /**
     * 构造函数
     */
    public ActionEventData() {
        // Starting with an empty map lets callers add entries through getExtras without a null
        // check, unless setExtras later replaces the map with null.
        extras = new LinkedHashMap<>();
        actionType = ActionType.CLICK_EVENT.getTypeValue();
    }

    public Map<String, String> getExtras() {
        return extras;
    }


    /**
     * toMap 方法
     *
     * @return Map<String, String>
     */
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // Extras go in first, so an extra key equal to a fixed name such as pageName is
        // overwritten by the field value below; a null or empty extras map adds nothing.
        if (extras != null && !extras.isEmpty()) {
            linkedHashMap.putAll(extras);
        }
        // Null fields are still put as null values, which LinkedHashMap accepts, so every fixed
        // key below is always present in the result.
        linkedHashMap.put("pageName", pageName);
        linkedHashMap.put("isH5Page", String.valueOf(isH5Page));
        linkedHashMap.put("h5Url", h5Url);
        linkedHashMap.put("launcherType", String.valueOf(launcherType));
        linkedHashMap.put("originPage", originPage);
        linkedHashMap.put("serviceItem", serviceItem);
        linkedHashMap.put("language", language);
        linkedHashMap.put("contentId", contentId);
        linkedHashMap.put("actionType", actionType);
        linkedHashMap.put("tagType", tagType);
        return linkedHashMap;
    }

    /**
     * 提供给用户重新设置事件类型使用
     *
     * @param actionType
     */
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setExtras(Map<String, String> extras) {
        // Keeps the caller's map object itself, so later changes the caller makes to that map show
        // up in toMap.
        this.extras = extras;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setH5Page(boolean h5Page) {
        isH5Page = h5Page;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setLauncherType(int launcherType) {
        this.launcherType = launcherType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }
}
