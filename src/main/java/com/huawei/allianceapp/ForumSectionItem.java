package com.huawei.allianceapp;

import androidx.annotation.Nullable;

public class ForumSectionItem implements SectionItem2 {

    @Nullable
    public final String sectionId;

    @Nullable
    public final String sectionName;

    public final boolean alwaysVisible;

    public boolean selected;

    public final SectionType sectionType;

    /**
     * Create an instance of section item.
     *
     * @param sectionId section's id.
     * @param sectionName section's name.
     * @param selected section is selected or not.
     * @param canSelect if section can be selected
     * @param sectionType section's type.
     */
    public ForumSectionItem(@Nullable String sectionId, @Nullable String sectionName, boolean selected,
        boolean canSelect, SectionType sectionType) {
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        alwaysVisible = canSelect;
        this.selected = selected;
        this.sectionType = sectionType;
    }

    /**
     * if section can be selected.
     *
     * @return return true if section can be selected, else return false.
     */
    @Override
    public boolean isSelectable() {
        // Sections that are not normal are always selectable. Only normal sections depend on
        // canSelect.
        boolean selectable = true;
        if (this.isNormalSection()) {
            selectable = alwaysVisible;
        }
        return selectable;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Judge whether section is selected or not.
     *
     * @return true if section selected else return false.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Get section type.
     *
     * @return section type.
     */
    @Override
    public SectionType getSectionType() {
        return sectionType;
    }

    /**
     * Get section id.
     *
     * @return section id.
     */
    @Nullable
    @Override
    public String getId() {
        return sectionId;
    }

    /**
     * Get section name.
     *
     * @return section name.
     */
    @Nullable
    @Override
    public String getName() {
        return sectionName;
    }

    @Override
    public boolean isNormalSection() {
        return sectionType == SectionType.NORMAL_SECTION;
    }
}
