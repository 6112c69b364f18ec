package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * 检测文件的MIME类型。
 */
public final class MimeTypeDetector {
    /**
     * 检测文件的MIME类型。
     *
     * @param filePath 文件路径
     * @return String 文件类型
     * @throws IOException IO异常
     */
    public static String detectMimeType(Path filePath) throws IOException {
        // Files.probeContentType may return null when the type cannot be determined; callers must
        // handle that.
        return Files.probeContentType(filePath);
    }
}
