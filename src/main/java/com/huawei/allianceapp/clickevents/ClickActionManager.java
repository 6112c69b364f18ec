/*
 * Holds a static name-to-handler registry filled once at class load; only "openPage" is
 * registered, so getAction returns null for any other name.
 */
package com.huawei.allianceapp.clickevents;

import java.util.HashMap;
import java.util.Map;

public abstract class ClickActionManager {

    public static final Map<String, IClickAction> clickActions;

    static {
        clickActions = new HashMap<String, IClickAction>();
        clickActions.put("openPage", new OpenPageClickAction());
    }

    public static IClickAction getAction(String clickActionName) {
        return clickActions.get(clickActionName);
    }
}
