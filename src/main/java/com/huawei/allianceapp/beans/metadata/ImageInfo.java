/*
 * Describes one image: its address, pixel width and height, byte size, and a SHA-256 value with a
 * flag for whether to check it. Every numeric field is a boxed Integer, so each one can be null
 * when unset. The getters and setters pass values through unchanged, and the class is
 * serializable.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

/**
 * 图片对象类定义
 */
public class ImageInfo implements Serializable {
    /**
     * Stream version for Java serialization; changing it breaks deserialization of instances
     * stored earlier.
     */
    private static final long serialVersionUID = -3637677401097632391L;
    /**
     * 是否进行sha256校验标记
     */
    private Integer checkSha256Flag;

    /**
     * 图片大小
     */
    private Integer fileSize;

    /**
     * 高度
     */
    private Integer height;

    /**
     * sha256值
     */
    private String sha256;

    /**
     * 图片地址
     */
    private String url;

    /**
     * 宽度
     */
    private Integer width;

    /**
     * Returns a boxed value that may be null; unboxing it into an int, for example in a comparison
     * such as flag == 1, throws NullPointerException.
     */
    public Integer getCheckSha256Flag() {
        return checkSha256Flag;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public Integer getHeight() {
        return height;
    }

    /**
     * The hash is held as text; nothing here computes it or checks it against the file.
     */
    public String getSha256() {
        return sha256;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public void setCheckSha256Flag(Integer checkSha256Flag) {
        this.checkSha256Flag = checkSha256Flag;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
