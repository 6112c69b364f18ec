/*
 * Kinds of section-list rows, one normal kind plus header and footer kinds; all() returns a new
 * array in declaration order.
 */
package com.huawei.allianceapp;

public enum SectionType {
    NORMAL_SECTION,
    MY_SECTION_HEADER,
    HIDDEN_SECTION_HEADER,
    NO_HIDDEN_SECTION_FOOTER,
    EMPTY_SPACE_FOOTER;

    public static SectionType[] all() {
        return new SectionType[] {
                NORMAL_SECTION, MY_SECTION_HEADER,
                HIDDEN_SECTION_HEADER, NO_HIDDEN_SECTION_FOOTER, EMPTY_SPACE_FOOTER
        };
    }
}
