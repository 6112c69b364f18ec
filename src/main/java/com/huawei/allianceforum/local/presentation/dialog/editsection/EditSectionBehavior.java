package com.huawei.allianceforum.local.presentation.dialog.editsection;

import androidx.annotation.Nullable;

/**
 * the edit section dialog behavior
 *
 */
public interface EditSectionBehavior {
    /**
     * is edit section editable
     * @return the result
     */
    boolean isEditable();

    /**
     * is edit section selected
     * @return the result
     */
    boolean isSelected();

    /**
     * is edit section normal section
     * @return the result
     */
    boolean isNormalSection();

    /**
     * set section selected
     * @param selected section
     */
    void setSelected(boolean selected);

    /**
     * get edit section type
     * @return the result
     */
    EditSectionType getType();

    /**
     * get section id
     * @return section id
     */
    @Nullable
    String getId();

    /**
     * get section name
     * @return section name
     */
    @Nullable
    String getName();
}
