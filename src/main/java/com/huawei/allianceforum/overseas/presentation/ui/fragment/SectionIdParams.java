/*
 * Wraps a map that always has a "sectionId" entry, filled once from the constructor argument.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import java.util.HashMap;

/**
 * section parameter.
 */
public class SectionIdParams extends HashMap<String, String> {
    private final String sectionId;

    public SectionIdParams(String sectionId) {
        this.sectionId = sectionId;
        put("sectionId", this.sectionId);
    }
}
