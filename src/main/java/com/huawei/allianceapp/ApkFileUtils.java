package com.huawei.allianceapp;

import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The downloaded XR Kit package: its SHA-256 check against the server's hash, and its removal.
 */
public final class ApkFileUtils {
    private static final String TAG = "ApkFileUtils";

    private ApkFileUtils() {
    }

    /**
     * @param hash the SHA-256 hex the server gives (either case)
     * @return whether file's SHA-256 is hash
     */
    public static boolean checkHash(String hash, File file) {
        if (TextUtils.isEmpty(hash) || file == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int len = in.read(buffer); len != -1; len = in.read(buffer)) {
                digest.update(buffer, 0, len);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format(Locale.ENGLISH, "%02x", b));
            }
            return hex.toString().equalsIgnoreCase(hash.trim());
        } catch (IOException | NoSuchAlgorithmException e) {
            AlianceAppLog.warn(TAG, "checkHash " + e.getClass().getSimpleName());
            return false;
        }
    }

    /**
     * Deletes the file at path; an empty path or a missing file is left alone.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.isFile() && !file.delete()) {
            AlianceAppLog.warn(TAG, "deleteFile failed");
        }
    }
}
