package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

/**
 * 文件时间工具类
 *
 */
public final class FileTimeUtil {

    /**
     * 设置文件最后修改时间
     *
     * @param path     文件
     * @param fileTime 修改的时间
     * @return 返回设置后的文件
     * @throws IOException IO异常
     */
    public static Path setLastModified(Path path, FileTime fileTime) throws IOException {
        // Returns the same path it was given; IOException reaches the caller unchanged.
        return Files.setLastModifiedTime(path, fileTime);
    }
}
