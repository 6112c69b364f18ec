/*
 * Pairs a file path string with its size.
 */
package com.huawei.allianceapp.beans.metadata;

public class FileInfo {
    /**
     * 文件路径
     */
    private String fileDestUlr;
    /**
     * 文件大小
     */
    private Integer size;

    public String getFileDestUlr() {
        return fileDestUlr;
    }

    /**
     * Returns a boxed Integer that is null until setSize is called. Unboxing it without a check
     * can throw a NullPointerException.
     */
    public Integer getSize() {
        return size;
    }

    public void setFileDestUlr(String fileDestUlr) {
        this.fileDestUlr = fileDestUlr;
    }

    public void setSize(Integer size) {
        this.size = size;
    }


}
