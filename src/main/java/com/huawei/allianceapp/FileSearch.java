package com.huawei.allianceapp;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BiPredicate;
import java.util.stream.Stream;

/**
 * 文件查找
 *
 */
public final class FileSearch {

    /**
     * 在目录下查找符合条件的文件
     *
     * @param path 起始目录
     * @param maxDepth 最大查找深度
     * @param matcher 匹配条件
     * @param options 遍历选项
     * @return 匹配到的路径流
     * @throws IOException 访问起始目录失败时抛出
     */
    public static Stream findFiles(Path path, int maxDepth, BiPredicate matcher, FileVisitOption[] options) throws IOException {
        // Raw types pass through unchecked. The stream holds open directory handles and must be
        // closed, for example with try-with-resources. Depth 0 visits only the start path itself.
        return Files.find(path,maxDepth,matcher,options);
    }
}
