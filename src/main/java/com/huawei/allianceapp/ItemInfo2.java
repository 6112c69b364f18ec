/*
 * Plain holder for a result code, code and message strings, a paging offset and count, two URLs
 * and a status; every field is public and also has a setter. isSucceeded treats resultCode 0 as
 * success and isIdle treats status 0 as idle, while offset has a setter but no getter.
 */
package com.huawei.allianceapp;

public class ItemInfo2 {
    public int resultCode;

    public String code;

    public String message;

    public int offset;

    public int count;

    public String linkUrl;

    public String detailUrl;

    public int status;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    /**
     * Any nonzero resultCode, negative values included, counts as failure.
     */
    public boolean isSucceeded() {
        return resultCode == 0;
    }

    public int getCount() {
        return count;
    }

    public boolean isIdle() {
        return status == 0;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
