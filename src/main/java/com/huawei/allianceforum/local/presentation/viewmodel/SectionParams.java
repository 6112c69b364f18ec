package com.huawei.allianceforum.local.presentation.viewmodel;

import com.huawei.allianceforum.local.presentation.model.LocalSection;

import java.util.HashMap;

/**
 * Event parameters identifying a clicked section.
 */
public class SectionParams extends HashMap<String, String> {
    final SectionListViewModel viewModel;

    final LocalSection section;

    /**
     * SectionParams
     *
     * @param model model
     * @param section section
     */
    public SectionParams(SectionListViewModel model, LocalSection section) {
        super();
        this.viewModel = model;
        this.section = section;
        // Only the section id goes into the event map. The section must not be null.
        put("sectionId", section.getId());
    }
}
