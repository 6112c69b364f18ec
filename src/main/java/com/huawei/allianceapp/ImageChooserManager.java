package com.huawei.allianceapp;

import com.huawei.allianceapp.utils.filemanager.filebean.FileInfo;

import java.util.ArrayList;

/**
 * The file chooser's current selection, shared by FileChooserActivity and its fragment; the
 * chooser clears it when it finishes.
 */
public final class ImageChooserManager {
    private static final ImageChooserManager INSTANCE = new ImageChooserManager();

    private final ArrayList<FileInfo> selectedFiles = new ArrayList<>();

    private ImageChooserManager() {
    }

    public static ImageChooserManager getInstance() {
        return INSTANCE;
    }

    public ArrayList<FileInfo> getSelectedFiles() {
        return selectedFiles;
    }
}
