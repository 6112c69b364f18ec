package com.huawei.allianceapp.beans.http;

/**
 * Code server request
 *
 */
public class CodeServerBaseReq {
    /**
     * Request channel
     */
    private String reqChannel = "APP";
}
