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
     * The fixed recommend tab that ForumMainFragment puts first; it is no section of the server.
     */
    public boolean recommended;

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
     * The section's own id (the server's section id that LocalSectionMapper copies): tabs, the
     * saved edit setting and the topic list of a section are keyed by it.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
