/*
 * Callback interface that receives a content string and a token string together.
 */
package com.huawei.allianceapp;

public interface StringPairListener {

    void onMessage(String content,String token);
}
