/*
 * Holds a static name-to-action map that is filled once at class load with a single "openPage"
 * entry; findAction returns null for any other name.
 */
package com.huawei.allianceapp;

import java.util.HashMap;
import java.util.Map;

/**
 * 提供action类的加载
 */
public abstract class ActionRegistry {
    public static final Map<String, Action2> actions;

    static {
        actions = new HashMap<>();
        actions.put("openPage",
                new OpenPageAction());
    }

    public static Action2 findAction(String name) {
        return actions.get(name);
    }
}
