/*
 * Two small file helpers: reading the first four bytes of a stream as a hex string through
 * HexUtil, and turning a path string into a File.
 */
package com.huawei.openplatform.abl.util;

import android.text.TextUtils;

import com.huawei.openplatform.abl.log.AblLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件操作相关方法类
 *
 */
public abstract class FileUtil {
    /**
     * 读取文件文件流前4个字节
     *
     * @param stream 文件输入流
     * @return 前4个字节的Hex字符串（8位），如果解析错误，返回null
     */
    public static String readHeaderHex(InputStream stream) {
        if (stream == null) {
            return null;
        }
        String headerHex = null;
        try {
            byte[] bytes = new byte[4];
            // Only one read is made: if it returns 1 to 3 bytes, the unfilled bytes stay zero and
            // are still converted; a return of 0 or -1 leaves null. The stream is neither reset
            // nor closed.
            if (stream.read(bytes, 0, bytes.length) > 0) {
                headerHex = HexUtil.bytesToHex(bytes);
            }
        } catch (IOException e) {
            // The exception is logged without its cause and null is returned.
            AblLogger.error("FileUtil", "fail to read file header");
        }
        return headerHex;
    }

    /**
     * 根据文件路径获得文件对象
     *
     * @param filePath 文件路径
     * @return 文件对象，如果filePath为空，则返回文件对象为null
     */
    public static File fileFromPath(String filePath) {
        // A null or zero-length path gives null instead of a File.
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }
}
