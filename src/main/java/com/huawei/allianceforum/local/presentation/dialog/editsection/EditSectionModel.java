/*
 * Holds one entry of the edit-section list: a normal section with an id and name, or a header or
 * footer marker whose id and name are null. Every field except selected is final, so selection is
 * the only thing that can change on an entry after construction.
 */
package com.huawei.allianceforum.local.presentation.dialog.editsection;

import androidx.annotation.Nullable;

/**
 * the edit section model
 *
 */
public class EditSectionModel implements EditSectionBehavior {

    @Nullable
    public final String id;

    @Nullable
    public final String name;

    public final boolean fixed;

    public boolean selected;

    public final EditSectionType type;

    /**
     * constructor
     *
     * @param id       section id
     * @param name     section name
     * @param selected is edit section selected
     * @param fixed    is fixed
     * @param type     edit section type
     */
    public EditSectionModel(@Nullable String id, @Nullable String name, boolean selected,
                               boolean fixed, EditSectionType type) {
        this.id = id;
        this.name = name;
        this.fixed = fixed;
        this.selected = selected;
        this.type = type;
    }

    @Override
    public boolean isEditable() {
        // True for every header and footer type, and for a normal section only when fixed is set.
        // For example, a NORMAL_SECTION built with fixed false is not editable.
        return !isNormalSection() || fixed;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isNormalSection() {
        return EditSectionType.NORMAL_SECTION == type;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public EditSectionType getType() {
        return type;
    }

    @Nullable
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }
}
