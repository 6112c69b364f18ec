package com.huawei.allianceforum.local.presentation.model;

import com.huawei.allianceforum.common.domain.model.Section;
import com.huawei.allianceforum.local.presentation.dialog.editsection.EditSectionBehavior;
import com.huawei.allianceforum.local.presentation.dialog.editsection.EditSectionType;

/**
 * Section with edit state.
 */
public class LocalSection extends Section implements EditSectionBehavior {
    /**
     * Starts false, so sections from LocalSectionMapper are not editable until setFavourite(true).
     */
    public boolean favourite = false;

    public boolean selected;

    /**
     * Editability is tied directly to the favourite flag.
     */
    @Override
    public boolean isEditable() {
        return favourite;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Always true here, consistent with getType returning NORMAL_SECTION.
     */
    @Override
    public boolean isNormalSection() {
        return true;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public EditSectionType getType() {
        return EditSectionType.NORMAL_SECTION;
    }

    /**
     * The id is the description text, so sections with equal descriptions report equal ids.
     */
    @Override
    public String getId() {
        return getDescription();
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
