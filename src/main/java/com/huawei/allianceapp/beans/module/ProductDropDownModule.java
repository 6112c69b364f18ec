/*
 * Holds one drop-down entry: a name, a typed list of codes, optional normal and pressed icon ids
 * and an enabled flag.
 */
package com.huawei.allianceapp.beans.module;

import java.util.List;

/**
 * product drop down module
 */
public class ProductDropDownModule<T> {
    public List<T> code;
    public int iconNormal;
    public int iconPressed;
    public String name;
    public boolean enabled;

    /**
     * Both icon ids stay 0 with this constructor.
     */
    public ProductDropDownModule(List<T> code, String name) {
        this.code = code;
        this.name = name;
    }

    public ProductDropDownModule(List<T> code, int iconNormal, int iconPressed, String name) {
        this.code = code;
        this.iconNormal = iconNormal;
        this.iconPressed = iconPressed;
        this.name = name;
    }

    /**
     * Only ever sets the flag to true; clearing it means writing the public field.
     */
    public void setEnabled() {
        this.enabled = true;
    }
}
