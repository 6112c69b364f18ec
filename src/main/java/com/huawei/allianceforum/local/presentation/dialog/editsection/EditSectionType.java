package com.huawei.allianceforum.local.presentation.dialog.editsection;

/**
 * the edit section type
 *
 */
public enum EditSectionType {
    /**
     * the normal section
     */
    NORMAL_SECTION,
    /**
     * the my section header
     */
    MY_SECTION_HEADER,
    /**
     * the hidden section header
     */
    HIDDEN_SECTION_HEADER,
    /**
     * if there is no hidden section, show footer
     */
    NO_HIDDEN_SECTION_FOOTER,
    /**
     * the empty space footer
     */
    EMPTY_SPACE_FOOTER
}
