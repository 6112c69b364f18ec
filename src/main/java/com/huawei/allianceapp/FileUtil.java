/*
 * Reads the first four bytes of a stream as hex for file type checks, and turns a non-empty path
 * into a File.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileUtil {
    public static String readFileType(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        int byteLength = 4;
        byte[] bytes = new byte[byteLength];
        try {
            // Reading moves the stream forward by up to four bytes, so callers that need the full
            // content must account for this.
            int read = inputStream.read(bytes, 0, byteLength);
            // After a short read the unread slots are still zero and are converted too; a result
            // of -1 or 0 gives null.
            return read > 0 ? HexUtil.bytesToHex(bytes) : null;
        } catch (IOException exception) {
            AlianceAppLog.error("FileUtil", "fail to read file header");
        }
        return null;
    }

    public static File toFile(String filePath) {
        return !TextUtils.isEmpty(filePath) ? new File(filePath) : null;
    }
}
