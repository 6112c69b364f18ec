package com.huawei.allianceforum.common.presentation.ui.richtexteditor;

/**
 * The editor toolbar's tools: bold, italic and underline are toggled text styles; inserting an
 * image, picking a colour and a numbered list are actions.
 */
public enum EditorCapability {
    BOLD,
    ITALIC,
    UNDERLINE,
    INSERT_IMAGE,
    COLOR,
    NUMBER_LIST
}
