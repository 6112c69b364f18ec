package com.huawei.allianceforum.common.presentation.util;

/**
 * 下载文件
 */
public interface DownloadFile {
    /**
     * 下载
     *
     * @param srcPath 源路径
     * @param destPath destPath
     */
    public void download(String srcPath, String destPath);
}
