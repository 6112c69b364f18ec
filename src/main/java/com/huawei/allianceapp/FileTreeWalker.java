package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * 文件目录工具类
 *
 */
public final class FileTreeWalker {

    /**
     * 遍历文件树
     *
     * @param startFile   起始遍历文件
     * @param fileVisitor 访问者
     * @return 遍历后的文件
     * @throws IOException IO异常
     */
    public static Path walkFileTree(Path startFile, FileVisitor fileVisitor) throws IOException {
        // Returns the start path; exceptions from the walk or the visitor reach the caller.
        return Files.walkFileTree(startFile, fileVisitor);
    }
}
