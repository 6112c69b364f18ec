package com.huawei.allianceapp;

/**
 * Told by FileChooserFragment how the selected files' total size changed: the file's length when
 * one is selected, its negative when one is deselected.
 */
public interface SizeChangeListener {
    void onSizeChanged(long sizeDelta);
}
