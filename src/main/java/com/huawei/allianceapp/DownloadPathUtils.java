package com.huawei.allianceapp;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.alliance.base.utils.FileUtil;
import com.huawei.allianceapp.beans.metadata.XRInfo;

import java.io.File;

/**
 * Where the AR screens keep their downloads, under the app's files dir: the XR Kit package in
 * "xrkit" and each model's files in a folder of "ar". A name is taken from the download address,
 * so the same address always gives the same place (a partial file is resumed there).
 */
public final class DownloadPathUtils {
    private DownloadPathUtils() {
    }

    /**
     * @return the package file for url, or "" when url is empty
     */
    public static String getDownloadPath(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return new File(new File(context.getFilesDir(), "xrkit"), nameOf(url) + ".apk").getPath();
    }

    /**
     * @return the folder of the model's files, or "" when the model has no download address
     */
    public static String getModelFolder(Context context, XRInfo xrInfo) {
        if (xrInfo == null || xrInfo.getXrFile() == null || TextUtils.isEmpty(xrInfo.getXrFile().getUrl())) {
            return "";
        }
        return new File(new File(context.getFilesDir(), "ar"), nameOf(xrInfo.getXrFile().getUrl())).getPath();
    }

    public static void deleteModelFiles(Context context, XRInfo xrInfo) {
        String folder = getModelFolder(context, xrInfo);
        if (!folder.isEmpty()) {
            FileUtil.deleteFileOrDir(new File(folder));
        }
    }

    private static String nameOf(String url) {
        return Integer.toHexString(url.hashCode());
    }
}
